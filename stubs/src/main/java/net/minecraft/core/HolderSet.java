// Stand-in for the host's HolderSet: a fixed list of holders, or a named tag.
package net.minecraft.core;

import java.util.*;
import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    List<Holder<T>> contents();

    default Optional<TagKey<T>> unwrapKey() { return Optional.empty(); }

    default java.util.Iterator<Holder<T>> iterator() { return contents().iterator(); }

    @SafeVarargs
    static <T> HolderSet<T> direct(Holder<T>... holders) {
        List<Holder<T>> list = List.of(holders);
        return () -> list;
    }

    record Named<T>(TagKey<T> key) implements HolderSet<T> {
        /**
         * Always empty here; the host's named set lists the tag's bound holders.
         */
        @Override public List<Holder<T>> contents() { return List.of(); }
        @Override public Optional<TagKey<T>> unwrapKey() { return Optional.of(key); }
    }
}
