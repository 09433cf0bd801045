// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/**
 * Equality is identity here, unlike Minecraft's name-based equals.
 */
public class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    @SafeVarargs
    public Property(String name, T... values) {
        this.name = name;
        this.values = List.of(values);
    }

    public List<T> getPossibleValues() {
        return values;
    }

    @Override
    public String toString() {
        return name;
    }
}
