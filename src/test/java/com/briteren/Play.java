package com.briteren;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import standin.Game;

/**
 * Starts the stand-in game once per test JVM, as the launcher does, and plays console lines on
 * it, returning what they printed.
 */
final class Play {
    private static Game game;

    static Game game() {
        if (game == null) {
            try {
                game = new Game();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return game;
    }

    static String run(String... lines) {
        Game g = game();
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) g.run(line);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            System.setOut(old);
        }
        String text = out.toString(StandardCharsets.UTF_8);
        old.print(text);
        return text;
    }
}
