// Stand-in for Fabric API's event: listeners in registration order, joined by the invoker that the event is made with.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.world.InteractionResult;

public class Event<T> {
	private final List<T> listeners = new ArrayList<>();
	private final Function<List<T>, T> invokerFactory;

	public Event(Function<List<T>, T> invokerFactory) {
		this.invokerFactory = invokerFactory;
	}

	public void register(T listener) {
		listeners.add(listener);
	}

	/**
	 * Builds a new invoker over the live list on every call, where Fabric API keeps one and
	 * rebuilds it on register.
	 */
	public T invoker() {
		return invokerFactory.apply(listeners);
	}

	/** The first result that isn't PASS wins, else PASS. */
	public static <T> InteractionResult firstResult(List<T> listeners, Function<T, InteractionResult> call) {
		for (T listener : listeners) {
			InteractionResult result = call.apply(listener);
			if (result != InteractionResult.PASS) return result;
		}
		return InteractionResult.PASS;
	}
}
