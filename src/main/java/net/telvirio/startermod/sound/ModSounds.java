/*
 * Declares the mod's sound events in the catastrophimod namespace through one DeferredRegister.
 * Each field is a supplier or holder that resolves only after register has been given the mod
 * event bus and registration has run. Every event is a variable-range event whose id matches its
 * registry name, whether it is built inline or through registerSoundEvent. Five crystal events are
 * grouped into a DeferredSoundType, and createSong only builds keys for two jukebox songs without
 * registering anything.
 */
package net.telvirio.startermod.sound;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.JukeboxSong;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.util.DeferredSoundType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    /**
     * Declared first because static fields initialize from top to bottom and every later
     * registration calls into this field. Placed lower, those calls would run while it is still
     * null.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
        DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "catastrophimod");

    /**
     * Each name serves as both the registry path and the sound id, so gay_crystal_break resolves
     * to catastrophimod:gay_crystal_break.
     */
    public static final Supplier<SoundEvent> GAY_CRYSTAL_BREAK = registerSoundEvent("gay_crystal_break");
    public static final Supplier<SoundEvent> GAY_CRYSTAL_STEP = registerSoundEvent("gay_crystal_step");
    public static final Supplier<SoundEvent> GAY_CRYSTAL_PLACE = registerSoundEvent("gay_crystal_place");
    public static final Supplier<SoundEvent> GAY_CRYSTAL_HIT = registerSoundEvent("gay_crystal_hit");
    public static final Supplier<SoundEvent> GAY_CRYSTAL_FALL = registerSoundEvent("gay_crystal_fall");

    /**
     * Written inline rather than through registerSoundEvent, this builds the same kind of event
     * but keeps the DeferredHolder type, which can also be passed where a Holder is needed.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> GAY_ORE_FAIL = SOUND_EVENTS.register("gay_ore_fail", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("catastrophimod", "gay_ore_fail")));
    public static final DeferredHolder<SoundEvent, SoundEvent> WARRIOR_VILLAGER_AMBIENT = SOUND_EVENTS.register("warrior_villager_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("catastrophimod", "warrior_villager_ambient")));
    public static final DeferredHolder<SoundEvent, SoundEvent> WARRIOR_VILLAGER_HURT = SOUND_EVENTS.register("warrior_villager_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("catastrophimod", "warrior_villager_hurt")));
    public static final DeferredHolder<SoundEvent, SoundEvent> WARRIOR_VILLAGER_DEATH = SOUND_EVENTS.register("warrior_villager_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("catastrophimod", "warrior_villager_death")));
    public static final DeferredHolder<SoundEvent, SoundEvent> WARRIOR_VILLAGER_YES = SOUND_EVENTS.register("warrior_villager_yes", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("catastrophimod", "warrior_villager_yes")));
    public static final DeferredHolder<SoundEvent, SoundEvent> WARRIOR_VILLAGER_NO = SOUND_EVENTS.register("warrior_villager_no", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("catastrophimod", "warrior_villager_no")));

    /**
     * Volume 0.8 and pitch 1 come first, then the break, step, place, hit and fall suppliers in
     * that order. Passing suppliers lets the sound type be built before the events themselves are
     * registered.
     */
    public static final DeferredSoundType GAY_CRYSTAL_SOUNDS = new DeferredSoundType(0.8F, 1F, GAY_CRYSTAL_BREAK, GAY_CRYSTAL_STEP,
            GAY_CRYSTAL_PLACE, GAY_CRYSTAL_HIT, GAY_CRYSTAL_FALL);

    public static final DeferredHolder<SoundEvent, SoundEvent> SHEEP_DENIAL = SOUND_EVENTS.register("sheep_denial", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("catastrophimod", "sheep_denial")));
    
    public static final DeferredHolder<SoundEvent, SoundEvent> GAY_EXPLOSION = SOUND_EVENTS.register("gay_explosion", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("catastrophimod", "gay_explosion")));

    public static final DeferredHolder<SoundEvent, SoundEvent> HOE_LAUNCH = SOUND_EVENTS.register("hoe_launch", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("catastrophimod", "hoe_launch")));
    public static final DeferredHolder<SoundEvent, SoundEvent> NICE_SHOT = SOUND_EVENTS.register("nice_shot", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("catastrophimod", "nice_shot")));

    @SuppressWarnings("all")
    public static final DeferredHolder<SoundEvent, SoundEvent> REPULSION = SOUND_EVENTS.register("repulsion", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("catastrophimod", "repulsion")));
    @SuppressWarnings("all")
    public static final DeferredHolder<SoundEvent, SoundEvent> FLOWER_CHANGE = SOUND_EVENTS.register("flower_change", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("catastrophimod", "flower_change")));
    public static final DeferredHolder<SoundEvent, SoundEvent> AXE_EQUIP = SOUND_EVENTS.register("axe_equip", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("catastrophimod", "axe_equip")));

    Holder<SoundEvent> customSong = BuiltInRegistries.SOUND_EVENT.wrapAsHolder(OPERA_OF_THE_FALLEN.get());
    Music music = new Music(customSong, 20,
            600, true);

    public static final Supplier<SoundEvent> CHASE = registerSoundEvent("chase");
    public static final Supplier<SoundEvent> WHITE_ROOM = registerSoundEvent("white_room");
    /**
     * The dotted name is used unchanged as the path, giving
     * catastrophimod:music.title.opera_of_the_fallen, which is the key the resource pack's sound
     * list has to use.
     */
    public static final Supplier<SoundEvent> OPERA_OF_THE_FALLEN = registerSoundEvent("music.title.opera_of_the_fallen");

    /**
     * These are only keys. The songs are looked up by these ids in the jukebox song registry,
     * which is filled from data rather than from this class.
     */
    public static final ResourceKey<JukeboxSong> CHASE_KEY = createSong("chase");
    public static final ResourceKey<JukeboxSong> WHITE_ROOM_KEY = createSong("white_room");

    private static ResourceKey<JukeboxSong> createSong(String name) {
        return ResourceKey.create(Registries.JUKEBOX_SONG, ResourceLocation.fromNamespaceAndPath("catastrophimod", name));
    }

    /**
     * The id is built once per call and captured by the lambda, which the register runs later,
     * during registration, not at this call.
     */
    private static Supplier<SoundEvent> registerSoundEvent(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("catastrophimod", name);
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(id));
    }

    /**
     * Until this has been called with the mod event bus, none of the suppliers above can resolve.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
