// The stand-in game: loads the mod as Forge does, runs the integrated server and the client in one JVM, and plays console verbs read from standard input.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import terrablender.api.Region;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotTypeMessage;

public class Game {
    private static final Logger LOGGER = LoggerFactory.getLogger("Loader");
    private static final float[] VANILLA_FOG = {0.62f, 0.75f, 1.0f};
    private static final float VANILLA_FOG_NEAR = 172.8f, VANILLA_FOG_FAR = 192.0f;

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.m_129783_();
    public final ServerPlayer player = new ServerPlayer(level, "Player");
    public final IEventBus modBus = new EventBus();
    public final IEventBus forgeBus = MinecraftForge.EVENT_BUS;
    private final Minecraft mc = Minecraft.m_91087_();
    private final BufferedImage frame = new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB);
    private final List<CreativeModeTab> tabs = new ArrayList<>();
    public final Set<ResourceLocation> biomes = new HashSet<>();
    private String modId;
    private int mouseX, mouseY;
    private float[] fogColor = VANILLA_FOG;
    private float fogNear = VANILLA_FOG_NEAR, fogFar = VANILLA_FOG_FAR, camYaw, camPitch, camRoll;
    private List<String> lastTooltip = List.of();

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Game game = new Game();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (!line.isBlank()) game.run(line.trim());
        }
        game.stop();
    }

    // ══ The start ═════════════════════════════════════════════

    public Game() throws Exception {
        Path root = Path.of(Game.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        loadMod(root);
        register();
        loadResources(root);
        startServer();
    }

    private void loadMod(Path root) throws Exception {
        Set<String> declared = new HashSet<>();
        // Only the modId keys are pulled from mods.toml with a pattern, and nothing else in the
        // file is parsed or checked, unlike Forge's loader, which reads it as TOML.
        Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(root.resolve("META-INF/mods.toml")));
        while (m.find()) declared.add(m.group(1));
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                classes.add(Class.forName(name, false, Game.class.getClassLoader()));
            }
        }
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod == null) continue;
            if (!declared.contains(mod.value()))
                throw new IllegalStateException("Mod " + mod.value() + " (" + c.getName() + ") is not declared in META-INF/mods.toml");
            modId = mod.value();
            // Every @Mod class gets a context on the one shared mod bus, and modId ends up as the
            // last one found, whereas Forge gives each mod its own bus.
            new FMLJavaModLoadingContext(modBus);
            LOGGER.info("Constructing mod {} ({})", modId, c.getName());
            c.getDeclaredConstructor().newInstance();
        }
        if (modId == null) throw new IllegalStateException("No @Mod class found");
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            // The subscriber's modid attribute is never compared with the loading mod, which Forge
            // checks before binding the class.
            if (sub == null || !List.of(sub.value()).contains(Dist.CLIENT)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(c);
            LOGGER.info("Subscribed {} to the {} bus", c.getName(), sub.bus());
        }
    }

    private void register() {
        // RegisterEvent fires only for these six registries, in this fixed order, while Forge
        // fires it for every registry.
        for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES,
                ForgeRegistries.MENU_TYPES, ForgeRegistries.SOUND_EVENTS, BuiltInRegistries.CREATIVE_MODE_TAB)) {
            modBus.post(new RegisterEvent(registry));
            long count = registry.getEntries().keySet().stream().filter(id -> id.getNamespace().equals(modId)).count();
            LOGGER.info("Registry {}: {} entries from {}", registry.getRegistryKey(), count, modId);
        }
        BuiltInRegistries.CREATIVE_MODE_TAB.getEntries().forEach((id, tab) -> { if (id.getNamespace().equals(modId)) tabs.add(tab); });
        // The setup events run one after another on this thread, where Forge dispatches them to
        // mods in parallel.
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new InterModEnqueueEvent());
        // Only register_type messages sent to curios are acted on, and any other message is
        // dropped.
        for (InterModComms.IMCMessage message : InterModComms.getMessages("curios")) {
            if (!message.method().equals("register_type")) continue;
            SlotTypeMessage slot = (SlotTypeMessage) message.messageSupplier().get();
            CuriosApi.registerSlotType(slot);
            LOGGER.info("Curios slot type {} (size {})", slot.getIdentifier(), slot.getSize());
        }
        // Queued setup work runs only here, after IMC enqueue, rather than at the end of each
        // stage as in Forge, so common-setup work still waits while client setup runs.
        ParallelDispatchEvent.WORK.forEach(Runnable::run);
        ParallelDispatchEvent.WORK.clear();
        for (SimpleChannel channel : NetworkRegistry.CHANNELS) LOGGER.info("Network channel {}", channel.getName());
        for (Region region : Regions.get()) LOGGER.info("Region {} ({}, weight {})", region.getName(), region.getType(), region.getWeight());
        for (String namespace : SurfaceRuleManager.OVERWORLD_RULES.keySet()) LOGGER.info("Surface rules for {}", namespace);
        LOGGER.info("Screens bound: {}", MenuScreens.SCREENS.size());
    }

    private void loadResources(Path root) throws Exception {
        JsonObject lang = json(root.resolve("assets/" + modId + "/lang/en_us.json"));
        lang.entrySet().forEach(e -> Language.TEXTS.put(e.getKey(), e.getValue().getAsString()));
        JsonObject sounds = json(root.resolve("assets/" + modId + "/sounds.json"));
        sounds.keySet().forEach(id -> SoundManager.KNOWN_EVENTS.add(new ResourceLocation(modId, id)));
        try (Stream<Path> files = Files.walk(root.resolve("data"))) {
            for (Path p : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                String namespace = root.resolve("data").relativize(p).getName(0).toString();
                ResourceLocation id = new ResourceLocation(namespace, p.getFileName().toString().replace(".json", ""));
                JsonObject data = json(p);
                if (p.getParent().endsWith("worldgen/biome")) biomes.add(id);
                // A tag file in a folder below tags/items is skipped, unlike vanilla, which names
                // such a tag by its path under that folder.
                if (!p.getParent().endsWith("tags/items")) continue;
                Set<ResourceLocation> items = new HashSet<>();
                // Each value is read as a plain item id, so a #tag reference or an object entry
                // fails here and the replace flag is ignored, whereas vanilla accepts all three.
                for (JsonElement e : data.getAsJsonArray("values")) items.add(new ResourceLocation(e.getAsString()));
                ItemTags.LOADED.put(id, items);
            }
        }
        LOGGER.info("Loaded {} lang entries, {} sound events, {} item tags, {} biomes", lang.size(), sounds.size(), ItemTags.LOADED.size(), biomes.size());
        // Biome files are looked for only under the mod's own data folder, so a region handing out
        // a vanilla biome fails here although the game would accept it.
        for (ResourceKey<Biome> key : Regions.biomes()) {
            if (!biomes.contains(key.location())) throw new IllegalStateException("Unknown biome " + key.location() + " handed out by a region");
        }
    }

    private static JsonObject json(Path path) throws Exception {
        return JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void startServer() {
        player.setPos(0.5, 65, 0.5);
        server.m_6846_().m_11314_().add(player);
        mc.f_91073_ = level;
        mc.f_91074_ = player;
        forgeBus.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        for (SimpleChannel channel : NetworkRegistry.CHANNELS) {
            if (!channel.acceptsOwnVersion()) throw new IllegalStateException("Channel " + channel.getName() + " rejects its own version");
        }
        forgeBus.post(new PlayerEvent.PlayerLoggedInEvent(player));
        LOGGER.info("Player logged in");
    }

    public void stop() {
        forgeBus.post(new ServerStoppingEvent());
        LOGGER.info("Server stopped");
    }

    // ══ One tick ══════════════════════════════════════════════

    public void tick() {
        forgeBus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
        forgeBus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
        level.tickBlockEntities();
        forgeBus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        player.tick();
        forgeBus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        for (Entity e : new ArrayList<>(level.getEntities())) {
            e.tick();
            // Pickup is a plain distance test of one block, not vanilla's check of the item's box
            // against the player's box grown by one block sideways and half a block up and down.
            if (e instanceof ItemEntity item && !item.hasPickUpDelay() && item.distanceTo(player) <= 1.0f) {
                String name = describe(item.getItem());
                player.m_150109_().m_36054_(item.getItem());
                if (item.getItem().m_41619_()) {
                    level.removeEntity(item);
                    System.out.println("[pickup] " + name);
                }
            }
        }
        if (player.containerMenu != null) {
            if (!player.containerMenu.m_6875_(player)) mc.setScreen(null);
            else if (mc.screen instanceof AbstractContainerScreen<?> screen) player.containerMenu.copyTo(screen.getMenu());
        }
        forgeBus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        forgeBus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        renderFrame();
    }

    private void renderFrame() {
        ViewportEvent.ComputeFogColor color = new ViewportEvent.ComputeFogColor(VANILLA_FOG[0], VANILLA_FOG[1], VANILLA_FOG[2]);
        forgeBus.post(color);
        fogColor = new float[]{color.getRed(), color.getGreen(), color.getBlue()};
        ViewportEvent.RenderFog fog = new ViewportEvent.RenderFog(VANILLA_FOG_NEAR, VANILLA_FOG_FAR);
        boolean changed = forgeBus.post(fog);
        fogNear = changed ? fog.getNearPlaneDistance() : VANILLA_FOG_NEAR;
        fogFar = changed ? fog.getFarPlaneDistance() : VANILLA_FOG_FAR;
        // Pitch and roll go in as zero whatever way the player looks, where the game passes the
        // camera's real pitch.
        ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(player.m_146908_(), 0, 0);
        forgeBus.post(angles);
        camYaw = angles.getYaw();
        camPitch = angles.getPitch();
        camRoll = angles.getRoll();

        GuiGraphics g = new GuiGraphics(frame);
        int rgb = 0xFF000000 | (int) (fogColor[0] * 255) << 16 | (int) (fogColor[1] * 255) << 8 | (int) (fogColor[2] * 255);
        g.m_280509_(0, 0, frame.getWidth(), frame.getHeight(), rgb);
        int hotbarX = frame.getWidth() / 2 - 91, hotbarY = frame.getHeight() - 22;
        g.m_280509_(hotbarX, hotbarY, hotbarX + 182, hotbarY + 22, 0xC0000000);
        for (int i = 0; i < 9; i++) {
            if (i == player.m_150109_().selected) g.m_280509_(hotbarX + i * 20, hotbarY, hotbarX + i * 20 + 22, hotbarY + 22, 0xFFFFFFFF);
            g.m_280509_(hotbarX + 1 + i * 20, hotbarY + 1, hotbarX + 21 + i * 20, hotbarY + 21, 0xFF303030);
            g.renderItem(mc.f_91062_, player.m_150109_().getItem(i), hotbarX + 3 + i * 20, hotbarY + 3);
        }
        forgeBus.post(new RenderGuiOverlayEvent.Post(VanillaGuiOverlay.HOTBAR.type(), g));
        forgeBus.post(new RenderGuiEvent.Post(g));
        if (mc.screen != null) mc.screen.m_88315_(g, mouseX, mouseY, 0);
        lastTooltip = g.tooltip;
    }

    // ══ Console verbs ═════════════════════════════════════════

    public void run(String line) throws Exception {
        String[] a = line.split(" +");
        switch (a[0]) {
            case "tick" -> { for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) tick(); }
            case "tabs" -> tabs();
            case "pick" -> pick(Integer.parseInt(a[1]), Integer.parseInt(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 1);
            case "slot" -> player.m_150109_().selected = Integer.parseInt(a[1]);
            case "inv" -> inventory();
            case "use" -> use(a);
            case "equip" -> equip(a[1]);
            case "drop" -> drop();
            case "tp" -> {
                player.setPos(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                if (a.length > 4) player.setYRot(Float.parseFloat(a[4]));
            }
            case "locate" -> locate(a[1]);
            case "mouse" -> { mouseX = Integer.parseInt(a[1]); mouseY = Integer.parseInt(a[2]); }
            case "click" -> click(a);
            case "close" -> mc.setScreen(null);
            case "tooltip" -> tooltip();
            case "screenshot" -> {
                renderFrame();
                ImageIO.write(frame, "png", new File(a[1]));
                System.out.println("Saved " + a[1]);
            }
            case "status" -> status();
            case "items" -> items();
            default -> {
                if (!line.startsWith("/")) System.out.println("Unknown verb: " + a[0]);
                else server.getCommands().performPrefixedCommand(new CommandSourceStack(server, player, 4), line);
            }
        }
    }

    private static String describe(ItemStack stack) {
        if (stack.m_41619_()) return "-";
        String name = Font.strip(stack.m_41786_().getString());
        return stack.m_41613_() > 1 ? name + " x" + stack.m_41613_() : name;
    }

    private void tabs() {
        for (int t = 0; t < tabs.size(); t++) {
            List<ItemStack> items = tabs.get(t).getDisplayItems();
            System.out.println("Tab " + (t + 1) + ": " + tabs.get(t).getDisplayName().getString() + " (" + items.size() + " items)");
            for (int i = 0; i < items.size(); i++) System.out.println("  " + (i + 1) + ". " + describe(items.get(i)));
        }
    }

    private void pick(int tab, int index, int count) {
        ItemStack stack = tabs.get(tab - 1).getDisplayItems().get(index - 1);
        stack.setCount(count);
        player.m_150109_().setItem(player.m_150109_().selected, stack);
        System.out.println("Hotbar " + player.m_150109_().selected + ": " + describe(stack));
    }

    private void inventory() {
        var inv = player.m_150109_();
        StringBuilder hotbar = new StringBuilder("Hotbar:");
        for (int i = 0; i < 9; i++) hotbar.append(i == inv.selected ? " >" : "  ").append(i).append(": ").append(describe(inv.getItem(i)));
        System.out.println(hotbar);
        for (int i = 9; i < 36; i++) if (!inv.getItem(i).m_41619_()) System.out.println("Inventory " + i + ": " + describe(inv.getItem(i)));
        for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET))
            System.out.println("Armour " + slot.name().toLowerCase() + ": " + describe(player.m_6844_(slot)));
        System.out.println("Offhand: " + describe(inv.offhand));
        IItemHandlerModifiable curios = CuriosApi.getCuriosHelper().getEquippedCurios(player).resolve().orElseThrow();
        for (String id : CuriosApi.SLOT_TYPES.keySet())
            System.out.println("Curios " + id + ": " + describe(curios.getStackInSlot(CuriosApi.firstIndex(id))));
    }

    private void use(String[] a) {
        var inv = player.m_150109_();
        var before = mc.screen;
        if (a.length == 1) {
            inv.setItem(inv.selected, inv.getSelected().m_41720_() == null ? ItemStack.f_41583_
                    : inv.getSelected().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).getObject());
        } else {
            BlockPos pos = new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
            BlockState state = level.getBlockState(pos);
            if (!state.isAir()) {
                state.getBlock().use(state, level, pos, player, InteractionHand.MAIN_HAND);
            } else if (inv.getSelected().m_41720_() instanceof BlockItem blockItem) {
                // The block's default state is set directly, skipping the item's own placement
                // code, the state it would pick from the placement context, and its sound.
                level.setBlock(pos, blockItem.getBlock().m_49966_());
                inv.getSelected().shrink(1);
                System.out.println("Placed " + blockItem.getBlock() + " at " + pos);
            } else {
                System.out.println("Nothing to use at " + pos);
            }
        }
        if (mc.screen != null && mc.screen != before) System.out.println("[screen] " + mc.screen.getTitle().getString());
    }

    private void equip(String target) {
        var inv = player.m_150109_();
        ItemStack held = inv.getSelected();
        IItemHandlerModifiable curios = CuriosApi.getCuriosHelper().getEquippedCurios(player).resolve().orElseThrow();
        EquipmentSlot armour = switch (target) {
            case "head" -> EquipmentSlot.HEAD;
            case "chest" -> EquipmentSlot.CHEST;
            case "legs" -> EquipmentSlot.LEGS;
            case "feet" -> EquipmentSlot.FEET;
            default -> null;
        };
        int curio = armour == null ? CuriosApi.firstIndex(target) : -1;
        if (armour == null && curio < 0) {
            System.out.println("No slot " + target);
            return;
        }
        boolean fits = held.m_41619_() || (armour != null
                ? held.m_41720_() instanceof ArmorItem piece && piece.getType().getSlot() == armour
                : CuriosApi.isValid(target, held));
        if (!fits) {
            System.out.println("The " + target + " slot does not take " + describe(held));
            return;
        }
        ItemStack worn = armour != null ? inv.getArmor(armour) : curios.getStackInSlot(curio);
        if (armour != null) inv.setArmor(armour, held);
        else curios.setStackInSlot(curio, held);
        inv.setItem(inv.selected, worn);
        System.out.println("Worn in " + target + ": " + describe(held) + "; in hand: " + describe(worn));
    }

    private void drop() {
        var inv = player.m_150109_();
        ItemStack held = inv.getSelected();
        if (held.m_41619_()) return;
        double yaw = Math.toRadians(player.m_146908_());
        // The item appears two blocks ahead at foot height with no motion, unlike the game's
        // throw, which starts at eye level and gives the item speed.
        ItemEntity entity = new ItemEntity(level, player.m_20182_().f_82479_ - Math.sin(yaw) * 2,
                player.m_20182_().y, player.m_20182_().f_82481_ + Math.cos(yaw) * 2, held);
        entity.m_32010_(40);
        level.m_7967_(entity);
        inv.setItem(inv.selected, ItemStack.f_41583_);
        System.out.println("Dropped " + describe(held));
    }

    private void locate(String id) {
        ResourceLocation wanted = new ResourceLocation(id);
        int px = player.m_20183_().m_123341_(), pz = player.m_20183_().m_123343_();
        // Only columns are sampled, with height ignored, on square rings 32 blocks apart, whereas
        // the game's biome search also samples heights.
        for (int r = 0; r <= 6400; r += 32) {
            for (int dx = -r; dx <= r; dx += 32) {
                for (int dz = -r; dz <= r; dz += 32) {
                    if (Math.max(Math.abs(dx), Math.abs(dz)) != r) continue;
                    ResourceKey<Biome> biome = Regions.getBiome(px + dx, pz + dz);
                    if (biome.location().equals(wanted)) {
                        System.out.printf("The nearest %s is at [%d, ~, %d] (%d blocks away)%n", id, px + dx, pz + dz,
                                (int) Math.sqrt((double) dx * dx + (double) dz * dz));
                        return;
                    }
                }
            }
        }
        System.out.println("Could not find a biome of type " + id + " within reasonable distance");
    }

    private void click(String[] a) {
        mouseX = Integer.parseInt(a[1]);
        mouseY = Integer.parseInt(a[2]);
        if (mc.screen == null) {
            System.out.println("No screen is open");
            return;
        }
        renderFrame();
        mc.screen.mouseClicked(mouseX, mouseY, a.length > 3 && a[3].equals("shift"));
        if (player.containerMenu != null && !player.containerMenu.getCarried().m_41619_())
            System.out.println("Carried: " + describe(player.containerMenu.getCarried()));
    }

    private void tooltip() {
        List<String> lines = new ArrayList<>();
        if (mc.screen == null) {
            if (!player.m_21205_().m_41619_())
                for (Component c : player.m_21205_().getTooltipLines(player, TooltipFlag.NORMAL)) lines.add(Font.strip(c.getString()));
        } else {
            renderFrame();
            lines = lastTooltip;
        }
        if (lines.isEmpty()) System.out.println("(no tooltip)");
        lines.forEach(l -> System.out.println("  " + l));
    }

    private void status() {
        var pos = player.m_20182_();
        BlockPos feet = player.m_20183_();
        System.out.printf("Position: %.2f %.2f %.2f, yaw %.1f%n", pos.f_82479_, pos.y, pos.f_82481_, player.m_146908_());
        System.out.println("Biome: " + level.getBiome(feet).key() + ", ground: "
                + level.getBlockState(new BlockPos(feet.m_123341_(), feet.m_123342_() - 1, feet.m_123343_())));
        System.out.printf("Health: %.2f/%.2f, food: %d%n", player.getHealth(), player.getMaxHealth(), player.getFoodData().getFoodLevel());
        System.out.printf("Speed: %.4f, damage: %.2f%n", player.getAttribute(Attributes.MOVEMENT_SPEED).getValue(),
                player.getAttribute(Attributes.ATTACK_DAMAGE).getValue());
        List<String> effects = new ArrayList<>();
        for (MobEffectInstance e : player.getActiveEffects()) effects.add(e.toString());
        System.out.println("Effects: " + (effects.isEmpty() ? "none" : String.join(", ", effects)) + "; fire: " + player.getRemainingFireTicks());
        System.out.printf("Fog colour: %.3f %.3f %.3f, fog distances: %.1f-%.1f%n", fogColor[0], fogColor[1], fogColor[2], fogNear, fogFar);
        System.out.printf("Camera: yaw %.3f, pitch %.3f, roll %.3f%n", camYaw, camPitch, camRoll);
    }

    private void items() {
        int n = 0;
        for (Entity e : level.getEntities()) {
            if (!(e instanceof ItemEntity item)) continue;
            n++;
            var p = item.m_20182_();
            System.out.printf("%s %s at %.1f %.1f %.1f in %s%n", describe(item.getItem()),
                    item.getItem().m_41782_() ? item.getItem().m_41783_() : "{}", p.f_82479_, p.y, p.f_82481_, level.getBiome(item.m_20183_()).key());
        }
        System.out.println(n + " item(s) on the ground");
    }
}
