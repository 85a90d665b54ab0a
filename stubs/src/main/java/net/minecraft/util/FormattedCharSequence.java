// Stand-in for Minecraft's FormattedCharSequence: one line of styled text ready to draw.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

public interface FormattedCharSequence {

    /** The plain text of the line. */
    String text();

    static FormattedCharSequence forward(String text, Style style) {
        // The style is dropped here; Minecraft's sequence keeps it per character.
        return () -> text;
    }
}
