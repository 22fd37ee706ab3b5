// Stand-in for the game's vertex consumer: keeps the boxes drawn into it.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class VertexConsumer {
    public final List<double[]> boxes = new ArrayList<>();
}
