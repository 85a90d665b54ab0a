// Stand-in for Minecraft's WeatheringCopperCollection: a copper block family's four weathering
// stages and their four waxed forms.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.function.Function;

public record WeatheringCopperCollection<T>(List<T> weathering, List<T> waxed) {

    private static final String[] STAGES = {"", "exposed_", "weathered_", "oxidized_"};

    /** copper_block's stages are named from "copper" (exposed_copper), as the game names them. */
    public static <T> WeatheringCopperCollection<T> of(String name, Function<String, T> factory) {
        String base = name.equals("copper_block") ? "copper" : name;
        List<T> weathering = new java.util.ArrayList<>();
        List<T> waxed = new java.util.ArrayList<>();
        for (String stage : STAGES) {
            String id = stage.isEmpty() ? name : stage + base;
            weathering.add(factory.apply(id));
            waxed.add(factory.apply("waxed_" + id));
        }
        return new WeatheringCopperCollection<>(weathering, waxed);
    }
}
