/*
 * Fabric data generation entrypoint that creates no packs or providers.
 */
package com.elvoto.client;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class InteractionCorrupterDataGenerator implements DataGeneratorEntrypoint {
	/**
	 * Invoked for data generation runs; the generator argument goes unused.
	 */
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		// ä½•ã‚‚ã—ãªã„
	}
}
