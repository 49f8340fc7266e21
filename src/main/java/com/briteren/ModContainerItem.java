/*
 * An item that holds other items as a container with a fixed slot count, a bonus multiplier and a
 * protection fraction. The container's contents are stored in the stack's "Inventory" tag. On
 * right-click, the server opens a ContainerMenu built from the slot count and multiplier. The
 * tooltip rebuilds the contents from the "Inventory" tag to sum artifact stats. The Curios
 * capability exposes a ContainerCurio that reads the same tag.
 */
package com.briteren;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.RegistryObject;

import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class ModContainerItem extends Item {

    /**
     * Slot count used for the menu, for the tooltip's temporary handler and for the curio's
     * handler.
     */
    private final int slots;
    /**
     * Scales speed, health, regen, saturation and damage in the tooltip. It is also passed to the
     * menu and the curio.
     */
    private final double multiplier;
    /**
     * A fraction: positive psi, bio and thermo sums are multiplied by (1 - protection). For
     * example, 0.25 shows as 25%.
     */
    private final double protection; // защита от отрицательных эффектов
    private final RegistryObject<MenuType<ContainerMenu>> menuType;

    public ModContainerItem(Properties properties, int slots, double multiplier, double protection, Rarity rarity, RegistryObject<MenuType<ContainerMenu>> menuType) {
        // The rarity is applied to the properties before they reach the superclass.
        super(properties.m_41497_(rarity));
        this.slots = slots;
        this.multiplier = multiplier;
        this.protection = protection;
        this.menuType = menuType;
    }

    public int getSlots() { return slots; }
    public double getMultiplier() { return multiplier; }
    public double getProtection() { return protection; }

    // ─── ПКМ — открыть инвентарь контейнера ─────────────────────────────────

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Only the server side with a ServerPlayer opens the screen; the client just returns the
        // result holder.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
                @Override
                public Component m_5446_() {
                    return stack.m_41786_();
                }

                @Override
                public AbstractContainerMenu m_7208_(int windowId, Inventory inv, Player p) {
                    // The menu gets this item's own slot count and multiplier, so it matches the
                    // tooltip and the curio.
                    return new ContainerMenu(menuType.get(), windowId, inv, slots, multiplier);
                }
            });
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    // ─── Tooltip: суммарные бонусы содержимого контейнера ───────────────────

    @Override
    public void m_7373_(ItemStack stack, Level level,
                                List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // The int cast truncates, so a protection of 0.255 shows as 25%.
        tooltip.add(Component.m_237113_("§7Защита от заражения: §f" + (int)(protection * 100) + "%"));
        
        double totalSpeed  = 0;
        double totalHealth = 0;
        double totalRegen  = 0;
        double totalSat    = 0;
        double totalDamage = 0;
        double totalPsi    = 0;
        double totalBio    = 0;
        double totalThermo = 0;

        // With no tag or no "Inventory" key, all totals stay 0 and the tooltip reports an empty
        // container.
        if (!stack.m_41782_() || !stack.m_41783_().m_128441_("Inventory")) {
            // ничего не считаем
        } else {
            // A temporary handler is filled from the tag only for reading. The loop uses
            // handler.getSlots() as it stands after deserialization.
            ItemStackHandler handler = new ItemStackHandler(slots);
            handler.deserializeNBT(stack.m_41783_().m_128469_("Inventory"));

            for (int i = 0; i < handler.getSlots(); i++) {
                ItemStack slotStack = handler.getStackInSlot(i);
                if (slotStack.m_41619_()) continue;

                // Stacks without ArtifactData add nothing.
                ArtifactData data = ArtifactData.get(slotStack.m_41720_());
                if (data == null) continue;

                int count = slotStack.m_41613_();

                // применяем множитель редкости предмета внутри контейнера
                double rarityMultiplier = ArtifactItem.getArtifactRarity(slotStack).multiplier;

                // Example: speed 0.05, count 2 and rarity multiplier 1.5 give 0.15. With a
                // container multiplier of 1.2 this becomes 0.18, shown as "+ Скорость: 18.0%".
                totalSpeed  += data.speed      * count * rarityMultiplier;
                totalHealth += data.health     * count * rarityMultiplier;
                totalRegen  += data.regen      * count * rarityMultiplier;
                totalSat    += data.saturation * count * rarityMultiplier;
                totalDamage += data.damage     * count * rarityMultiplier;
                
                // Сначала суммируем по количеству, затем учитываем защиту
                double psiSum = data.psi * count;
                double bioSum = data.bio * count;
                double thermoSum = data.thermo * count;

                // Учитываем защиту от отрицательных эффектов
                totalPsi += (psiSum > 0) ? psiSum * (1.0 - protection) : psiSum;
                totalBio += (bioSum > 0) ? bioSum * (1.0 - protection) : bioSum;
                totalThermo += (thermoSum > 0) ? thermoSum * (1.0 - protection) : thermoSum;
            }
        }
        
        // Применяем множитель контейнера к итоговым суммарным бонусам
        totalSpeed  *= multiplier;
        totalHealth *= multiplier;
        totalRegen  *= multiplier;
        totalSat    *= multiplier;
        totalDamage *= multiplier;
        // Пси, био и термо множителем контейнера не умножаются

        // проверка: есть ли хоть один ненулевой бонус
        boolean hasStats = totalSpeed  != 0 || totalHealth != 0 || totalRegen != 0
                        || totalSat    != 0 || totalDamage != 0
                        || totalPsi    != 0 || totalBio    != 0 || totalThermo != 0;

        if (hasStats) {
                    tooltip.add(Component.m_237113_("§7Суммарные бонусы:"));
                    if (totalSpeed  != 0) { 
                        // "+" is added only for positive values; negative values carry the minus
                        // sign from formatting.
                        String sign = totalSpeed > 0 ? "+" : "";
                        tooltip.add(Component.m_237113_("§a" + sign + " Скорость: " + String.format("%.1f", totalSpeed * 100) + "%")); 
                    }
                    if (totalHealth != 0) { 
                        String sign = totalHealth > 0 ? "+" : "";
                        // Health is halved to show hearts, so 4.0 appears as "2.0 ❤".
                        tooltip.add(Component.m_237113_("§c" + sign + " Здоровье: " + String.format("%.1f", totalHealth / 2) + " ❤")); 
                    }
                    if (totalRegen  != 0) { 
                        String sign = totalRegen > 0 ? "+" : "";
                        tooltip.add(Component.m_237113_("§d" + sign + " Регенерация: " + String.format("%.2f", totalRegen) + " хп/сек")); 
                    }
                    if (totalSat    != 0) { 
                        String sign = totalSat > 0 ? "+" : "";
                        tooltip.add(Component.m_237113_("§6" + sign + " Сытость: " + String.format("%.2f", totalSat) + "/сек")); 
                    }
                    if (totalDamage != 0) { 
                        String sign = totalDamage > 0 ? "+" : "";
                        tooltip.add(Component.m_237113_("§e" + sign + " Урон: " + String.format("%.1f", totalDamage))); 
                    }
                    // Отрицательные эффекты: общее количество
                    if (totalPsi    != 0) { 
                        String sign = totalPsi > 0 ? "+" : "";
                        // Positive psi uses its own colour; negative psi is shown in green (§a),
                        // as are negative bio and thermo below.
                        String color = (totalPsi > 0) ? "§5" : "§a";
                        tooltip.add(Component.m_237113_(color + sign + " Пси-излучение: " + String.format("%.1f", totalPsi))); 
                    }
                    if (totalBio    != 0) { 
                        String sign = totalBio > 0 ? "+" : "";
                        String color = (totalBio > 0) ? "§2" : "§a";
                        tooltip.add(Component.m_237113_(color + sign + " Био-заражение: " + String.format("%.1f", totalBio))); 
                    }
                    if (totalThermo != 0) { 
                        String sign = totalThermo > 0 ? "+" : "";
                        String color = (totalThermo > 0) ? "§6" : "§a";
                        tooltip.add(Component.m_237113_(color + sign + " Термо-излучение: " + String.format("%.1f", totalThermo))); 
                    }
                } else {
                    tooltip.add(Component.m_237113_("§8Контейнер пуст"));
                }
    }

    // ─── Curios capability ───────────────────────────────────────────────────

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // A new provider is created for each stack, and it holds the stack and this item's
        // settings.
        return new ICapabilityProvider() {

            // The ContainerCurio is built lazily, on the first request for the capability.
            final LazyOptional<ICurio> curio = LazyOptional.of(
                () -> new ContainerCurio(stack, slots, multiplier)
            );

            @Override
            public <T> LazyOptional<T> getCapability(
                    Capability<T> cap,
                    Direction side) {
                // The curio is returned only for the Curios item capability; any other capability
                // gets an empty optional.
                return CuriosCapability.ITEM.orEmpty(cap, curio);
            }
        };
    }

    // ─── ContainerCurio ──────────────────────────────────────────────────────

    public static class ContainerCurio implements ICurio {

        /**
         * Holds the same stack the provider was created for, so it reads that stack's tag.
         */
        private final ItemStack stack;
        private final int slots;
        private final double multiplier;

        public ContainerCurio(ItemStack stack, int slots, double multiplier) {
            this.stack = stack;
            this.slots = slots;
            this.multiplier = multiplier;
        }

        public ItemStack getStack() { return stack; }
        public ItemStackHandler getInventory() {
            // Each call builds a new handler from the "Inventory" tag. Changes to the returned
            // handler are not written back by this method.
            ItemStackHandler handler = new ItemStackHandler(slots);
            // A stack without a tag still yields a handler, with all slots empty.
            CompoundTag tag = stack.m_41784_();
            if (tag.m_128441_("Inventory")) {
                handler.deserializeNBT(tag.m_128469_("Inventory"));
            }
            return handler;
        }
        public double getMultiplier() { return multiplier; }
    }
}
