/*
 * Plays the trumpet sound from ModSounds at the user's position, then starts a cooldown of
 * COOLDOWN on this item through m_36335_(). While m_41519_(this) reports that cooldown, further
 * uses do nothing. The sound call runs only when m_5776_() is false, while the cooldown call runs
 * on either side.
 */
package be.drarevex.kcsmpresources.item.custom;

import be.drarevex.kcsmpresources.item.ModCreativeModeTab;
import be.drarevex.kcsmpresources.sound.ModSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TrompeteItem extends Item {
    private static final int COOLDOWN = 200;

    public TrompeteItem() {
        super(new Properties()
                .m_41491_(ModCreativeModeTab.KC_TAB)
                .m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack heldItem = playerIn.m_21120_(handIn);
        if (heldItem.m_41720_() instanceof TrompeteItem && !playerIn.m_36335_().m_41519_(this)){
            // Play the sound from the ModSounds class
            SoundEvent soundEvent = ModSounds.KC_TRUMPET_SOUND.get();
            if (!worldIn.m_5776_()) { // Only play sound on server side
                worldIn.m_6263_(null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), soundEvent, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
            playerIn.m_36335_().m_41524_(this, COOLDOWN);
        }
            // PASS is returned in every case, with the hand's current stack, whether or not the
            // sound played.
            return new InteractionResultHolder<>(InteractionResult.PASS, playerIn.m_21120_(handIn));
    }
}
