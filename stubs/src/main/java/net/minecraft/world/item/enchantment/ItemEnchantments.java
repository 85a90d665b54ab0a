// Stand-in for Minecraft's ItemEnchantments: the enchantment levels on one stack.
package net.minecraft.world.item.enchantment;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public final class ItemEnchantments {

    private final Map<Enchantment, Integer> levels = new HashMap<>();

    public int getLevel(Holder<Enchantment> enchantment) {
        return levels.getOrDefault(enchantment.value(), 0);
    }

    /**
     * Changes this object in place, while Minecraft's ItemEnchantments is immutable and is set
     * only through ItemEnchantments.Mutable.
     */
    public void set(Holder<Enchantment> enchantment, int level) {
        levels.put(enchantment.value(), level);
    }

    public ItemEnchantments copy() {
        ItemEnchantments copy = new ItemEnchantments();
        copy.levels.putAll(levels);
        return copy;
    }
}
