/*
 * Wires the mod into Forge and defines its admin commands. The constructor gives the item, block,
 * block-entity, creative-tab, menu and sound DeferredRegisters to the mod event bus and queues
 * commonSetup, which calls the register methods of EmissionNetwork and SharpenerNetwork. The
 * nested ServerEvents class listens on the game event bus. When commands are registered it builds
 * the /stalcraft tree: its emission branch reads and drives EmissionHandler, and its give_artifact
 * branch is generated from the item registry. On login it sends the current emission flag to the
 * player through EmissionNetwork.
 */
package com.briteren;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.logging.LogUtils;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

/**
 * Forge creates this class once, when it loads the mod whose id matches MODID.
 */
@Mod(BriteRen.MODID)
public class BriteRen {

    public static final String MODID = "briteren";
    public static final Logger LOGGER = LogUtils.getLogger();

    public BriteRen() {
    // The registers must be attached here in the constructor, while the bus events that fill their
    // entries are still to come.
    IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

    // Регистрация DeferredRegisters
    ModItems.ITEMS.register(modEventBus);
    ModBlocks.BLOCKS.register(modEventBus);
    ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
    ModCreativeTab.CREATIVE_MODE_TABS.register(modEventBus);
    ModMenuTypes.MENUS.register(modEventBus);

    // Звуки — регистрируем через DeferredRegister
    // (тот же механизм что остальные Items/Blocks)
    ModSounds.SOUNDS.register(modEventBus);

    // FMLCommonSetupEvent
    modEventBus.addListener(BriteRen::commonSetup);
}

    private static void commonSetup(FMLCommonSetupEvent event) {
        // Runs once, when common setup fires during mod loading, so both networks are registered
        // before any player can log in and trigger onPlayerJoin.
        EmissionNetwork.register();
        SharpenerNetwork.register();
    }

    // ══════════════════════════════════════════════════════════
    //  ServerEvents
    // ══════════════════════════════════════════════════════════

    @Mod.EventBusSubscriber(modid = MODID)
    public static class ServerEvents {

        // ── Регистрация команд ────────────────────────────────

        @SubscribeEvent
        public static void onRegisterCommands(RegisterCommandsEvent event) {
            // Runs each time commands are registered, so the whole tree below, including the
            // generated give_artifact branch, is rebuilt on each call.
            CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

            // One root node holds both subtrees; the requires predicate on the emission node gates
            // start, stop and status together, so they share one check.
            dispatcher.register(
                Commands.m_82127_("stalcraft")
                    // ── Выброс ────────────────────────────────
                    .then(Commands.m_82127_("emission")
                        .requires(src -> src.m_6761_(2))
                        .then(Commands.m_82127_("start")
                            .executes(ctx -> {
                                // Starting while an emission is active is refused: the reply
                                // passes false as the second argument and the command returns 0
                                // instead of the success branch's 1.
                                if (EmissionHandler.isEmissionActive()) {
                                    ctx.getSource().m_288197_(
                                        () -> Component.m_237113_("§cВыброс уже идёт!"), false);
                                    return 0;
                                }
                                // Only reached when no emission is active, so forceStart is never
                                // called on top of a running emission; it receives the server
                                // taken from the source.
                                EmissionHandler.forceStart(ctx.getSource().m_81377_());
                                ctx.getSource().m_288197_(
                                    () -> Component.m_237113_("§4☢ Выброс запущен!"), true);
                                return 1;
                            })
                        )
                        .then(Commands.m_82127_("stop")
                            .executes(ctx -> {
                                // Mirrors start: stopping with no emission active replies with an
                                // error and returns 0 without calling forceStop.
                                if (!EmissionHandler.isEmissionActive()) {
                                    ctx.getSource().m_288197_(
                                        () -> Component.m_237113_("§cВыброса нет."), false);
                                    return 0;
                                }
                                EmissionHandler.forceStop(ctx.getSource().m_81377_());
                                ctx.getSource().m_288197_(
                                    () -> Component.m_237113_("§aВыброс остановлен."), true);
                                return 1;
                            })
                        )
                        .then(Commands.m_82127_("status")
                            .executes(ctx -> {
                                // The emission flag is tested first, so the spawn message only
                                // appears when no emission runs; with both flags true the status
                                // still reports the emission.
                                String status = EmissionHandler.isEmissionActive()
                                    ? "§4☢ Выброс активен"
                                    : EmissionHandler.isSpawnActive()
                                        ? "§6Артефакты спавнятся"
                                        : "§aВыброса нет";
                                ctx.getSource().m_288197_(
                                    () -> Component.m_237113_(status), false);
                                // Status is a pure query and returns 1 whatever state it reports.
                                return 1;
                            })
                        )
                    )
                    // ── Выдать артефакт с выбором редкости ────
                    .then(buildGiveArtifactCommand())
            );
        }

