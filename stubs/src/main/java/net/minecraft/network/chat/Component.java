// Stand-in for Minecraft, not its code.
package net.minecraft.network.chat;

public interface Component {
    String getString();
}
