// Stand-in for the host's SmithingTemplateItem: a smithing template, here the armor-trim kind.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class SmithingTemplateItem extends Item {
    private final ResourceLocation trimPattern;

    private SmithingTemplateItem(ResourceLocation trimPattern) {
        super(new Item.Properties());
        this.trimPattern = trimPattern;
    }

    public static SmithingTemplateItem createArmorTrimTemplate(ResourceLocation trimPattern) {
        return new SmithingTemplateItem(trimPattern);
    }

}
