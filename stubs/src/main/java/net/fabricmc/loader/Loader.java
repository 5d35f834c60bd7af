// Stand-in for Fabric Loader. As a java agent it applies every mod's Mixin configs with the real Mixin
// library; invoke then creates and calls the entrypoints that each fabric.mod.json lists under a key.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.util.IConsumer;

public final class Loader {
	/** Handed over by Mixin to the service while it boots. */
	static IMixinTransformerFactory transformerFactory;
	static IConsumer<Phase> phaseConsumer;

	public static void premain(String args, Instrumentation instrumentation) throws IOException {
		MixinBootstrap.init();
		// A mod whose json lacks a mixins array throws a NullPointerException here; in Fabric
		// Loader the field is optional.
		for (JsonObject mod : mods())
			for (JsonElement config : mod.getAsJsonArray("mixins"))
				Mixins.addConfiguration(config.getAsString());
		phaseConsumer.accept(Phase.DEFAULT);
		IMixinTransformer transformer = (IMixinTransformer) transformerFactory.createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (name == null || !name.startsWith("net/minecraft/")) return null;
				String className = name.replace('/', '.');
				return transformer.transformClassBytes(className, className, bytes);
			}
		});
	}

	/** Creates each entrypoint that the mods list under key, and calls it. */
	public static <T> void invoke(String key, Class<T> type, Consumer<T> call) throws IOException, ReflectiveOperationException {
		// Each entry must be a class name string with a public no-argument constructor, and a mod
		// without the key throws. Fabric Loader also accepts object entries and skips such mods.
		for (JsonObject mod : mods())
			for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(key))
				call.accept(type.cast(Class.forName(entrypoint.getAsString()).getConstructor().newInstance()));
	}

	private static List<JsonObject> mods() throws IOException {
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json")))
			try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				mods.add(new Gson().fromJson(reader, JsonObject.class));
			}
		return mods;
	}
}
