// Stand-in for Forge, not its code.
package net.minecraftforge.fml;

public enum LogicalSide { CLIENT, SERVER }
