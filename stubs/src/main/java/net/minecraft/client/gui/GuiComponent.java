// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

public class GuiComponent {
    public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) {
        RenderSystem.draw(x, y, u, v, width, height, null, 0);
    }

    public static void m_93236_(PoseStack poseStack, Font font, String text, int x, int y, int color) {
        // Font ignored here; Minecraft draws text with it.
        RenderSystem.draw(x, y, 0, 0, 0, 0, text, color);
    }
}
