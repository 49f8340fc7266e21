/*
 * Runs a repeating server-wide cycle of countdown, damaging emission and artifact spawning, driven
 * each server tick by onServerTick on the overworld. In the countdown, ticker is compared with
 * nextEmission to start zone scans, send two warnings and start the emission. The emission then
 * hurts players every 40 ticks, with damage that rises over its length, and when it ends a
 * 36000-tick spawn phase drops artifact item entities near cached zone points. The cache is filled
 * by a scan spread over many ticks (beginScan, then tickScan), and clients learn of sky and sound
 * changes through EmissionNetwork. All state is static, so forceStart, forceStop and
 * onServerStopping change the same counters the tick handler reads.
 */
package com.briteren;

import com.briteren.biome.ModBiomes;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * EmissionHandler — управляет циклом выброса аномалий.
 *
 * ТАЙМИНГИ:
 *   90 минут  = 108000 тиков  (интервал между выбросами MIN)
 *   120 минут = 144000 тиков  (интервал между выбросами MAX)
 *   30 минут  = 36000 тиков   окно спавна артефактов
 */
@Mod.EventBusSubscriber(modid = "briteren")
public class EmissionHandler {

    // ── Тайминг (в тиках) ──────────────────────────────────────────────────
    private static final int MIN_INTERVAL    = 108_000;  // 90 мин
    /**
     * startEmission draws nextEmission from MIN_INTERVAL up to MAX_INTERVAL - 1, that is 108000 to
     * 143999 ticks, counted from the start of the previous emission.
     */
    private static final int MAX_INTERVAL    = 144_000;  // 120 мин
    /**
     * Matched by equality against the ticks left. forceStart sends the warning itself and sets
     * nextEmission to this, so the countdown goes on from just below it without a second warning.
     */
    private static final int WARNING_1       = 2542;     // предупреждение: звук + сообщение
    /**
     * Matched by equality against ticksLeft, so each countdown sends this message on one tick
     * only.
     */
    private static final int WARNING_2       = 200;      // 10 сек до выброса

    /**
     * Also the denominator of damage progress: at emissionTicker 1117 the progress is 0.5.
     */
    private static final int EMISSION_DURATION = 2234;   // длительность выброса (урон)
    /**
     * The spawn phase ends on the tick spawnTicker reaches this value; with SPAWN_INTERVAL 1000,
     * rounds run at 1000, 2000, ..., 36000, which makes 36 in all.
     */
    private static final int SPAWN_DURATION    = 36_000; // 30 мин

    /**
     * Rounds run only when spawnTicker is a multiple of this, so no round runs in the phase's
     * first 999 ticks.
     */
    private static final int SPAWN_INTERVAL     = 1000;

    /**
     * Максимум ожидания кэша перед спавном (в тиках).
     * 600 тиков = 30 секунд. Если кэш не готов — спавн идёт без кэша.
     */
    private static final int SPAWN_WAIT_TIMEOUT = 600;

    // ── Урон ───────────────────────────────────────────────────────────────
    private static final int EMISSION_DAMAGE_INTERVAL = 40;

    // ── Сканирование зон ───────────────────────────────────────────────────
    private static final int SCAN_ATTEMPTS_PER_TICK = 6;
    /**
     * At 6 attempts per tick, a scan that never reaches its targets ends after 1500 / 6 = 250
     * ticks.
     */
    private static final int SCAN_MAX_ATTEMPTS      = 1500;
    /**
     * Each scan list stops growing at this size, and the scan ends early once both lists reach it.
     */
    private static final int SCAN_TARGET_POINTS     = 10;

    // ── Состояние ──────────────────────────────────────────────────────────
    private static int     nextEmission        = MIN_INTERVAL;
    /**
     * Counts every server tick, including those in the emission and spawn phases. It is reset only
     * when an emission starts, by forceStart and on server stop. Since 2234 + 36000 = 38234 is
     * below MIN_INTERVAL, ticksLeft is still positive when a spawn phase ends.
     */
    private static int     ticker              = 0;

    private static boolean emissionActive      = false;
    private static int     emissionTicker      = 0;

    private static boolean spawnActive         = false;
    private static int     spawnTicker         = 0;

    /**
     * Fires a damage hit each time it reaches 40. It is zeroed after each emission, so the next
     * emission's hits again fall at 40, 80, and so on.
     */
    private static int emissionDamageTicker = 0;

