// Stand-in for Minecraft, not its code.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

public class ResourceManager {
    /** Files under each class path folder named root whose path below it matches glob. */
    public static List<Path> listResources(String root, String glob) {
        List<Path> found = new ArrayList<>();
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources(root))) {
                // Only plain folders are walked, so resources inside jars are skipped, while
                // Minecraft's resource manager also reads zipped packs.
                if (url.getProtocol().equals("file")) {
                    Path dir = Path.of(url.toURI());
                    PathMatcher matcher = dir.getFileSystem().getPathMatcher("glob:" + glob);
                    try (Stream<Path> files = Files.walk(dir)) {
                        files.filter(file -> matcher.matches(dir.relativize(file))).forEach(found::add);
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }
}
