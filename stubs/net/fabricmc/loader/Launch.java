/*
 * Boots Mixin with this class as its host service, runs the mod's entrypoints, then plays console
 * sessions. Unlike Fabric Loader, it reads a single fabric.mod.json from the parent class path and
 * transforms only classes in the lorsato, net.minecraft and net.fabricmc.fabric packages.
 */
package net.fabricmc.loader;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;

import com.google.gson.*;

import net.fabricmc.api.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

/** Stand-in for Fabric Loader, as a client; Sponge Mixin's host service too. */
public class Launch extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
	private static final ClassLoader PARENT = Launch.class.getClassLoader();
	private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
	private static IMixinTransformer transformer;

	/** Loads the game, Fabric API and the mod through the Mixin transformer. */
	private static final ClassLoader GAME = new ClassLoader(PARENT) {
		@Override
		protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			if (!name.matches("(lorsato|net\\.minecraft|net\\.fabricmc\\.fabric)\\..*")) {
				return super.loadClass(name, resolve);
			}
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
				loaded = defineClass(name, bytes, 0, bytes.length);
			}
			return loaded;
		}
	};

	public static void main(String[] args) throws Exception {
		boot();
		play(System.in, System.out);
	}

	/** Once a JVM: Mixin, then the mod's entrypoints. */
	public static void boot() throws Exception {
		JsonObject mod = new JsonParser().parse(new InputStreamReader(PARENT.getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		for (JsonElement config : mod.getAsJsonArray("mixins")) {
			Mixins.addConfiguration(config.getAsString());
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, Phase.INIT);
		gotoPhase.invoke(null, Phase.DEFAULT);
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		// Entrypoints must be plain class-name strings; Fabric Loader also accepts objects that
		// name an adapter, which getAsString rejects here.
		for (JsonElement main : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) create(main)).onInitialize();
		}
		for (JsonElement client : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) create(client)).onInitializeClient();
		}
	}

	private static Object create(JsonElement entrypoint) throws ReflectiveOperationException {
		return Class.forName(entrypoint.getAsString(), true, GAME).getConstructor().newInstance();
	}

	/** A new game session. */
	public static void play(InputStream in, PrintStream out) throws Exception {
		Class.forName("net.minecraft.GameConsole", true, GAME).getMethod("run", InputStream.class, PrintStream.class).invoke(null, in, out);
	}

	private static byte[] bytes(String name) throws ClassNotFoundException {
		InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class");
		if (in == null) {
			throw new ClassNotFoundException(name);
		}
		try (in) {
			return in.readAllBytes();
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	@Override
	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory factory) {
			transformer = factory.createTransformer();
		}
		super.offer(internal);
	}

	@Override public String getName() { return "Launch"; }
	@Override public boolean isValid() { return true; }
	@Override public IClassProvider getClassProvider() { return this; }
	@Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
	@Override public ITransformerProvider getTransformerProvider() { return null; }
	@Override public IClassTracker getClassTracker() { return null; }
	@Override public IMixinAuditTrail getAuditTrail() { return null; }
	@Override public Collection<String> getPlatformAgents() { return List.of(); }
	@Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	@Override public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }
	@Override protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }

	@Override public URL[] getClassPath() { return new URL[0]; }
	@Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
	@Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, GAME); }
	@Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, PARENT); }

	@Override public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
	@Override public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }

	@Override
	public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws ClassNotFoundException {
		ClassNode node = new ClassNode();
		new ClassReader(bytes(name)).accept(node, readerFlags);
		return node;
	}

	private record Key(String name) implements IPropertyKey {
	}

	@Override public IPropertyKey resolveKey(String name) { return new Key(name); }
	@Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
	@Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	@SuppressWarnings("unchecked")
	@Override public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
	@Override public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(PROPERTIES.get(key), fallback); }
}