    private static final Random rand = new Random();

    // ── Кэш зон ────────────────────────────────────────────────────────────
    private static final List<BlockPos> cachedBioZonePoints    = new ArrayList<>();
    private static final List<BlockPos> cachedThermoZonePoints = new ArrayList<>();
    /**
     * Set only when a scan finishes. It is cleared when a spawn phase ends, by forceStop and on
     * server stop, so each cycle scans anew.
     */
    private static boolean cacheReady = false;

    /**
     * True from beginScan until tickScan finishes. Callers check it so that a running scan is not
     * restarted.
     */
    private static boolean   scanning          = false;
    private static int       scanAttemptsUsed  = 0;
    /**
     * Working lists that are copied into the cached lists only when the scan finishes, so spawning
     * never reads a half-filled scan.
     */
    private static final List<BlockPos> scanBio    = new ArrayList<>();
    private static final List<BlockPos> scanThermo = new ArrayList<>();

    // ══════════════════════════════════════════════════════════════════════
    //  ПУЛЫ ДРОПОВ
    // ══════════════════════════════════════════════════════════════════════

    // ── Биоаномалия ────────────────────────────────────────────────────────
    private static List<Item> getBioArtifacts() {
        // List.of builds a new immutable list on every call. spawnArtifact picks each of these 17
        // items with chance 1/17.
        return List.of(
                ModItems.HELIUM.get(),
                ModItems.SNAKE_EYE.get(),
                ModItems.BUBBLEGUM.get(),
                ModItems.SHARD.get(),
                ModItems.ICY_HEDGEHOG.get(),
                ModItems.SWAMP.get(),
                ModItems.LEECH.get(),
                ModItems.MOLD.get(),
                ModItems.SEAWEED.get(),
                ModItems.SPORE.get(),
                ModItems.BUBBLE.get(),
                ModItems.ROT.get(),
                ModItems.MOSS_CLUMP.get(),
                ModItems.TOAD.get(),
                ModItems.SLIME_BALL.get(),
                ModItems.DUCKWEED.get(),
                ModItems.MUDSTONE.get()
        );
    }

    // ── Термоаномалия ──────────────────────────────────────────────────────
    private static List<Item> getThermoArtifacts() {
        // Each of these 14 items has chance 1/14 per thermo drop.
        return List.of(
                ModItems.SUN.get(),
                ModItems.NERVOUS.get(),
                ModItems.CINDER.get(),
                ModItems.SLAG.get(),
                ModItems.EMBER.get(),
                ModItems.ASH_LUMP.get(),
                ModItems.HEAT_STONE.get(),
                ModItems.MAGMA_PEARL.get(),
                ModItems.SCORCHITE.get(),
                ModItems.FLARE.get(),
                ModItems.CHAR.get(),
                ModItems.LAVA_DROP.get(),
                ModItems.SOOT.get(),
                ModItems.CRUST.get()
        );
    }

    /**
     * Only arms the scan; the probing happens in tickScan on later ticks. A call while a scan runs
     * is ignored, so its attempt count is not reset.
     */
    private static void beginScan() {
        if (scanning) return;
        scanning = true;
        scanAttemptsUsed = 0;
        scanBio.clear();
        scanThermo.clear();
    }

