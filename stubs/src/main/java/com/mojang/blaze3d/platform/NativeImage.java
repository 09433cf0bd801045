// Stand-in for Minecraft, not its code.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class NativeImage {
    /**
     * Heap pixels here; Minecraft's class uses native memory.
     */
    private final BufferedImage pixels;

    private NativeImage(BufferedImage pixels) {
        this.pixels = pixels;
    }

    public static NativeImage m_85058_(InputStream in) throws IOException {
        BufferedImage pixels = ImageIO.read(in);
        if (pixels == null) {
            throw new IOException("Not an image");
        }
        return new NativeImage(pixels);
    }
}
