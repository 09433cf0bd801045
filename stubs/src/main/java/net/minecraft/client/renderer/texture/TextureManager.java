// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private int registered;

    public ResourceLocation m_118490_(String name, DynamicTexture texture) {
        // This stub stores nothing, while Minecraft keeps the texture for rendering.
        return new ResourceLocation("dynamic/" + name + "_" + ++registered);
    }

    public void m_174784_(ResourceLocation location) {
    }
}
