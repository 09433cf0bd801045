/*
 * Opens a door for a held CardItem whose rank is "C", "B", "A" or "S" by deriving a new state from
 * f_52727_ and storing it at the given position, then returns SUCCESS. Ranks "D" and "E", or any
 * unlisted value, produce a refusal message. Both that case and a hand without a card fall through
 * to DoorBlock.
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

public class GuildCDoorBlock extends DoorBlock {
    public GuildCDoorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack heldItem = player.m_21120_(hand);
        if (heldItem.m_41720_() instanceof CardItem) {
            CardItem card = (CardItem) heldItem.m_41720_();
            // Equality is case-sensitive, so a rank stored as lowercase "c" would be refused.
            if (card.getHeldRank(player).equals("C") || card.getHeldRank(player).equals("B") || card.getHeldRank(player).equals("A") || card.getHeldRank(player).equals("S")) {
                openDoor(state, world, pos, player);
                return InteractionResult.SUCCESS;
            }
            else{
                player.m_6352_(new TranslatableComponent("This door request a C guild level to be opened", ChatFormatting.RED), player.m_142081_());
            }
        }
        // Reached with no card in hand, or after the refusal message.
        return super.m_6227_(state, world, pos, player, hand, hit);
    }
    private void openDoor(BlockState state, Level world, BlockPos pos, Player player) {
        state = state.m_61122_(f_52727_);
        world.m_46597_(pos, state);
    }
}
