// Stand-in for Architectury API's Platform: the config folder inside the game folder the host sets.
package dev.architectury.platform;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class Platform {
    /** Host side: the game folder. */
    public static Path gameFolder = Path.of(".");

    public static Path getConfigFolder() {
        Path folder = gameFolder.resolve("config");
        try {
            return Files.createDirectories(folder);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
