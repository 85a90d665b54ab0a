// Stand-in for Minecraft's Style: colour, bold, underline and click event of a text component.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Style {

    public static final Style EMPTY = new Style(null, null, null, null);

    private final Integer color;
    private final Boolean bold;
    private final Boolean underlined;
    private final ClickEvent clickEvent;

    private Style(Integer color, Boolean bold, Boolean underlined, ClickEvent clickEvent) {
        this.color = color;
        this.bold = bold;
        this.underlined = underlined;
        this.clickEvent = clickEvent;
    }

    /**
     * Gives a bare RGB Integer or null here; the game's Style returns a TextColor and also keeps
     * italic, font, hover and more.
     */
    public Integer getColor() { return color; }
    public boolean isBold() { return Boolean.TRUE.equals(bold); }
    public ClickEvent getClickEvent() { return clickEvent; }

    public Style withColor(int rgb) { return new Style(rgb, bold, underlined, clickEvent); }
    public Style withColor(ChatFormatting formatting) { return withColor(formatting.getColor()); }
    public Style withBold(Boolean value) { return new Style(color, value, underlined, clickEvent); }
    public Style withUnderlined(Boolean value) { return new Style(color, bold, value, clickEvent); }
    public Style withClickEvent(ClickEvent event) { return new Style(color, bold, underlined, event); }

    /** This style's set fields over the other's. */
    public Style applyTo(Style other) {
        return new Style(color != null ? color : other.color, bold != null ? bold : other.bold,
                underlined != null ? underlined : other.underlined, clickEvent != null ? clickEvent : other.clickEvent);
    }
}
