/*
 * Implements a personal guild card that carries a rank. While a player has the stack selected,
 * m_6883_ stamps it once with that player's UUID, a join time and a name, and m_7626_ later reads
 * the stored name to build a personalised title. Using the card while m_6144_() is true advances a
 * Rank tag on the server through getNextRank and messages the player. Otherwise the client opens
 * CustomGui on the stack, and getHeldRank reads the same Rank tag.
 */
package be.drarevex.kcsmpresources.item.custom;

import be.drarevex.kcsmpresources.client.CustomGui;
import be.drarevex.kcsmpresources.item.ModCreativeModeTab;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CardItem extends Item {
    public CardItem() {
        super(new Properties()
                .m_41491_(ModCreativeModeTab.KC_TAB)
                .m_41487_(1)
                .m_41497_(Rarity.EPIC));
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int pSlotId, boolean pIsSelected) {
        if(pIsSelected && entity instanceof Player player) {
            CompoundTag tag = stack.m_41784_();

            // The PlayerUUID check makes stamping one-time: the first player to select the card
            // owns it, and later holders never overwrite UUID, JoinDate or PlayerName.
            if (!tag.m_128441_("PlayerUUID")) {
                tag.m_128362_("PlayerUUID", player.m_142081_());
                tag.m_128356_("JoinDate", System.currentTimeMillis());
                tag.m_128359_("PlayerName", entity.m_5446_().getString());
                stack.m_41751_(tag);
            }
        }
    }

    // Private method to get the next rank value
    private String getNextRank(String currentRank) {
        // Cycles E, D, C, B, A, S, then back to E; for example a stored "B" becomes "A", and any
        // other value such as "X" resets to "E".
        switch (currentRank) {
            case "E":
                return "D";
            case "D":
                return "C";
            case "C":
                return "B";
            case "B":
                return "A";
            case "A":
                return "S";
            case "S":
                return "E"; // "S" wraps around to "E"
            default:
                return "E"; // Set default rank to "E" for unknown values
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (player.m_6144_()) {
            // The rank only changes on the server, when m_20310_(2) passes. Otherwise this branch does nothing.
            if(!level.f_46443_ && player.m_20310_(2)) {
                CompoundTag tag = stack.m_41784_();
                // A card with no Rank tag counts as E, so its first rank-up stores D.
                String currentRank = tag.m_128441_("Rank") ? tag.m_128461_("Rank") : "E";
                String newRank = getNextRank(currentRank);
                tag.m_128359_("Rank", newRank);

                player.m_6352_(new TranslatableComponent("commands.rankup.success", ChatFormatting.GREEN + newRank), player.m_142081_());

            }
        }
        else {
            // On the server this branch returns m_19100_ at once, so only the client reaches the
            // GUI call and the m_19096_ return below.
            if(!level.f_46443_) {
                return InteractionResultHolder.m_19100_(stack);
            }
            if(player instanceof LocalPlayer && level.f_46443_) {
                openCustomGui(player, stack);
            }
        }
        return InteractionResultHolder.m_19096_(stack);
    }

    @OnlyIn(Dist.CLIENT)
    private void openCustomGui(Player player, ItemStack stack) {
        Minecraft.m_91087_().m_91152_(new CustomGui(player, stack));
    }

    /**
     * Reads from player.m_21205_() rather than a passed stack, with the same E fallback as the
     * rank-up code.
     */
    public String getHeldRank(Player player) {
        ItemStack stack = player.m_21205_();

        CompoundTag tag = stack.m_41784_();
        return tag.m_128441_("Rank") ? tag.m_128461_("Rank") : "E";
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();

        // A card without a tag or without PlayerName keeps the default name; a stamped card passes
        // "Of <name>" as the translation argument.
        if (tag != null && tag.m_128441_("PlayerName")) {
            String playerName = "Of " + tag.m_128461_("PlayerName");
            return new TranslatableComponent("item.kcsmpresources.guild_card", playerName);
        }

        return super.m_7626_(stack);
    }
}
