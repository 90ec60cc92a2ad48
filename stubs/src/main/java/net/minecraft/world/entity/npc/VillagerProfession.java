// Stand-in for the host's VillagerProfession: the professions the mod names.
package net.minecraft.world.entity.npc;

/**
 * Here a profession holds only a name, and eleven are defined; Minecraft's also holds job sites
 * and items, and adds butcher, leatherworker, toolsmith and weaponsmith.
 */
public record VillagerProfession(String name) {
    public static final VillagerProfession NONE = new VillagerProfession("none");
    public static final VillagerProfession NITWIT = new VillagerProfession("nitwit");
    public static final VillagerProfession FARMER = new VillagerProfession("farmer");
    public static final VillagerProfession LIBRARIAN = new VillagerProfession("librarian");
    public static final VillagerProfession CLERIC = new VillagerProfession("cleric");
    public static final VillagerProfession MASON = new VillagerProfession("mason");
    public static final VillagerProfession SHEPHERD = new VillagerProfession("shepherd");
    public static final VillagerProfession FLETCHER = new VillagerProfession("fletcher");
    public static final VillagerProfession FISHERMAN = new VillagerProfession("fisherman");
    public static final VillagerProfession CARTOGRAPHER = new VillagerProfession("cartographer");
    public static final VillagerProfession ARMORER = new VillagerProfession("armorer");
}
