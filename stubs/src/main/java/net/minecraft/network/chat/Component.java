// Stand-in for Minecraft's Component: chat text, literal or translated, with a style and siblings.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {

    /** The plain text of this component and its siblings. */
    String getString();

    Style getStyle();

    List<Component> getSiblings();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(null, key);
    }

    static MutableComponent empty() {
        return literal("");
    }
}
