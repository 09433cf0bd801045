/*
 * Tests the guild card item and the rank doors: who owns a card and how it is named, ranking up by
 * a sneaking operator, the client screen that draws the card, and which door opens for which held
 * item. The mod is loaded once for the class, and every test shares the overworld of one server.
 * Cards come from card(), which writes a Rank tag only when a rank is given, and are used through
 * use(), which puts the card in the main hand before calling the item's use method.
 */
package be.drarevex.kcsmpresources;

import static org.junit.jupiter.api.Assertions.*;

import be.drarevex.kcsmpresources.block.ModBlocks;
import be.drarevex.kcsmpresources.client.CustomGui;
import be.drarevex.kcsmpresources.item.ModItems;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.systems.RenderSystem.Drawn;
import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GuildCardTest {
    /**
     * Lowest to highest; a rank's index is both the first door it opens and, times 40, the v
     * offset of its badge on the card texture.
     */
    private static final List<String> RANKS = List.of("E", "D", "C", "B", "A", "S");
    private static ServerLevel level;

    @BeforeAll
    static void load() {
        ModLoader.load();
        // Shared by every test in the class, including the door test that sets blocks in it.
        level = new MinecraftServer().m_129880_(Level.f_46428_);
    }

    private static ItemStack card(String rank) {
        ItemStack card = new ItemStack(ModItems.GUILD_CARD.get());
        // A null rank writes nothing, so the card starts without the tag the first test checks for
        // null.
        if (rank != null) {
            card.m_41784_().m_128359_("Rank", rank);
        }
        return card;
    }

    private static void use(Player player, ItemStack card) {
        // Putting the card in the main hand first makes it the stack the player holds when the
        // item's use runs, as in play.
        player.m_21008_(InteractionHand.MAIN_HAND, card);
        card.m_41720_().m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND);
    }

    @Test
    void firstPlayerToSelectTheCardOwnsItAndNamesIt() {
        ItemStack card = card(null);
        ServerPlayer steve = new ServerPlayer(level, "Steve");
        String plainName = new TranslatableComponent("item.kcsmpresources.guild_card").getString();
        // The last argument false means the card is not the selected one, so no owner is written
        // and the name stays the plain translated one.
        card.m_41720_().m_6883_(card, level, steve, 0, false);
        assertNull(card.m_41783_());
        assertEquals(plainName, card.m_41720_().m_7626_(card).getString());

        card.m_41720_().m_6883_(card, level, steve, 0, true);
        long joined = card.m_41783_().m_128454_("JoinDate");
        // Alex selecting the card later leaves Steve's UUID, name and JoinDate in place, so only
        // the first selecting player becomes owner.
        card.m_41720_().m_6883_(card, level, new ServerPlayer(level, "Alex"), 0, true);
        CompoundTag tag = card.m_41783_();
        assertEquals(List.of(steve.m_142081_(), "Steve", joined), List.of(tag.m_128342_("PlayerUUID"), tag.m_128461_("PlayerName"), tag.m_128454_("JoinDate")));
        // The display name is then built from the stored PlayerName.
        assertEquals("Guild Card Of Steve", card.m_41720_().m_7626_(card).getString());
    }

    @Test
    void onlyASneakingOperatorRanksTheCardUp() {
        ServerPlayer op = new ServerPlayer(level, "Op");
        // Permission level 2 together with shift held is what lets a use raise the rank.
        op.permissionLevel = 2;
        op.setShiftKeyDown(true);
        ItemStack card = card(null);
        List<String> ranks = new ArrayList<>();
        // Six uses from no rank give D first, so a card without Rank counts as E, and after S the
        // rank wraps back to E.
        for (int i = 0; i < 6; i++) {
            use(op, card);
            ranks.add(card.m_41783_().m_128461_("Rank"));
        }
        assertEquals(List.of("D", "C", "B", "A", "S", "E"), ranks);
        // The first message shows the new rank after the colour code for green.
        assertEquals("Rank up! New rank: \u00a7aD", op.messages.get(0).getString());

        ServerPlayer guest = new ServerPlayer(level, "Guest");
        guest.setShiftKeyDown(true);
        ItemStack other = card("B");
        // A sneaking player without the permission level leaves rank B as it was and receives no
        // message.
        use(guest, other);
        assertEquals("B", other.m_41783_().m_128461_("Rank"));
        assertEquals(0, guest.messages.size());
    }

    @Test
    void clientUseOpensTheCardScreenThatDrawsTheCard() throws Exception {
        // A client-side level and player for the screen part of this test.
        Level client = new Level(Level.f_46428_, true);
        LocalPlayer steve = new LocalPlayer(client, "Steve");
        File head = new File("config/kcsmpresources/player_textures/" + steve.m_142081_() + ".png");
        head.getParentFile().mkdirs();
        // A blank 64 by 64 PNG named by the player's UUID under
        // config/kcsmpresources/player_textures is the head image the screen loads for this owner.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB), "png", head);
        ItemStack card = card(null);
        // Selecting the card on the client still records Steve as its owner, which the screen
        // reads.
        card.m_41720_().m_6883_(card, client, steve, 0, true);

        // Clears any screen left open so the null check below reflects only the server player's
        // use.
        Minecraft.m_91087_().m_91152_(null);
        use(new ServerPlayer(level, "Steve"), card);
        // A server player's use opens nothing; only the client player's use below sets CustomGui
        // as the screen.
        assertNull(Minecraft.m_91087_().screen);
        use(steve, card);
        CustomGui screen = assertInstanceOf(CustomGui.class, Minecraft.m_91087_().screen);
        // DRAWN is static and keeps earlier draws, so it is emptied before each render whose
        // output is checked.
        RenderSystem.DRAWN.clear();
        screen.m_6305_(new PoseStack(), 0, 0, 0);

        ResourceLocation background = new ResourceLocation("kcsmpresources", "textures/gui/guild_card.png");
        ResourceLocation face = CustomGui.playerTextureLocation;
        assertTrue(face.toString().startsWith("minecraft:dynamic/player_texture_" + steve.m_142081_() + "_"));
        // The 175 by 167 card is centred in the 427 by 240 window m_91152_ opens screens in: x =
        // 252 / 2 = 126 and y = 73 / 2 = 36 by integer division.
        int x = (427 - 175) / 2, y = (240 - 167) / 2;
        // Expected order: card background, rank badge cut from u 176 (v 0 for rank E), a 32 by 32
        // region of the head texture at u 32, v 32, then the name and the join date in white; the
        // text rows carry the head texture because it was the last one bound.
        assertEquals(List.of(new Drawn(background, x, y, 0, 0, 175, 167, null, 0), new Drawn(background, x + 107, y + 93, 176, 0, 55, 40, null, 0),
                new Drawn(face, x + 124, y + 49, 32, 32, 32, 32, null, 0), new Drawn(face, x + 10, y + 71, 0, 0, 0, 0, "Steve", 0xFFFFFF),
                new Drawn(face, x + 10, y + 87, 0, 0, 0, 0, LocalDate.now().toString(), 0xFFFFFF)), RenderSystem.DRAWN);
        // The card reads as rank E after these steps, though it was made without one.
        assertEquals("E", card.m_41783_().m_128461_("Rank"));

        for (String rank : RANKS) {
            ItemStack ranked = card(rank);
            ranked.m_41784_().m_128362_("PlayerUUID", steve.m_142081_());
            RenderSystem.DRAWN.clear();
            new CustomGui(steve, ranked).m_6305_(new PoseStack(), 0, 0, 0);
            // The badge's v grows by 40 per rank: E gives 0, C gives 80, S gives 200.
            assertEquals(40 * RANKS.indexOf(rank), RenderSystem.DRAWN.get(1).v());
            // A card with a PlayerUUID but no JoinDate shows Unknown in the date row.
            assertEquals("Unknown", RenderSystem.DRAWN.get(4).text());
        }

        File unreadable = new File(head.getParentFile(), new UUID(0, 0) + ".png");
        // One byte is not an image, so loading this owner's head fails.
        Files.write(unreadable.toPath(), new byte[] {1});
        ItemStack other = card(null);
        other.m_41784_().m_128362_("PlayerUUID", new UUID(0, 0));
        ResourceLocation previous = CustomGui.playerTextureLocation;
        RenderSystem.DRAWN.clear();
        new CustomGui(steve, other).m_6305_(new PoseStack(), 0, 0, 0);
        // After that failure the screen must draw nothing with the texture left by the previous
        // owner.
        assertTrue(RenderSystem.DRAWN.stream().noneMatch(drawn -> previous.equals(drawn.texture())));
    }

    @Test
    void eachDoorOpensForACardOfItsRankOrHigherOnly() {
        List<RegistryObject<Block>> doors = List.of(ModBlocks.GUILD_E_DOOR, ModBlocks.GUILD_D_DOOR, ModBlocks.GUILD_C_DOOR, ModBlocks.GUILD_B_DOOR, ModBlocks.GUILD_A_DOOR, ModBlocks.GUILD_S_DOOR);
        BlockPos pos = new BlockPos(3, 64, 3);
        for (int door = 0; door < 6; door++) {
            Block block = doors.get(door).get();
            // Index 0 is an empty hand, 1 the blue staff, and 2 to 7 cards E to S.
            List<ItemStack> held = new ArrayList<>(List.of(ItemStack.EMPTY, new ItemStack(ModItems.BLUE_STAFF.get())));
            RANKS.forEach(rank -> held.add(card(rank)));
            for (int i = 0; i < held.size(); i++) {
                // Card i opens door d when i - 2 >= d; door 2 (C), for example, opens for C, B, A
                // and S and stays shut for E, D, the staff and an empty hand.
                boolean opens = i >= 2 && i - 2 >= door;
                ServerPlayer player = new ServerPlayer(level, "Player");
                player.m_21008_(InteractionHand.MAIN_HAND, held.get(i));
                // Resets the door to its default state before each click, so the check below reads
                // only this click.
                level.m_46597_(pos, block.m_49966_());
                InteractionResult result = block.m_6227_(block.m_49966_(), level, pos, player, InteractionHand.MAIN_HAND, null);
                assertEquals(opens, level.m_8055_(pos).m_61143_(DoorBlock.f_52727_), "door " + door + ", held " + i);
                assertEquals(opens ? InteractionResult.SUCCESS : InteractionResult.PASS, result);
                // Only a card too low for the door earns a message; an empty hand or the staff
                // gets none, and an opening card gets none either.
                assertEquals(i >= 2 && !opens ? 1 : 0, player.messages.size());
            }
        }
    }
}
