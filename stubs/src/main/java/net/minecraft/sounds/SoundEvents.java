// Stand-in for Minecraft, not its code.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12288_ = new SoundEvent(new ResourceLocation("block.portal.trigger"));
}
