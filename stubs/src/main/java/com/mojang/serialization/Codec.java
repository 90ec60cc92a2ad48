// Stand-in for the host's Codec (a data-fixer library the host ships): only named here, nothing is encoded.
package com.mojang.serialization;

public interface Codec<A> {
    static <A> Codec<A> unit(A value) { return new Codec<>() {}; }
}
