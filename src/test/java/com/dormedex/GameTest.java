package com.dormedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.io.TempDir;

/** Runs the host in a JVM of its own (one game per JVM); step i of the result is what command i printed. */
abstract class GameTest {
    /** A 5x5x5 stone cube in front of the player, an iron pickaxe, aimed at the middle of its face, V held. */
    static final String WALL = "fill -2 64 3 2 68 7 stone\ngive iron_pickaxe\nlook 0 66 3\npress v";

    @TempDir Path dir;

    void config(String toml) throws Exception {
        Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("dormedex-common.toml"), toml);
    }

    String config() throws Exception { return Files.readString(dir.resolve("config/dormedex-common.toml")); }

    String[] run(String... commands) throws Exception { return run(Main.class, commands); }

    String[] run(Class<?> main, String... commands) throws Exception {
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), main.getName(), "--gameDir", dir.toString())
                .redirectErrorStream(true).start();
        try (OutputStream in = p.getOutputStream()) {
            in.write((String.join("\n", commands) + "\nquit\n").getBytes(StandardCharsets.UTF_8));
        }
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, p.waitFor(), out);
        return out.split("(?m)^> .*\n", -1);
    }

    static void has(String out, String... parts) {
        for (String part : parts) assertTrue(out.contains(part), () -> "missing «" + part + "» in\n" + out);
    }

    static void lacks(String out, String... parts) {
        for (String part : parts) assertFalse(out.contains(part), () -> "unexpected «" + part + "» in\n" + out);
    }
}