        /**
         * Строит команду:
         * /stalcraft give_artifact <artifact_id> <rarity> [player]
         *
         * Автодополнение работает для artifact_id и rarity.
         */
        private static LiteralArgumentBuilder<CommandSourceStack> buildGiveArtifactCommand() {
            // The artifact ids and rarity names become fixed child nodes instead of parsed string
            // arguments, so their tab-completions come straight from the tree.
            LiteralArgumentBuilder<CommandSourceStack> root =
                Commands.m_82127_("give_artifact")
                    .requires(src -> src.m_6761_(2));

            // Перебираем все items из реестра
            for (RegistryObject<Item> entry : ModItems.ITEMS.getEntries()) {
                // entry.get() resolves the registered item; this runs during command registration,
                // after the item registry has been filled.
                Item item = entry.get();
                // Non-artifact items get no node, so the name typed after give_artifact can only
                // pick an ArtifactItem.
                if (!(item instanceof ArtifactItem)) continue;

                // The node name comes from the registry entry's id, not from the item object,
                // giving one node per artifact.
                String artifactName = entry.getId().m_135815_();

                // literal с id артефакта — автодополнение id артефакта
                LiteralArgumentBuilder<CommandSourceStack> artifactNode =
                    Commands.m_82127_(artifactName);

                // Перебираем все редкости
                for (ArtifactRarity rarity : ArtifactRarity.values()) {
                    // Each ArtifactRarity constant becomes a child named by its lower-cased enum
                    // name, for example a constant named RARE is typed as rare; item and rarity
                    // are fresh per iteration, so each lambda keeps its own pair.
                    String rarityName = rarity.name().toLowerCase();

                    // literal с именем редкости
                    artifactNode.then(
                        Commands.m_82127_(rarityName)
                            // без аргумента player — себе
                            .executes(ctx -> {
                                // Without the player argument the target is taken from the command
                                // source itself.
                                ServerPlayer self = ctx.getSource().m_81375_();
                                return giveSpecificArtifact(ctx.getSource(), self, item, rarity);
                            })
                            // с аргументом player — другому игроку
                            .then(
                                Commands.m_82129_("player", EntityArgument.m_91466_())
                                    .executes(ctx -> {
                                        // With the argument, the target comes from the "player"
                                        // node declared with EntityArgument just above.
                                        ServerPlayer target = EntityArgument
                                            .m_91474_(ctx, "player");
                                        return giveSpecificArtifact(ctx.getSource(), target, item, rarity);
                                    })
                            )
                    );
                }

                // The artifact node is attached only after all its rarity children exist; if no
                // ArtifactItem is registered, root ends up with no children.
                root.then(artifactNode);
            }

            return root;
        }

        /**
         * Builds the stack, hands it over and reports it; always returns 1, even when the stack
         * ends up dropped instead of stored.
         */
        private static int giveSpecificArtifact(
                CommandSourceStack source,
                ServerPlayer target,
                Item item,
                ArtifactRarity rarity
        ) {
            // Создаём ItemStack с нужной редкостью
            ItemStack stack = ArtifactItem.withRarity(item, rarity);
            Component name = stack.m_41786_(); // до выдачи: выданный стак пустеет

            // Выдаём игроку; если инвентарь полон — дропаем рядом
            boolean added = target.m_150109_().m_36054_(stack);
            // When adding to the inventory reports false, the same stack is passed to m_36176_
            // instead, so it goes one way or the other.
            if (!added) {
                target.m_36176_(stack, false);
            }

            // The message uses the name captured before the add, and passes true as the second
            // argument, like the successful emission commands.
            source.m_288197_(() -> Component.m_237113_(
                "§aВыдан артефакт §f" + name.getString()
                    + " §aигроку §f" + target.m_7755_().getString()
            ), true);

            return 1;
        }

        // ── Вход игрока ───────────────────────────────────────

        @SubscribeEvent
        public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
            // Only ServerPlayer instances get the packet; it carries EmissionHandler's current
            // flag, so a joining client learns whether an emission is already running.
            if (event.getEntity() instanceof ServerPlayer player) {
                EmissionNetwork.sendToPlayer(
                    player, new EmissionSkyPacket(EmissionHandler.isEmissionActive()));
            }
        }
    }
}
