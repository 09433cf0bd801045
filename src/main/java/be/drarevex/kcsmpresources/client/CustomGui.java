/*
 * Shows a guild card screen built from an item stack's tag. The constructor makes sure a PNG for
 * the stored PlayerUUID exists under the config folder, fetching it from a web service when
 * absent, and registers it as a dynamic texture. Drawing centres a 175 by 167 card, picks a rank
 * sprite from the Rank tag, overlays the cached head and writes the PlayerName and JoinDate texts.
 * The texture location sits in a static field shared by every instance.
 */
package be.drarevex.kcsmpresources.client;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CustomGui extends Screen {
    private final Player player;
    private final ItemStack itemStack;
    private static final int CARD_WIDTH = 175;
    private static final int CARD_HEIGHT = 167;
    private static final ResourceLocation BACKGROUND_TEXTURE = new ResourceLocation("kcsmpresources", "textures/gui/guild_card.png");
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private static final int NAME_X = 10;
    private static final int NAME_Y = 71;
    private static final int DATE_X = 10;
    private static final int DATE_Y = 87;
    private static final int RANK_X = 107;
    private static final int RANK_Y = 93;

    /**
     * A relative path, so java.io.File resolves it against the working directory, and each head is
     * cached as the UUID text plus ".png".
     */
    private static final File PLAYER_TEXTURES_FOLDER = new File("config/kcsmpresources/player_textures/");
    /**
     * Static, so it holds whatever the last constructed screen registered. If loading fails, it
     * is null and no head is drawn.
     */
    public static ResourceLocation playerTextureLocation;
    /**
     * Steps run in order: folder creation, a download only when no cached file exists, then
     * loading. The load runs even after a failed download, and the resulting IOException clears
     * the texture location.
     */
    public CustomGui(Player player, ItemStack itemStack) {
        super(new TranslatableComponent(""));
        this.player = player;
        this.itemStack = itemStack;
        if (!PLAYER_TEXTURES_FOLDER.exists()) {
            PLAYER_TEXTURES_FOLDER.mkdirs();
        }

        if (!hasPlayerTexture()) {
            // Download and save head texture
            downloadAndSaveHeadTexture();
        }

        try {
            // The same PlayerUUID value, as text, names the file here, in hasPlayerTexture and in
            // downloadAndSaveHeadTexture, so all three use one path.
            String playerId = itemStack.m_41784_().m_128342_("PlayerUUID").toString();
            File file = new File(PLAYER_TEXTURES_FOLDER, playerId + ".png");
            NativeImage nativeImage;
            try (FileInputStream stream = new FileInputStream(file)) {
                nativeImage = NativeImage.m_85058_(stream);
            }
            DynamicTexture dynamicTexture = new DynamicTexture(nativeImage);
            Minecraft minecraft = Minecraft.m_91087_();
            // The texture is registered under "player_texture_" plus the UUID text, and the
            // returned location replaces the static field.
            playerTextureLocation = minecraft.m_91097_().m_118490_("player_texture_" + playerId, dynamicTexture);
        } catch (IOException e) {
            playerTextureLocation = null;
            e.printStackTrace();
        }
    }

    public void downloadAndSaveHeadTexture() {
        CompoundTag tag = itemStack.m_41784_();
        String playerId = tag.m_128342_("PlayerUUID").toString();

        String textureUrl = "https://www.mc-heads.net/download/" + playerId;

        try {
            // ImageIO.read on a URL blocks the calling thread until the reply arrives or fails.
            BufferedImage image = ImageIO.read(new URL(textureUrl));
            File playerTextureFile = new File(PLAYER_TEXTURES_FOLDER, playerId + ".png");
            // A reply that is no image is not saved, and an existing file is never overwritten.
            if (image != null && !playerTextureFile.exists()) {
                ImageIO.write(image, "png", playerTextureFile);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private boolean hasPlayerTexture() {
        String playerId = itemStack.m_41784_().m_128342_("PlayerUUID").toString();
        File playerTextureFile = new File(PLAYER_TEXTURES_FOLDER, playerId + ".png");
        return playerTextureFile.exists();
    }

    @Override
    public void m_7333_(PoseStack poseStack) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, BACKGROUND_TEXTURE);
        // With f_96543_ of 427 and f_96544_ of 240, integer division gives x = (427 - 175) / 2 =
        // 126 and y = (240 - 167) / 2 = 36.
        int x = (this.f_96543_ - CARD_WIDTH) / 2;
        int y = (this.f_96544_ - CARD_HEIGHT) / 2;
        // The background goes first, so the rank sprite and head drawn after it land on top. A "C"
        // rank reads the 55 by 40 region at u 176, v 80, and draws it at x + 107, y + 93.
        m_93228_(poseStack, x, y, 0, 0, CARD_WIDTH, CARD_HEIGHT);
        //E-Rank = 0  D-Rank = 40 C-Rank = 80 B-Rank = 120 A-Rank = 160 S-Rank = 200
        if (getPlayerRank().equals("E")) {
            m_93228_(poseStack, x + RANK_X, y + RANK_Y, 176, 0, 55, 40); // Render E
        } else if (getPlayerRank().equals("D")) {
            m_93228_(poseStack, x + RANK_X, y + RANK_Y, 176, 40, 55, 40); // Render D
        } else if (getPlayerRank().equals("C")) {
            m_93228_(poseStack, x + RANK_X, y + RANK_Y, 176, 80, 55, 40); // Render C
        } else if (getPlayerRank().equals("B")) {
            m_93228_(poseStack, x + RANK_X, y + RANK_Y, 176, 120, 55, 40); // Render B
        } else if (getPlayerRank().equals("A")) {
            m_93228_(poseStack, x + RANK_X, y + RANK_Y, 176, 160, 55, 40); // Render A
        } else if (getPlayerRank().equals("S")) {
            m_93228_(poseStack, x + RANK_X, y + RANK_Y, 176, 200, 55, 40); // Render S
        }

        // No head is drawn when the constructor's load failed. Otherwise its 32 by 32 region at
        // offset 32, 32 goes to x + 124, y + 49.
        if (playerTextureLocation != null) {
            RenderSystem.m_157456_(0, playerTextureLocation);

            Minecraft.m_91087_().m_91097_().m_174784_(playerTextureLocation);
            m_93228_(poseStack, x + 124, y + 49, 32, 32, 32, 32);
        }
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        // The card is painted before the inherited call, and the texts after both, so the texts
        // sit over it.
        m_7333_(poseStack);
        super.m_6305_(poseStack, mouseX, mouseY, partialTicks);

        // Same centring as the background, so with the 126, 36 origin the name lands at 136, 107
        // and the date at 136, 123.
        int nameX = (this.f_96543_ - CARD_WIDTH) / 2 + NAME_X;
        int nameY = (this.f_96544_ - CARD_HEIGHT) / 2 + NAME_Y;
        int dateX = (this.f_96543_ - CARD_WIDTH) / 2 + DATE_X;
        int dateY = (this.f_96544_ - CARD_HEIGHT) / 2 + DATE_Y;

        CompoundTag tag = itemStack.m_41784_();
        m_93236_(poseStack, this.f_96547_, tag.m_128461_("PlayerName"), nameX, nameY, 0xFFFFFF);
        m_93236_(poseStack, this.f_96547_, getFormattedJoinDate(), dateX, dateY, 0xFFFFFF);
    }

    /**
     * JoinDate is read as epoch milliseconds, and a stack without the key shows "Unknown".
     */
    private String getFormattedJoinDate() {
        CompoundTag tag = itemStack.m_41784_();
        if (tag.m_128441_("JoinDate")) {
            long joinDate = tag.m_128454_("JoinDate");
            Date date = new Date(joinDate);
            return DATE_FORMAT.format(date);
        }
        return "Unknown";
    }

    /**
     * A stack with no Rank key gets "E" written into its tag as a side effect of drawing, so later
     * reads find it.
     */
    private String getPlayerRank() {
        CompoundTag tag = itemStack.m_41784_();
        if (tag.m_128441_("Rank")) {
            return tag.m_128461_("Rank");
        } else {
            tag.m_128359_("Rank", "E");
            return "E";
        }
    }

    /**
     * Same fill-in pattern as getPlayerRank: a missing PlayerName is taken from the screen's
     * player and stored on the stack.
     */
    private String getPlayerName() {
        CompoundTag tag = itemStack.m_41784_();
        if (tag.m_128441_("PlayerName")) {
            return tag.m_128461_("PlayerName");
        } else {
            String name = player.m_5446_().getString();
            tag.m_128359_("PlayerName", name);
            return name;
        }
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
