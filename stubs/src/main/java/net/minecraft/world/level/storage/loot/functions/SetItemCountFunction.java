// Stand-in for the host's SetItemCountFunction: sets the dropped count.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record SetItemCountFunction(NumberProvider value) implements LootItemFunction {
    public static LootItemFunction.Builder setCount(NumberProvider value) { return () -> new SetItemCountFunction(value); }
}
