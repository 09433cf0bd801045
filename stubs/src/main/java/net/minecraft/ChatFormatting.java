// Stand-in for Minecraft, not its code.
package net.minecraft;

public enum ChatFormatting {
    GREEN('a'), RED('c');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
