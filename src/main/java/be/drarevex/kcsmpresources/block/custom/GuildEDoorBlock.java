/*
 * Treats "E" as the lowest card rank, so any of "E", "D", "C", "B", "A" or "S" on a held CardItem
 * opens the door via openDoor and yields SUCCESS. Only a card reporting some other value is
 * refused with a message. That case, and holding anything that is not a CardItem, continue into
 * DoorBlock's own handler.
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

public class GuildEDoorBlock extends DoorBlock {
    public GuildEDoorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack heldItem = player.m_21120_(hand);
        // Only the item's class is tested here, and the stack's count and tag play no part in the
        // check.
        if (heldItem.m_41720_() instanceof CardItem) {
            CardItem card = (CardItem) heldItem.m_41720_();
            if (card.getHeldRank(player).equals("E") || card.getHeldRank(player).equals("D") || card.getHeldRank(player).equals("C") || card.getHeldRank(player).equals("B") || card.getHeldRank(player).equals("A") || card.getHeldRank(player).equals("S")) {
                openDoor(state, world, pos, player);
                return InteractionResult.SUCCESS;
            }
            else{
                // The component's second argument is ChatFormatting.RED, passed along as a
                // translation argument.
                player.m_6352_(new TranslatableComponent("This door request an E guild level to be opened", ChatFormatting.RED), player.m_142081_());
            }
        }
        return super.m_6227_(state, world, pos, player, hand, hit);
    }
    private void openDoor(BlockState state, Level world, BlockPos pos, Player player) {
        state = state.m_61122_(f_52727_);
        world.m_46597_(pos, state);
    }
}
