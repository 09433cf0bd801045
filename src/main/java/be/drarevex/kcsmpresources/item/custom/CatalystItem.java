/*
 * Lights a KC portal when the item is used on a block. When the user is in the KC dimension or
 * Level.f_46428_, it tries each vertical direction from the clicked position and asks the
 * KC_PORTAL block to spawn a portal there. On the first success it plays a sound and returns
 * CONSUME; every other case returns FAIL.
 */
package be.drarevex.kcsmpresources.item.custom;

import be.drarevex.kcsmpresources.block.ModBlocks;
import be.drarevex.kcsmpresources.block.custom.KCPortalBlock;
import be.drarevex.kcsmpresources.item.ModCreativeModeTab;
import be.drarevex.kcsmpresources.world.dimension.ModDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class CatalystItem extends Item {
    public CatalystItem() {
        super(new Properties()
                .m_41491_(ModCreativeModeTab.KC_TAB)
                .m_41487_(1)
                .m_41497_(Rarity.UNCOMMON));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        if (context.m_43723_() != null && (context.m_43723_().f_19853_.m_46472_() == ModDimensions.KCDIM_KEY || context.m_43723_().f_19853_.m_46472_() == Level.f_46428_)) {
            for (Direction direction : Direction.Plane.VERTICAL) {
                BlockPos framePos = context.m_8083_().m_142300_(direction);

                // The cast requires ModBlocks.KC_PORTAL to supply a KCPortalBlock; the loop stops
                // at the first direction where trySpawnPortal returns true.
                if (((KCPortalBlock) ModBlocks.KC_PORTAL.get()).trySpawnPortal(context.m_43725_(), framePos)) {
                    context.m_43725_().m_5594_(context.m_43723_(), framePos, SoundEvents.f_12288_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    return InteractionResult.CONSUME;
                }
            }

        }
        return InteractionResult.FAIL;
    }
}
