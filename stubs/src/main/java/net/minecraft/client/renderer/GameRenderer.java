// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static ShaderInstance m_172817_() {
        return new ShaderInstance();
    }
}
