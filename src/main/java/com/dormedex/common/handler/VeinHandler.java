/*
 * Turns one block broken by a player into a multi-block break. onBlockBreak reads the player's
 * persistent dormedex_enabled and dormedex_shape values and builds a target list, either with
 * collectVein's breadth-first flood through same-block neighbours or from the shape's own block
 * list. It then breaks each target through Forge's break event and charges tool damage and
 * exhaustion for each block. The static isVeining flag stays set for the whole loop, so the break
 * events raised by the handler's own breaks return at once instead of starting nested sweeps.
 */
package com.dormedex.common.handler;

import com.dormedex.DormeDexMod;
import com.dormedex.common.Shape;
import com.dormedex.common.config.Config;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class VeinHandler {

    /**
     * Re-entry guard shared by every call and every player; it is true only inside the try block,
     * and the finally clause clears it even when a break throws.
     */
    private static boolean isVeining = false;

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent e) {
        if (isVeining) return;
        if (!(e.getPlayer() instanceof ServerPlayer player)) return;
        Level level = (Level) e.getLevel();
        if (level.f_46443_) return;

        BlockPos pos = e.getPos();
        BlockState state = e.getState();
        if (state.m_60795_()) return;

        CompoundTag tag = player.getPersistentData();
        // A missing key counts as enabled, so a player with no stored settings gets multi-block
        // breaking by default.
        boolean enabled = tag.m_128441_("dormedex_enabled") ? tag.m_128471_("dormedex_enabled") : true;
        if (!enabled) return;

        // Falls back to the configured default shape when the player has no stored choice.
        String shapeId = tag.m_128441_("dormedex_shape") ? tag.m_128461_("dormedex_shape") : Config.VARSAYILAN_SEKIL.get();
        Shape shape = Shape.byId(shapeId);
        // S_1x1 adds nothing beyond the block the event already breaks.
        if (shape == Shape.S_1x1) return;

        ItemStack tool = player.m_21205_();
        if (tool.m_41619_()) return;

        // Bakış yönünden
        Direction facing = player.m_6350_();
        // An m_146909_ value below -45 picks UP and one above 45 picks DOWN; anything between
        // keeps the facing from m_6350_.
        if (player.m_146909_() < -45) facing = Direction.UP;
        else if (player.m_146909_() > 45) facing = Direction.DOWN;

        int limit = Config.MAX_BLOK.get();

        // Blok listesi hesapla
        List<BlockPos> targets;
        // Vein shapes ignore facing and are capped at limit inside collectVein; fixed shapes take
        // the shape's list cut to its first limit entries, so a 25-entry list with limit 16 keeps
        // entries 0 to 15.
        if (shape == Shape.SHAPELESS || shape == Shape.VEIN) {
            targets = collectVein(level, pos, state, limit);
        } else {
            targets = shape.getBlocks(pos, facing, state);
            if (targets.size() > limit) targets = targets.subList(0, limit);
        }
        if (targets.isEmpty()) return;

        String tuketim = Config.TUKETIM_MODU.get();
        double orantiDur = Config.ORANTI_DURABILITY.get();
        double orantiAc = Config.ORANTI_ACLIK.get();
        int esik = Config.ACLIK_OLDURMESIN_ESIK.get();

        int broken = 0;
        isVeining = true;
        try {
            for (BlockPos p : targets) {
                // The origin is skipped because the event being handled already breaks it, which
                // is also why the reported count is broken + 1.
                if (p.equals(pos)) continue;
                if (!level.m_46749_(p)) continue;
                BlockState st = level.m_8055_(p);
                if (st.m_60795_()) continue;
                // Vein shapes re-check each block against the origin's block, since earlier breaks
                // in this loop can change the world; fixed shapes accept mixed blocks.
                if (shape == Shape.VEIN || shape == Shape.SHAPELESS) {
                    if (st.m_60734_() != state.m_60734_()) continue;
                } else {
                    if (st.m_60800_(level, p) < 0) continue; // bedrock
                }
                // For fixed shapes, a block the tool fails m_41735_ on is still broken when its
                // m_60800_ value is 10 or less, so 3 passes and 50 is skipped.
                if (!tool.m_41735_(st) && shape != Shape.VEIN && shape != Shape.SHAPELESS) {
                    if (st.m_60800_(level, p) > 10) continue;
                }

                // Açlık kontrolü
                FoodData fd = player.m_36324_();
                // Ends the whole sweep, not just this block, once m_38702_ is at or under esik and
                // m_38722_ is at most 0.1.
                if (fd.m_38702_() <= esik && fd.m_38722_() <= 0.1f) {
                    if (!player.m_9236_().f_46443_) {
                        player.m_5661_(Component.m_237115_("msg.dormedex.aclik_dusuk"), true);
                    }
                    break;
                }
                // Alet kırılacak mı
                if (tool.m_41763_()) {
                    int dmg = tool.m_41773_();
                    int max = tool.m_41776_();
                    // Stops while the next block's cost would leave no point, e.g. dmg 249 of max
                    // 250 stops here, and so does dmg 247 when the cost is 3.
                    if (dmg + Math.max(1, (int) Math.ceil(orantiDur)) >= max) {
                        player.m_5661_(Component.m_237115_("msg.dormedex.alet_kirilacak"), true);
                        break;
                    }
                }

                // Kırma - Forge event ile
                Block block = st.m_60734_();
                // Each extra block goes through Forge's break event so other handlers can cancel
                // it; -1 means cancelled and the block is left alone, and any other value is the
                // experience to drop.
                int exp = ForgeHooks.onBlockBreakEvent(level, player.f_8941_.m_9290_(), player, p);
                if (exp == -1) continue;
                // Harvest ability and the block entity are read before removal, because the block
                // is gone afterwards.
                boolean canHarvest = st.canHarvestBlock(level, p, player) || player.m_7500_();
                BlockEntity be = level.m_7702_(p);
                // When m_46953_ fails, the block is neither dropped, charged nor counted.
                if (!level.m_46953_(p, false, player)) continue;
                if (canHarvest) {
                    block.m_6240_(level, player, p, st, be, tool);
                    if (exp > 0) block.m_49805_((ServerLevel) level, p, exp);
                }

                // Tüketim
                if (!player.m_7500_()) {
                    // Tool damage applies in every mode except ACLIK and hunger in every mode
                    // except DAYANIKLILIK, so any other mode string charges both; damage is
                    // orantiDur rounded up, so 1.2 costs 2 per block.
                    if (!"ACLIK".equals(tuketim) && tool.m_41763_() && orantiDur > 0) {
                        int dmg = (int) Math.ceil(orantiDur);
                        if (dmg >= 1) {
                            tool.m_41622_(dmg, player, (p2) -> p2.m_21166_(EquipmentSlot.MAINHAND));
                        }
                    }
                    if (!"DAYANIKLILIK".equals(tuketim) && orantiAc > 0) {
                        // Exhaustion per block is half the ratio, so orantiAc 1.0 adds 0.5.
                        float exh = (float) (orantiAc * 0.5);
                        // taban is taken before the exhaustion is added: with esik 6, a value of 4
                        // gives 4 and a value of 10 gives 6.
                        int taban = Math.min(esik, player.m_36324_().m_38702_());
                        player.m_36399_(exh);
                        // Lifts the value back to esik, or to where it was when already below, so the
                        // cost can never push it below the threshold.
                        if (player.m_36324_().m_38702_() < taban) {
                            player.m_36324_().m_38705_(taban);
                        }
                    }
                }
                broken++;
                // The origin counts as one, so the sweep ends after limit - 1 extra blocks; with
                // limit 16 it stops at 15.
                if (broken >= limit - 1) break;
            }

            // Nothing is reported when every target was skipped.
            if (broken > 0) {
                if (!level.f_46443_) {
                    player.m_5661_(Component.m_237110_("msg.dormedex.kazildi", broken + 1), true);
                }
                DormeDexMod.LOGGER.info("UltaMine TR {} blok kirdi, sekil {}, tuketim {}", broken + 1, shape.id, tuketim);
            }
        } finally {
            isVeining = false;
        }
    }

    /**
     * Breadth-first search over the six face neighbours of origin, matching by block only, so
     * other states of the same block join the vein. The origin is always the first entry, and the
     * result never exceeds max when max is at least 1. A position is marked visited before the
     * m_46749_ test, so it is read at most once.
     */
    private static List<BlockPos> collectVein(Level level, BlockPos origin, BlockState originState, int max) {
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();
        List<BlockPos> result = new ArrayList<>();
        queue.add(origin);
        visited.add(origin);
        result.add(origin);
        while (!queue.isEmpty() && result.size() < max) {
            BlockPos cur = queue.poll();
            for (Direction d : Direction.values()) {
                BlockPos n = cur.m_121945_(d);
                if (visited.contains(n)) continue;
                visited.add(n);
                if (!level.m_46749_(n)) continue;
                BlockState st = level.m_8055_(n);
                if (st.m_60734_() == originState.m_60734_()) {
                    result.add(n);
                    queue.add(n);
                    // Leaving the direction loop also ends the while loop, because its condition
                    // re-checks result.size().
                    if (result.size() >= max) break;
                }
            }
        }
        return result;
    }
}