    /**
     * Does at most 6 random probes per call, keeping the cost per tick small. The loop also stops
     * once the attempt cap is used up or both lists are full.
     */
    private static void tickScan(ServerLevel level) {
        if (!scanning) return;

        for (int i = 0; i < SCAN_ATTEMPTS_PER_TICK
                && scanAttemptsUsed < SCAN_MAX_ATTEMPTS
                && (scanBio.size() < SCAN_TARGET_POINTS || scanThermo.size() < SCAN_TARGET_POINTS); i++) {

            scanAttemptsUsed++;
            // Probes are uniform over x and z in -2000..1999, a 4000-block square around the
            // origin.
            int x = rand.nextInt(4000) - 2000;
            int z = rand.nextInt(4000) - 2000;
            // Positions that fail this check at y 64 are skipped before findSurface, but they
            // still count as attempts.
            if (!level.m_46749_(new BlockPos(x, 64, z))) continue;
            BlockPos surface = findSurface(level, new BlockPos(x, 120, z));
            if (surface == null) continue;

            // A point joins at most one list, and bio is tried first. Once the bio list is full,
            // bio points fall through to the thermo biome check.
            if (scanBio.size() < SCAN_TARGET_POINTS
                    && level.m_204166_(surface).m_203565_(ModBiomes.BIO_ZONE)) {
                scanBio.add(surface);
            } else if (scanThermo.size() < SCAN_TARGET_POINTS
                    && level.m_204166_(surface).m_203565_(ModBiomes.THERMO_ZONE)) {
                scanThermo.add(surface);
            }
        }

        // A scan that hits the cap ends with what it found, possibly fewer than 10 points or none
        // in a list. An empty list makes findSpawnPosInZone use random probes instead.
        boolean done = scanAttemptsUsed >= SCAN_MAX_ATTEMPTS
                || (scanBio.size() >= SCAN_TARGET_POINTS
                && scanThermo.size() >= SCAN_TARGET_POINTS);

        if (done) {
            cachedBioZonePoints.clear();
            cachedBioZonePoints.addAll(scanBio);
            cachedThermoZonePoints.clear();
            cachedThermoZonePoints.addAll(scanThermo);
            // Set even when the lists are short or empty, which stops the spawn phase from
            // waiting.
            cacheReady = true;
            scanning   = false;
            BriteRen.LOGGER.info("[BriteRen] Кэш биомов готов: bio={}, thermo={}",
                    cachedBioZonePoints.size(), cachedThermoZonePoints.size());
        }
    }

    // ══════════════════════════════════════════════════════════════════════
    //  ГЛАВНЫЙ ТИК
    // ══════════════════════════════════════════════════════════════════════

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Handles phase END only, so each server tick is counted once.
        if (event.phase != TickEvent.Phase.END) return;

        ticker++;
        ServerLevel overworld = event.getServer().m_129783_();

        // The scan advances in every phase, including during an emission or spawn phase.
        if (scanning) tickScan(overworld);

        // The countdown runs only outside the emission and spawn phases.
        if (!emissionActive && !spawnActive) {
            int ticksLeft = nextEmission - ticker;

            // Starts the scan 600 ticks before WARNING_1, so even a full 250-tick scan finishes
            // before the warning.
            if (ticksLeft == 3142 && !cacheReady && !scanning) beginScan();
            // A second chance to scan if no cache is ready; when the first scan has finished, this
            // does nothing.
            if (ticksLeft == 300  && !cacheReady && !scanning) beginScan();
            if (ticksLeft == WARNING_1)              triggerWarningPhase(event.getServer());

            if (ticksLeft == WARNING_2)
                broadcastAll(event, "§4⚠ ВЫБРОС ЧЕРЕЗ 10 СЕКУНД! УКРОЙТЕСЬ НЕМЕДЛЕННО!");

            // Uses <= so the emission also starts if ticksLeft is already below zero.
            if (ticksLeft <= 0) startEmission(event.getServer());
        }

        if (emissionActive) {
            // Both counters rise together, so hits fall at emissionTicker 40, 80, ..., 2200, which
            // makes 55 per emission.
            emissionTicker++;
            emissionDamageTicker++;

            if (emissionDamageTicker >= EMISSION_DAMAGE_INTERVAL) {
                emissionDamageTicker = 0;
                applyEmissionDamage(event.getServer());
            }

            // Damage runs before this check on the same tick, so the last hit at 2200 lands before
            // the switch to the spawn phase.
            if (emissionTicker >= EMISSION_DURATION) {
                emissionActive = false;
                spawnActive    = true;
                spawnTicker    = 0;
                emissionDamageTicker = 0;
                // Turns off the client sky state that the warning and the start switched on.
                EmissionNetwork.sendToAll(event.getServer(), new EmissionSkyPacket(false));

                EmissionNetwork.sendToAll(event.getServer(),
                        new EmissionSoundPacket(EmissionSoundPacket.Type.STOP));

                // The spawn phase needs the cache, so a scan starts here if none is ready or
                // running.
                if (!cacheReady && !scanning) beginScan();

                if (!cacheReady) {
                    broadcastAll(event,
                            "§a✓ Выброс закончился. Артефакты появятся чуть позже, "
                                    + "идёт поиск аномальных зон...");
                } else {
                    broadcastAll(event,
                            "§a✓ Выброс закончился. Артефакты появляются "
                                    + "в зонах аномального заражения в течение 30 минут.");
                }
            }
        }

