/*
 * Reserves a door for the top card rank: only a held CardItem whose getHeldRank is "S" opens it
 * through openDoor and returns SUCCESS. Every lower rank gets a refusal message. Non-card items
 * and refused cards go on to the inherited DoorBlock handling.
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

public class GuildSDoorBlock extends DoorBlock {
    public GuildSDoorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack heldItem = player.m_21120_(hand);
        if (heldItem.m_41720_() instanceof CardItem) {
            CardItem card = (CardItem) heldItem.m_41720_();
            // Unlike the other guild doors, a single letter is accepted, so an "A" card is refused
            // here.
            if (card.getHeldRank(player).equals("S")) {
                openDoor(state, world, pos, player);
                return InteractionResult.SUCCESS;
            }
            else{
                player.m_6352_(new TranslatableComponent("This door request an S guild level to be opened", ChatFormatting.RED), player.m_142081_());
            }
        }
        // Refused or cardless interactions are handed to DoorBlock with the original arguments.
        return super.m_6227_(state, world, pos, player, hand, hit);
    }
    private void openDoor(BlockState state, Level world, BlockPos pos, Player player) {
        state = state.m_61122_(f_52727_);
        world.m_46597_(pos, state);
    }
}
