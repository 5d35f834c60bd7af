// Stand-in for Fabric API's data generator: it holds no providers, so a run writes nothing.
package net.fabricmc.fabric.api.datagen.v1;

/**
 * Empty here; Fabric API's generator creates packs and runs providers.
 */
public class FabricDataGenerator {
}
