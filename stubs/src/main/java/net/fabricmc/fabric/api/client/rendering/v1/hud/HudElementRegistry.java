// Stand-in for Fabric API's HudElementRegistry: HUD elements in drawing order, by id.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class HudElementRegistry {

    private static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

    private HudElementRegistry() {}

    /** Adds the element last; adding an id again replaces its element in place. */
    public static void addLast(Identifier id, HudElement element) { ELEMENTS.put(id, element); }

    /** Host side: the elements in drawing order. */
    public static List<HudElement> getElements() { return List.copyOf(ELEMENTS.values()); }
}
