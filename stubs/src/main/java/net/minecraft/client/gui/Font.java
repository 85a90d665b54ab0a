// Stand-in for Minecraft's Font: fixed 6 px a character, one line per split.
package net.minecraft.client.gui;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {

    public final int lineHeight = 9;

    public int width(String text) { return text.length() * 6; }

    /**
     * Ignores maxWidth and never wraps, unlike Minecraft's Font, which splits text into lines of
     * that width.
     */
    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        return List.of(FormattedCharSequence.forward(text.getString(), text.getStyle()));
    }
}
