// Stand-in for the host's Component: literal text or a translation key.
package net.minecraft.network.chat;

public class Component {
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component literal(String text) { return new Component(text, false); }
    public static Component empty() { return new Component("", false); }
    /**
     * getString returns this key itself, while the host's translatable component resolves it
     * through the loaded language.
     */
    public static Component translatable(String key) { return new Component(key, true); }

    /** The literal text, or the translation key. */
    public String getString() { return text; }

    @Override public boolean equals(Object o) {
        return o instanceof Component c && c.text.equals(text) && c.translatable == translatable;
    }
    @Override public int hashCode() { return text.hashCode(); }
    @Override public String toString() { return translatable ? "translate{" + text + "}" : text; }
}
