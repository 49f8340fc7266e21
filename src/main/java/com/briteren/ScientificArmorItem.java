package com.briteren;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;

/**
 * A piece of the scientific suit, worn in the slot its type names. EffectHandler and
 * EmissionHandler count the pieces worn; the material is the plain vanilla one.
 */
public class ScientificArmorItem extends ArmorItem {

    public ScientificArmorItem(Type type, Properties properties) {
        super(ArmorMaterials.LEATHER, type, properties);
    }
}
