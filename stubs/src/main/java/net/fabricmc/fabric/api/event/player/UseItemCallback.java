// Stand-in for Fabric API's callback when a player uses the item in a hand.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface UseItemCallback {
	Event<UseItemCallback> EVENT = new Event<>(listeners -> (player, world, hand) ->
		Event.firstResult(listeners, listener -> listener.interact(player, world, hand)));

	InteractionResult interact(Player player, Level world, InteractionHand hand);
}
