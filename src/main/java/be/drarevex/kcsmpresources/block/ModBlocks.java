/*
 * Declares the mod's blocks in one deferred block register under the id kcsmpresources: the
 * BLUE_WALL frame block, the KC_PORTAL block and six guild doors that all take their properties
 * from guildDoor. Blocks made through registerBlock also get a same-named block item in
 * ModItems.ITEMS, shown in the KC creative tab; the portal is registered straight on BLOCKS and
 * gets none. Each entry is built lazily by its supplier, so register must attach BLOCKS to the mod
 * bus before the host fires the block registry event.
 */
package be.drarevex.kcsmpresources.block;

import be.drarevex.kcsmpresources.block.custom.GuildADoorBlock;
import be.drarevex.kcsmpresources.block.custom.GuildBDoorBlock;
import be.drarevex.kcsmpresources.block.custom.GuildCDoorBlock;
import be.drarevex.kcsmpresources.block.custom.GuildDDoorBlock;
import be.drarevex.kcsmpresources.block.custom.GuildEDoorBlock;
import be.drarevex.kcsmpresources.block.custom.GuildSDoorBlock;
import be.drarevex.kcsmpresources.block.custom.KCPortalBlock;
import be.drarevex.kcsmpresources.item.ModCreativeModeTab;
import be.drarevex.kcsmpresources.item.ModItems;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * Suppliers given here run only when the host posts the block registry event, and each
     * RegistryObject below can be read with get only after that.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "kcsmpresources");

    /**
     * Frame and floor of the KC portals.
     */
    public static final RegistryObject<Block> BLUE_WALL = registerBlock("blue_wall",
            () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(50.0F)));

    /**
     * Skips registerBlock on purpose of shape, so kc_portal exists as a block but has no item;
     * ModTest expects it among blocks and not among items.
     */
    public static final RegistryObject<Block> KC_PORTAL = BLOCKS.register("kc_portal",
            () -> new KCPortalBlock(BlockBehaviour.Properties.m_60939_(Material.f_76298_).m_60910_()));

    /**
     * Metal doors, so a hand or any item but a card of the rank leaves them shut.
     */
    public static final RegistryObject<Block> GUILD_E_DOOR = registerBlock("guild_e_door",
            () -> new GuildEDoorBlock(guildDoor()));

    public static final RegistryObject<Block> GUILD_D_DOOR = registerBlock("guild_d_door",
            () -> new GuildDDoorBlock(guildDoor()));

    public static final RegistryObject<Block> GUILD_C_DOOR = registerBlock("guild_c_door",
            () -> new GuildCDoorBlock(guildDoor()));

    public static final RegistryObject<Block> GUILD_B_DOOR = registerBlock("guild_b_door",
            () -> new GuildBDoorBlock(guildDoor()));

    public static final RegistryObject<Block> GUILD_A_DOOR = registerBlock("guild_a_door",
            () -> new GuildADoorBlock(guildDoor()));

    public static final RegistryObject<Block> GUILD_S_DOOR = registerBlock("guild_s_door",
            () -> new GuildSDoorBlock(guildDoor()));

    /**
     * Builds a new Properties on each call, since every door supplier calls it when its own block
     * is created; the m_60978_ argument matches the one BLUE_WALL passes.
     */
    private static BlockBehaviour.Properties guildDoor() {
        return BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(50.0F);
    }

    /**
     * Registers the block and, in ModItems.ITEMS, its item in the mod's tab.
     */
    private static RegistryObject<Block> registerBlock(String name, Supplier<Block> block) {
        // The item's name is the block's name, so each door and blue_wall appear under matching
        // ids in both registries.
        RegistryObject<Block> registered = BLOCKS.register(name, block);
        // The item supplier calls registered.get(), which works because the host registers blocks
        // before items, so the block already exists when this item is made.
        ModItems.ITEMS.register(name, () -> new BlockItem(registered.get(), new Item.Properties().m_41491_(ModCreativeModeTab.KC_TAB)));
        return registered;
    }

    /**
     * Must run before the registry events fire, or none of the blocks above is ever created.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
