package net.aldenor.emc;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.aldenor.AldeNor;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;

/**
 * Manages persistent storage for the 16 Alchemical Bag color inventories.
 * Each bag color holds 72 item slots (8 rows × 9 cols).
 * Data is saved on the player via Fabric Attachment API.
 */
public final class AlchemicalBagData {

    public static final int BAG_ROWS = 8;
    public static final int BAG_COLS = 9;
    public static final int BAG_SIZE = BAG_ROWS * BAG_COLS; // 72 slots

    /**
     * The codec fixes every list at exactly BAG_SIZE entries, so a stored bag of any other length
     * fails to decode.
     */
    public static final AttachmentType<Map<DyeColor, List<ItemStack>>> BAG_INVENTORIES =
        AttachmentRegistry.<Map<DyeColor, List<ItemStack>>>builder()
            .initializer(AlchemicalBagData::createEmptyMap)
            .persistent(createCodec())
            .buildAndRegister(AldeNor.id("alchemical_bags"));

    private AlchemicalBagData() {}

    /**
     * Fills all 16 colors up front, so a freshly attached map never hands getBag a null list.
     */
    private static Map<DyeColor, List<ItemStack>> createEmptyMap() {
        Map<DyeColor, List<ItemStack>> map = new EnumMap<>(DyeColor.class);
        for (DyeColor c : DyeColor.values()) {
            map.put(c, createEmptyList());
        }
        return map;
    }

    private static List<ItemStack> createEmptyList() {
        List<ItemStack> list = new ArrayList<>(BAG_SIZE);
        for (int i = 0; i < BAG_SIZE; i++) {
            list.add(ItemStack.EMPTY);
        }
        return list;
    }

    /**
     * Returns the live list for the given color — create it if missing.
     * Mutate the returned list to update the player's bag.
     */
    public static List<ItemStack> getBag(Player player, DyeColor color) {
        // When nothing is attached yet, a fresh map is attached first, so the returned list is live.
        Map<DyeColor, List<ItemStack>> map = player.getAttachedOrCreate(BAG_INVENTORIES);
        List<ItemStack> bag = map.get(color);
        if (bag == null) {
            bag = createEmptyList();
            map.put(color, bag);
        }
        return bag;
    }

    /**
     * Sets a bag's contents from a list of copies, padded with empty stacks.
     */
    public static void setBag(Player player, DyeColor color, List<ItemStack> items) {
        // If no map is attached yet, this fresh map becomes the attachment on the setAttached call
        // below.
        Map<DyeColor, List<ItemStack>> map = player.getAttachedOrElse(BAG_INVENTORIES, createEmptyMap());
        List<ItemStack> copy = new ArrayList<>(BAG_SIZE);
        for (int i = 0; i < BAG_SIZE; i++) {
            // Extra items beyond BAG_SIZE are dropped and short input is padded. For example, 10
            // items give 10 copies plus 62 empty stacks.
            copy.add(i < items.size() ? items.get(i).copy() : ItemStack.EMPTY);
        }
        map.put(color, copy);
        player.setAttached(BAG_INVENTORIES, map);
    }

    private static Codec<Map<DyeColor, List<ItemStack>>> createCodec() {
        // Decoding yields a HashMap rather than an EnumMap, and a loaded map holds only the colors
        // that were saved. Each decoded list is copied, so getBag hands out a list that can change.
        // Bags hold empty slots, so the codec must take empty stacks.
        return Codec.unboundedMap(DyeColor.CODEC, ItemStack.OPTIONAL_CODEC.listOf(BAG_SIZE, BAG_SIZE))
            .xmap(map -> {
                Map<DyeColor, List<ItemStack>> copy = new HashMap<>();
                map.forEach((color, items) -> copy.put(color, new ArrayList<>(items)));
                return copy;
            }, map -> new HashMap<>(map));
    }
}
