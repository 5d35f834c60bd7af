/*
 * Fabric client entrypoint whose initialization hook performs no client-side setup.
 */
package com.elvoto.client;

import net.fabricmc.api.ClientModInitializer;

public class InteractionCorrupterClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// ä½•ã‚‚ã—ãªã„
	}
}
