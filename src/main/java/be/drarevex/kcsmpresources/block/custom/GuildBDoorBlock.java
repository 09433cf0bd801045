/*
 * Admits holders of a CardItem ranked "B" or higher, where higher means "A" or "S". A match
 * changes and stores the door's state and ends with SUCCESS, while a lower card gets a refusal
 * message. Every path other than a match ends in the inherited DoorBlock handler.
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

public class GuildBDoorBlock extends DoorBlock {
    public GuildBDoorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The card is looked up only in the hand passed to this call, so a card in the other hand
        // does not count.
        ItemStack heldItem = player.m_21120_(hand);
        if (heldItem.m_41720_() instanceof CardItem) {
            CardItem card = (CardItem) heldItem.m_41720_();
            // getHeldRank is asked once per compared letter, and "C", "D" or "E" match none of the
            // three.
            if (card.getHeldRank(player).equals("B") || card.getHeldRank(player).equals("A") || card.getHeldRank(player).equals("S")) {
                openDoor(state, world, pos, player);
                return InteractionResult.SUCCESS;
            }
            else{
                player.m_6352_(new TranslatableComponent("This door request a B guild level to be opened", ChatFormatting.RED), player.m_142081_());
            }
        }
        return super.m_6227_(state, world, pos, player, hand, hit);
    }
    private void openDoor(BlockState state, Level world, BlockPos pos, Player player) {
        state = state.m_61122_(f_52727_);
        world.m_46597_(pos, state);
    }
}