        if (spawnActive) {
            spawnTicker++;

            // ── Ждём кэш только первые SPAWN_WAIT_TIMEOUT тиков (30 сек) ──
            // Если кэш не готов за это время — бросаем ожидание и пробуем
            // спавнить прямо сейчас со случайными точками.
            boolean waitingForCache = !cacheReady && spawnTicker < SPAWN_WAIT_TIMEOUT;

            // A round runs when spawnTicker is a multiple of 1000 and the cache is not being
            // waited for. After tick 600, rounds go ahead even without a cache.
            if (!waitingForCache && spawnTicker % SPAWN_INTERVAL == 0) {

                // ── Биоаномалия: 3 попытки спавна + ATOM с шансом 1/15 ──
                List<Item> bioArts = getBioArtifacts();
                // Three bio tries per round. A null position only skips that try, so a round can
                // drop fewer items.
                for (int i = 0; i < 3; i++) {
                    BlockPos pos = findSpawnPosInZone(overworld, cachedBioZonePoints, ModBiomes.BIO_ZONE);
                    if (pos != null) {
                        spawnArtifact(overworld, pos, bioArts);
                    }
                }
                // ATOM has chance 1/15 per round in each zone, independent of the regular drops.
                if (rand.nextInt(15) == 0) {
                    BlockPos pos = findSpawnPosInZone(overworld, cachedBioZonePoints, ModBiomes.BIO_ZONE);
                    if (pos != null) {
                        spawnSpecific(overworld, pos, ModItems.ATOM.get());
                    }
                }

                // ── Термоаномалия: 2 попытки спавна + ATOM с шансом 1/15 ──
                List<Item> thermoArts = getThermoArtifacts();
                // Two thermo tries per round.
                for (int i = 0; i < 2; i++) {
                    BlockPos pos = findSpawnPosInZone(overworld, cachedThermoZonePoints, ModBiomes.THERMO_ZONE);
                    if (pos != null) {
                        spawnArtifact(overworld, pos, thermoArts);
                    }
                }
                if (rand.nextInt(15) == 0) {
                    BlockPos pos = findSpawnPosInZone(overworld, cachedThermoZonePoints, ModBiomes.THERMO_ZONE);
                    if (pos != null) {
                        spawnSpecific(overworld, pos, ModItems.ATOM.get());
                    }
                }
            }

            // The round for spawnTicker 36000 runs above before the phase ends on this same tick.
            if (spawnTicker >= SPAWN_DURATION) {
                spawnActive = false;
                // Clearing cacheReady forces a fresh scan before the next emission.
                cacheReady  = false;
                broadcastAll(event, "§7Артефакты перестали появляться.");
            }
        }
    }

    // ══════════════════════════════════════════════════════════════════════
    //  СПАВН
    // ══════════════════════════════════════════════════════════════════════

    private static void spawnArtifact(ServerLevel level, BlockPos pos, List<Item> pool) {
        // nextInt needs a positive size; both pools hold items.
        Item artifact = pool.get(rand.nextInt(pool.size()));
        // The rarity is rolled independently of which item was picked.
        ArtifactRarity rarity = ArtifactRarity.roll();
        ItemStack stack = ArtifactItem.withRarity(artifact, rarity);
        // Places the item at the block's center, one block above pos, which is on top of the block
        // findSurface returned.
        ItemEntity entity = new ItemEntity(level,
                pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, stack);
        entity.m_32010_(0);
        level.m_7967_(entity);
    }

    /**
     * Same as spawnArtifact but with a fixed item; the tick handler uses it for ATOM.
     */
    private static void spawnSpecific(ServerLevel level, BlockPos pos, Item artifact) {
        ArtifactRarity rarity = ArtifactRarity.roll();
        ItemStack stack = ArtifactItem.withRarity(artifact, rarity);
        ItemEntity entity = new ItemEntity(level,
                pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, stack);
        entity.m_32010_(0);
        level.m_7967_(entity);
    }

    /**
     * With cached points, it always returns a position: a checked surface near a random anchor, or
     * else the anchor itself. With an empty cache, it probes 20 random spots and returns null if
     * none lies in the zone.
     */
    private static BlockPos findSpawnPosInZone(ServerLevel level,
                                               List<BlockPos> cache,
                                               ResourceKey<Biome> zone) {
        if (!cache.isEmpty()) {
            BlockPos anchor = cache.get(rand.nextInt(cache.size()));
            // Offsets run from -80 to 79 on each axis, a 160-block square around the anchor.
            int ox = rand.nextInt(160) - 80;
            int oz = rand.nextInt(160) - 80;
            BlockPos candidate = new BlockPos(anchor.m_123341_() + ox, 120, anchor.m_123343_() + oz);

            // If the candidate fails this check, the anchor is used instead, which the scan found
            // in the zone.
            if (!level.m_46749_(candidate)) return anchor;

            BlockPos surface = findSurface(level, candidate);
            // The biome is checked again because the offset can leave the zone; the anchor is the
            // fallback.
            return (surface != null && level.m_204166_(surface).m_203565_(zone)) ? surface : anchor;
        }

        // For an empty cache: up to 20 probes in the same square the scan uses.
        for (int i = 0; i < 20; i++) {
            int x = rand.nextInt(4000) - 2000;
            int z = rand.nextInt(4000) - 2000;
            BlockPos raw = new BlockPos(x, 120, z);
            if (!level.m_46749_(raw)) continue;
            BlockPos surface = findSurface(level, raw);
            if (surface == null) continue;
            if (level.m_204166_(surface).m_203565_(zone)) return surface;
        }
        return null;
    }

    // ══════════════════════════════════════════════════════════════════════
    //  СТАРТ ВЫБРОСА
    // ══════════════════════════════════════════════════════════════════════

    private static void startEmission(MinecraftServer server) {
        emissionActive = true;
        emissionTicker = 0;
        // Because ticker restarts here, nextEmission is measured from this emission's start, not
        // from the end of the spawn phase.
        ticker         = 0;

        // ── Задаём интервал до СЛЕДУЮЩЕГО выброса с самого старта ──
        nextEmission = MIN_INTERVAL + rand.nextInt(MAX_INTERVAL - MIN_INTERVAL);

        // Scanning during the emission lets the cache be ready by the time spawning begins.
        if (!cacheReady && !scanning) beginScan();

        // Repeats the warning's sky packet, which also reaches players who connected after the
        // warning.
        EmissionNetwork.sendToAll(server, new EmissionSkyPacket(true));

        EmissionNetwork.sendToAll(server,
                new EmissionSoundPacket(EmissionSoundPacket.Type.ACTIVE));

        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            player.m_213846_(
                    Component.m_237113_("§4☢ ВЫБРОС НАЧАЛСЯ!")
            );
        }
    }

    /**
     * Damage grows with the square of progress: about 1 at the first hit, 1 + 0.25 × 13 = 4.25
     * halfway, and 14 at the end.
     */
    private static void applyEmissionDamage(MinecraftServer server) {
        float progress = Math.min(1.0f, (float) emissionTicker / EMISSION_DURATION);
        float stageDamage = 1.0f + progress * progress * 13.0f;

        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            var pos = player.m_20183_();
            // Players for whom m_45527_ is false at their position take neither damage nor
            // effects.
            if (!player.m_9236_().m_45527_(pos)) continue;

            // A slot counts only if its item is a ScientificArmorItem.
            boolean hasHelmet =
                    player.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof ScientificArmorItem;
            boolean hasChest =
                    player.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof ScientificArmorItem;
            boolean hasLeg =
                    player.m_6844_(EquipmentSlot.LEGS).m_41720_() instanceof ScientificArmorItem;
            boolean hasBoot =
                    player.m_6844_(EquipmentSlot.FEET).m_41720_() instanceof ScientificArmorItem;
            boolean hasFullSet = hasHelmet && hasChest && hasLeg && hasBoot;

            float damage;
            int weaknessAmp;
            int slownessAmp;

            // A full set takes 60% of the stage damage and gets amplifier-0 effects; for example,
            // 4.25 becomes 2.55.
            if (hasFullSet) {
                damage       = stageDamage * 0.60f;
                weaknessAmp  = 0;
                slownessAmp  = 0;
            } else {
                // Each missing piece adds 0.5. Halfway with no pieces worn, 4.25 + 4 × 0.5 = 6.25,
                // and three or more missing pieces raise both effects to amplifier 1.
                int missing = (hasHelmet ? 0 : 1) + (hasChest ? 0 : 1)
                        + (hasLeg  ? 0 : 1) + (hasBoot  ? 0 : 1);
                damage       = stageDamage + missing * 0.5f;
                weaknessAmp  = missing >= 3 ? 1 : 0;
                slownessAmp  = missing >= 3 ? 1 : 0;
            }

            DamageSource src = player.m_9236_().m_269111_().m_269425_();
            player.m_6469_(src, damage);
            // Both effects last 140 ticks and are reapplied every 40, so they hold through the
            // emission and run out 140 ticks after the last hit.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_,  140, weaknessAmp, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 140, slownessAmp, false, false));
        }
    }

    // ══════════════════════════════════════════════════════════════════════
    //  ВСПОМОГАТЕЛЬНЫЕ
    // ══════════════════════════════════════════════════════════════════════

    private static void broadcastAll(TickEvent.ServerTickEvent event, String msg) {
        // Reaches only the players online on that tick.
        for (ServerPlayer player : event.getServer().m_6846_().m_11314_())
            player.m_213846_(Component.m_237113_(msg));
    }

    /**
     * Steps down from y 120 to 31, ignoring base's own y, and returns the first pos where m_46859_
     * is false at pos and true at pos.m_7494_(). It returns null if no y in that range qualifies.
     */
    private static BlockPos findSurface(ServerLevel level, BlockPos base) {
        for (int y = 120; y > 30; y--) {
            BlockPos pos = new BlockPos(base.m_123341_(), y, base.m_123343_());
            if (!level.m_46859_(pos) && level.m_46859_(pos.m_7494_()))
                return pos;
        }
        return null;
    }

    /**
     * Switches the client sky on at the warning, before the emission itself starts.
     */
    private static void triggerWarningPhase(MinecraftServer server) {
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            player.m_213846_(Component.m_237113_(
                    "§c⚠ Внимание! Скоро начнётся выброс! Найдите укрытие!"));
            player.m_213846_(Component.m_237113_(
                    "§7🔊 «Тревога! Сталкеры, внимание! Приближается выброс!»"));
        }
        EmissionNetwork.sendToAll(server,
                new EmissionSoundPacket(EmissionSoundPacket.Type.WARNING));
        EmissionNetwork.sendToAll(server, new EmissionSkyPacket(true));
    }

    /**
     * Read-only access to the phase flags for other classes.
     */
    public static boolean isEmissionActive() { return emissionActive; }
    public static boolean isSpawnActive()    { return spawnActive;    }

    /** Принудительно запускает предупреждение и отсчёт до выброса. */
    public static void forceStart(MinecraftServer server) {
        // ticksLeft starts just below WARNING_1, past the scan trigger at 3142, so the scan is
        // started here.
        if (!cacheReady && !scanning) beginScan();
        // After this, the next tick gives ticksLeft 2541, so the emission starts 2542 ticks after
        // the call.
        ticker      = 0;
        nextEmission = WARNING_1;
        triggerWarningPhase(server);
    }

    /** Принудительно останавливает выброс и спавн артефактов. */
    public static void forceStop(MinecraftServer server) {
        // ticker and nextEmission are left alone, so the regular countdown goes on from where it
        // stood.
        emissionActive = false;
        spawnActive    = false;
        cacheReady     = false;
        // Clearing scanning abandons a running scan; its partial lists stay until the next
        // beginScan clears them.
        scanning       = false;
        emissionDamageTicker = 0;
        EmissionNetwork.sendToAll(server, new EmissionSkyPacket(false));
        EmissionNetwork.sendToAll(server,
                new EmissionSoundPacket(EmissionSoundPacket.Type.STOP));
        for (ServerPlayer player : server.m_6846_().m_11314_())
            player.m_213846_(Component.m_237113_("§aВыброс остановлен администратором."));
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        // The static fields outlive a server stop within the same JVM, so every counter, flag and
        // list is reset here. Without this, a later start would resume mid-cycle.
        emissionActive = false;
        spawnActive    = false;
        cacheReady     = false;
        scanning       = false;
        // The first emission after a restart comes MIN_INTERVAL ticks after the start.
        nextEmission   = MIN_INTERVAL;
        ticker         = 0;
        emissionTicker = 0;
        spawnTicker    = 0;
        emissionDamageTicker = 0;
        cachedBioZonePoints.clear();
        cachedThermoZonePoints.clear();
        scanBio.clear();
        scanThermo.clear();
        BriteRen.LOGGER.info("[BriteRen] EmissionHandler сброшен при остановке сервера.");
    }
}
