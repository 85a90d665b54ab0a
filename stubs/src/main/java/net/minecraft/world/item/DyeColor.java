// Stand-in for Minecraft's DyeColor: the sixteen dye colours, with their names and codecs.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * Only the name is kept here; the game's colours also carry ids and colour values.
 */
public enum DyeColor {
    WHITE("white"), ORANGE("orange"), MAGENTA("magenta"), LIGHT_BLUE("light_blue"), YELLOW("yellow"),
    LIME("lime"), PINK("pink"), GRAY("gray"), LIGHT_GRAY("light_gray"), CYAN("cyan"), PURPLE("purple"),
    BLUE("blue"), BROWN("brown"), GREEN("green"), RED("red"), BLACK("black");

    public static final Codec<DyeColor> CODEC = new Codec<>() {};
    public static final StreamCodec<ByteBuf, DyeColor> STREAM_CODEC = ByteBufCodecs.idMapper(i -> values()[i], DyeColor::ordinal);

    private final String name;

    DyeColor(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
