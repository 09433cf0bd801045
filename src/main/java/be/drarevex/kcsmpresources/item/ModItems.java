/*
 * Declares the mod's items in one DeferredRegister under the "kcsmpresources" namespace. Each
 * field pairs a registry path with a supplier: three build the custom item classes, and four build
 * plain items placed in ModCreativeModeTab.KC_TAB. The suppliers run only after register attaches
 * ITEMS to an event bus and registration fires, so each RegistryObject's get() is usable only
 * after that point.
 */
package be.drarevex.kcsmpresources.item;

import be.drarevex.kcsmpresources.item.custom.CardItem;
import be.drarevex.kcsmpresources.item.custom.CatalystItem;
import be.drarevex.kcsmpresources.item.custom.TrompeteItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "kcsmpresources");


    public static final RegistryObject<Item> BLUE_STAFF = ITEMS.register("blue_staff",
            CatalystItem::new);

    public static final RegistryObject<Item> GUILD_CARD = ITEMS.register("guild_card",
            CardItem::new);

    public static final RegistryObject<Item> BLUE_TRUMPET = ITEMS.register("blue_trumpet",
            TrompeteItem::new);


    public static final RegistryObject<Item> KCOINS = ITEMS.register("kcoins",
            () -> new Item(new Item.Properties().m_41491_(ModCreativeModeTab.KC_TAB)));

    /**
     * Field names and registry paths differ here (K10COINS is stored as kc10coins, K100COINS as
     * kc100coins); lookups by id use the path string, not the field name.
     */
    public static final RegistryObject<Item> K10COINS = ITEMS.register("kc10coins",
            () -> new Item(new Item.Properties().m_41491_(ModCreativeModeTab.KC_TAB)));

    public static final RegistryObject<Item> K100COINS = ITEMS.register("kc100coins",
            () -> new Item(new Item.Properties().m_41491_(ModCreativeModeTab.KC_TAB)));

    public static final RegistryObject<Item> PAQUESTROPHY = ITEMS.register("trophy_paques",
            () -> new Item(new Item.Properties().m_41491_(ModCreativeModeTab.KC_TAB)));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
