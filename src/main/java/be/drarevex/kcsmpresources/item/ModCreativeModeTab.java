/*
 * Defines the creative tab "kctab", whose icon method builds a new ModItems.BLUE_STAFF stack on
 * each call, looked up lazily so the item must already be registered.
 */
package be.drarevex.kcsmpresources.item;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class ModCreativeModeTab {
    public static final CreativeModeTab KC_TAB = new CreativeModeTab("kctab") {
        @Override
        public ItemStack m_6976_() {
            return new ItemStack(ModItems.BLUE_STAFF.get());
        }
    };



}
