// Stand-in for Minecraft's ColorCollection: one value for each of the sixteen dye colours.
package net.minecraft.world.level.block;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.world.item.DyeColor;

public final class ColorCollection<T> {

    private final Map<DyeColor, T> values = new EnumMap<>(DyeColor.class);

    private ColorCollection() {}

    public static <T> ColorCollection<T> of(Function<DyeColor, T> factory) {
        ColorCollection<T> collection = new ColorCollection<>();
        for (DyeColor color : DyeColor.values()) collection.values.put(color, factory.apply(color));
        return collection;
    }

    public T white() { return values.get(DyeColor.WHITE); }
    public T orange() { return values.get(DyeColor.ORANGE); }
    public T magenta() { return values.get(DyeColor.MAGENTA); }
    public T lightBlue() { return values.get(DyeColor.LIGHT_BLUE); }
    public T yellow() { return values.get(DyeColor.YELLOW); }
    public T lime() { return values.get(DyeColor.LIME); }
    public T pink() { return values.get(DyeColor.PINK); }
    public T gray() { return values.get(DyeColor.GRAY); }
    public T lightGray() { return values.get(DyeColor.LIGHT_GRAY); }
    public T cyan() { return values.get(DyeColor.CYAN); }
    public T purple() { return values.get(DyeColor.PURPLE); }
    public T blue() { return values.get(DyeColor.BLUE); }
    public T brown() { return values.get(DyeColor.BROWN); }
    public T green() { return values.get(DyeColor.GREEN); }
    public T red() { return values.get(DyeColor.RED); }
    public T black() { return values.get(DyeColor.BLACK); }

    public void forEach(Consumer<T> action) {
        values.values().forEach(action);
    }
}
