// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;

public class BlockState {
    private final Block owner;
    private final StateDefinition<?, ?> definition;
    private final Map<Property<?>, Comparable<?>> values;

    BlockState(Block owner, StateDefinition<?, ?> definition, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.definition = definition;
        this.values = values;
    }

    public boolean m_60713_(Block block) {
        return owner == block;
    }

    public Material m_60767_() {
        return ((BlockBehaviour) owner).material;
    }

    public boolean m_61138_(Property<?> property) {
        return values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        }
        return (T) values.get(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> Optional<T> m_61145_(Property<T> property) {
        return Optional.ofNullable((T) values.get(property));
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        m_61143_(property);
        Map<Property<?>, Comparable<?>> copy = new HashMap<>(values);
        // A value the property does not list is accepted here, unlike Minecraft, which throws
        // IllegalArgumentException.
        copy.put(property, value);
        return definition.state(copy);
    }

    public <T extends Comparable<T>> BlockState m_61122_(Property<T> property) {
        List<T> all = property.getPossibleValues();
        return m_61124_(property, all.get((all.indexOf(m_61143_(property)) + 1) % all.size()));
    }
}
