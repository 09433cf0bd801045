// Stand-in for Minecraft, not its code.
package com.mojang.blaze3d.systems;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/** Keeps what is drawn, in order, for a test to read. */
public class RenderSystem {
    public static final List<Drawn> DRAWN = new ArrayList<>();
    private static ResourceLocation shaderTexture;

    public record Drawn(ResourceLocation texture, int x, int y, int u, int v, int width, int height, String text, int color) {
    }

    /**
     * Shader and colour calls are ignored, unlike Minecraft, which keeps them for later draws.
     */
    public static void m_157427_(Supplier<ShaderInstance> shader) {
    }

    public static void m_157429_(float red, float green, float blue, float alpha) {
    }

    public static void m_157456_(int slot, ResourceLocation texture) {
        shaderTexture = texture;
    }

    public static void draw(int x, int y, int u, int v, int width, int height, String text, int color) {
        DRAWN.add(new Drawn(shaderTexture, x, y, u, v, width, height, text, color));
    }
}
