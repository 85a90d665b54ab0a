// Stand-in for Fabric Loader: reads each fabric.mod.json on the classpath, creates the "main"
// entrypoints and calls them, then the "client" ones, once a run.
package net.fabricmc.loader.impl;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

/**
 * Entrypoints come from every fabric.mod.json the class loader finds, with no dependency
 * resolution, and client ones always run, where Fabric Loader runs them only on a physical client.
 */
public final class FabricLoaderImpl {

    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

    private boolean loaded;

    private FabricLoaderImpl() {}

    public synchronized void load() {
        if (loaded) return;
        loaded = true;
        List<String> main = new ArrayList<>();
        List<String> client = new ArrayList<>();
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                    if (entrypoints == null) continue;
                    main.addAll(classNames(entrypoints, "main"));
                    client.addAll(classNames(entrypoints, "client"));
                }
            }
            for (String name : main) ((ModInitializer) create(name)).onInitialize();
            for (String name : client) ((ClientModInitializer) create(name)).onInitializeClient();
        } catch (Exception e) {
            throw new IllegalStateException("Could not start the mods", e);
        }
    }

    /** An entrypoint is a class name, or an object with the class name as "value". */
    private static List<String> classNames(JsonObject entrypoints, String kind) {
        List<String> names = new ArrayList<>();
        if (!entrypoints.has(kind)) return names;
        for (JsonElement entry : entrypoints.getAsJsonArray(kind)) {
            // Ignores "adapter" and takes each value as a bare class name, so Fabric's
            // "Class::member" form fails in Class.forName.
            names.add(entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString());
        }
        return names;
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
