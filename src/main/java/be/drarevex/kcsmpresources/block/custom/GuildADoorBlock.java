/*
 * Lets a door open only for a held CardItem whose getHeldRank for the player is "A" or "S". On a
 * match, openDoor changes and stores the state and the call returns SUCCESS. Any other held item,
 * or a card with a lower rank, continues to the inherited DoorBlock handler.
 */
package be.drarevex.kcsmpresources.block.custom;

import be.drarevex.kcsmpresources.item.custom.CardItem;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class GuildADoorBlock extends DoorBlock {
    public GuildADoorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack heldItem = player.m_21120_(hand);
        if (heldItem.m_41720_() instanceof CardItem) {
            CardItem card = (CardItem) heldItem.m_41720_();
            // A card reporting "B", for example, fails both tests and gets the refusal.
            if (card.getHeldRank(player).equals("A") || card.getHeldRank(player).equals("S")) {
                openDoor(state, world, pos, player);
                return InteractionResult.SUCCESS;
            }
            else{
                // No return follows, so after the refusal the inherited handler below still runs.
                player.m_6352_(new TranslatableComponent("This door request an A guild level to be opened", ChatFormatting.RED), player.m_142081_());
            }
        }
        return super.m_6227_(state, world, pos, player, hand, hit);
    }
    private void openDoor(BlockState state, Level world, BlockPos pos, Player player) {
        // The state derived from f_52727_ replaces the block at pos.
        state = state.m_61122_(f_52727_);
        world.m_46597_(pos, state);
    }
}
