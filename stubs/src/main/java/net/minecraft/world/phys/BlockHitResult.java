// Stand-in for Minecraft, not its code.
package net.minecraft.world.phys;

public class BlockHitResult {
}
