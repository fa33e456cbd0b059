// Stand-in for Minecraft 26.1's launcher with Fabric Loader and Mixin: loads the mod as they would,
// then plays the session on standard input, a command a line (see the README).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundSetTimePacket;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Main {
    private static final ClientPacketListener LISTENER = new ClientPacketListener();

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) run(line.trim());
        }
    }

    /**
     * Weaves the client mixins into Connection, then creates and calls the entrypoints; returns them.
     */
    public static List<Object> start() throws Exception {
        JsonObject mod = read("fabric.mod.json");
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = read(config.getAsString());
            for (JsonElement name : mixins.getAsJsonArray("client")) {
                weave(Class.forName(mixins.get("package").getAsString() + "." + name.getAsString()));
            }
        }
        List<Object> entrypoints = new ArrayList<>();
        for (String kind : new String[] {"main", "client"}) {
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                // Both interfaces are checked whatever the entrypoint's kind, so a class listed
                // under main that also implements ClientModInitializer gets onInitializeClient
                // too. Fabric Loader calls only the method of the kind the class is listed under.
                if (entrypoint instanceof ModInitializer main) main.onInitialize();
                if (entrypoint instanceof ClientModInitializer client) client.onInitializeClient();
                entrypoints.add(entrypoint);
            }
        }
        return entrypoints;
    }

    /**
     * Has Connection.genericsFtw call first each @Inject handler for it of a @Mixin(Connection.class).
     * @Mixin is kept in the class file only, so it is read from there.
     */
    private static void weave(Class<?> mixin) throws IOException {
        ClassNode node = new ClassNode();
        try (InputStream bytes = mixin.getResourceAsStream(mixin.getSimpleName() + ".class")) {
            new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE);
        }
        // Only @Mixin classes naming Connection are woven, and only into genericsFtw, whereas
        // Mixin itself applies injections to any target class and method.
        for (AnnotationNode annotation : node.invisibleAnnotations) {
            if (!annotation.desc.equals(Type.getDescriptor(Mixin.class))
                    || !((List<?>) annotation.values.get(1)).contains(Type.getType(Connection.class))) continue;
            for (Method method : mixin.getDeclaredMethods()) {
                Inject inject = method.getAnnotation(Inject.class);
                // The @At of a handler is never read: every matching handler runs at the start of
                // genericsFtw, whereas Mixin places each one by its injection point.
                if (inject == null || !Arrays.asList(inject.method()).contains("genericsFtw")) continue;
                method.setAccessible(true);
                Connection.HEAD_INJECTIONS.add((packet, listener) -> {
                    try {
                        method.invoke(null, packet, listener, new CallbackInfo("genericsFtw", false));
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                });
            }
        }
    }

    private static JsonObject read(String resource) throws IOException {
        try (InputStream json = Main.class.getClassLoader().getResourceAsStream(resource)) {
            return JsonParser.parseReader(new InputStreamReader(json)).getAsJsonObject();
        }
    }

    /**
     * Draws every registered HUD element on a new GuiGraphicsExtractor and returns it.
     */
    public static GuiGraphicsExtractor frame() {
        GuiGraphicsExtractor context = new GuiGraphicsExtractor();
        HudElementRegistry.ELEMENTS.values().forEach(element -> element.render(context, new DeltaTracker() {}));
        return context;
    }

    public static void run(String command) throws InterruptedException {
        Minecraft mc = Minecraft.getInstance();
        switch (command.split(" ")[0]) {
            case "join" -> {
                mc.player = new LocalPlayer();
                mc.level = new ClientLevel();
                ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(LISTENER, new PacketSender() {}, mc);
            }
            case "leave" -> {
                ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(LISTENER, mc);
                mc.player = null;
                mc.level = null;
            }
            case "time" -> Connection.genericsFtw(new ClientboundSetTimePacket(), LISTENER);
            case "wait" -> Thread.sleep(Long.parseLong(command.substring(5).trim()));
            case "f1" -> mc.options.hideGui = !mc.options.hideGui;
            case "frame" -> {
                List<GuiGraphicsExtractor.Draw> draws = frame().draws;
                if (draws.isEmpty()) System.out.println("nothing drawn");
                draws.forEach(draw -> System.out.printf("%s \"%s\" at %.1f,%.1f to %.1f,%.1f color %08x shadow %b%n", draw.kind(),
                        draw.text(), draw.from().x, draw.from().y, draw.to().x, draw.to().y, draw.color(), draw.shadow()));
            }
            default -> System.out.println("unknown command: " + command);
        }
    }
}
