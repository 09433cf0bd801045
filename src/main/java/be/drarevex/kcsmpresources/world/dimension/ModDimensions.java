/*
 * Holds the resource keys for the kcdim level and its dimension type; KCDIM_TYPE is built from a
 * value read off KCDIM_KEY.
 */
package be.drarevex.kcsmpresources.world.dimension;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

public class ModDimensions {
    public static final ResourceKey<Level> KCDIM_KEY = ResourceKey.m_135785_(Registry.f_122819_,
            new ResourceLocation("kcsmpresources", "kcdim"));

    public static final ResourceKey<DimensionType> KCDIM_TYPE = ResourceKey.m_135785_(Registry.f_122818_,
            KCDIM_KEY.m_135782_());

    /**
     * Only prints a message; the keys above are created when the class is initialised, not by this
     * call.
     */
    public static void register() {
        System.out.println("Registering ModDimensions for kcsmpresources");
    }
}
