// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

public class DoorBlock extends Block {
    public static final Property<Boolean> f_52727_ = BlockStateProperties.OPEN;

    public DoorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52727_);
    }

    /** A hand opens or shuts it, unless it is of metal, as an iron door. */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (state.m_60767_() == Material.f_76279_) {
            return InteractionResult.PASS;
        }
        level.m_7731_(pos, state.m_61122_(f_52727_), 10);
        // This gives SUCCESS on both sides and plays no sound, while Minecraft plays the door
        // sound and returns CONSUME on the server.
        return InteractionResult.SUCCESS;
    }
}
