// Stand-in for Minecraft's Level: block states, block entities and entities of one dimension,
// ticked by the host, and kept in a plain file in place of chunk storage. A client level answers
// isClientSide() true and holds nothing.
package net.minecraft.world.level;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;

public class Level {

    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));

    private final MinecraftServer server;
    private final ResourceKey<Level> dimension;
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Level(MinecraftServer server, ResourceKey<Level> dimension, boolean clientSide) {
        this.server = server;
        this.dimension = dimension;
        this.clientSide = clientSide;
    }

    public boolean isClientSide() { return clientSide; }
    public MinecraftServer getServer() { return server; }
    public ResourceKey<Level> dimension() { return dimension; }
    public RegistryAccess registryAccess() { return server.registryAccess(); }

    public BlockState getBlockState(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Sets the state; when the block changes, the old block entity is removed (setRemoved runs
     * with the new state in place) and the new block's entity is created.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (state.isAir()) states.remove(pos);
        else states.put(pos, state);
        BlockEntity oldEntity = blockEntities.get(pos);
        if (oldEntity != null && old.getBlock() != state.getBlock()) {
            blockEntities.remove(pos);
            oldEntity.setRemoved();
        }
        if (state.getBlock() instanceof EntityBlock entityBlock && !blockEntities.containsKey(pos)) {
            BlockEntity created = entityBlock.newBlockEntity(pos, state);
            if (created != null) {
                created.setLevel(this);
                blockEntities.put(pos, created);
            }
        }
        // Always reports success and ignores the flags, unlike Minecraft, which returns false when
        // nothing changed and uses the flags for neighbour updates and client sync.
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        // Always leaves air and ignores isMoving, whereas Minecraft leaves the block's fluid
        // behind and passes isMoving on as a flag.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    public boolean addFreshEntity(Entity entity) {
        entity.setLevel(this);
        // Always adds the entity and reports true, while Minecraft refuses an entity that is
        // already removed or whose UUID is taken.
        return entities.add(entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            // Tests only the entity's position point, whereas Minecraft tests whether the entity's
            // bounding box meets the box.
            if (type.isInstance(entity) && box.contains(entity.position()) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /**
     * Plays nothing, unlike Minecraft, which sounds the event for nearby players.
     */
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /** One game tick: block entity tickers, then entities; removed entities leave the level. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        // Block entities tick before entities here, while Minecraft's server level ticks entities
        // first.
        for (BlockEntity entity : new ArrayList<>(blockEntities.values())) {
            BlockState state = getBlockState(entity.getBlockPos());
            if (entity.isRemoved() || !(state.getBlock() instanceof EntityBlock block)) continue;
            BlockEntityTicker ticker = block.getTicker(this, state, entity.getType());
            if (ticker != null) ticker.tick(this, entity.getBlockPos(), state, entity);
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) entity.tick();
        }
        entities.removeIf(Entity::isRemoved);
    }

    // ── Kept blocks ──────────────────────────────────────────────────────────

    /** Writes each block's id and state properties, and what its block entity saves, to the file. */
    public void save(Path file) throws IOException {
        JsonArray blocks = new JsonArray();
        for (Map.Entry<BlockPos, BlockState> entry : states.entrySet()) {
            JsonObject block = new JsonObject();
            block.addProperty("pos", entry.getKey().asLong());
            block.addProperty("id", BuiltInRegistries.BLOCK.getKey(entry.getValue().getBlock()).toString());
            JsonObject properties = new JsonObject();
            entry.getValue().getValues().forEach((property, value) -> properties.addProperty(property.getName(), value.toString()));
            block.add("properties", properties);
            BlockEntity entity = blockEntities.get(entry.getKey());
            if (entity != null) {
                SavedValues values = new SavedValues(new JsonObject());
                entity.saveCustomOnly(values);
                block.add("data", values.json());
            }
            blocks.add(block);
        }
        Files.createDirectories(file.getParent());
        Files.writeString(file, blocks.toString());
    }

    /** Sets back the blocks the file keeps, if any, and hands each block entity its values. */
    public void load(Path file) throws IOException {
        if (!Files.exists(file)) return;
        for (JsonElement element : JsonParser.parseString(Files.readString(file)).getAsJsonArray()) {
            JsonObject block = element.getAsJsonObject();
            BlockPos pos = BlockPos.of(block.get("pos").getAsLong());
            Block kind = BuiltInRegistries.BLOCK.getValue(Identifier.parse(block.get("id").getAsString()));
            JsonObject properties = block.getAsJsonObject("properties");
            Map<Property<?>, Comparable<?>> values = new HashMap<>();
            for (Property<?> property : kind.defaultBlockState().getValues().keySet()) {
                String saved = properties.get(property.getName()).getAsString();
                values.put(property, property.getPossibleValues().stream().filter(v -> v.toString().equals(saved)).findFirst().orElseThrow());
            }
            setBlock(pos, new BlockState(kind, values), Block.UPDATE_ALL);
            BlockEntity entity = blockEntities.get(pos);
            if (entity != null && block.has("data")) entity.loadWithComponents(new SavedValues(block.getAsJsonObject("data")));
        }
    }

    /** One block entity's kept values; a value of another kind reads as absent. */
    private record SavedValues(JsonObject json) implements ValueInput, ValueOutput {

        @Override
        public void putInt(String key, int value) { json.addProperty(key, value); }

        @Override
        public void putString(String key, String value) { json.addProperty(key, value); }

        @Override
        public int getIntOr(String key, int fallback) {
            JsonElement value = json.get(key);
            return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber() ? value.getAsInt() : fallback;
        }

        @Override
        public String getStringOr(String key, String fallback) {
            JsonElement value = json.get(key);
            return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() ? value.getAsString() : fallback;
        }
    }
}
