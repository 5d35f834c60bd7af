// Stand-in for Minecraft's server: the levels it runs, on the thread that made it, and the tasks that
// other threads hand to that thread.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
	private final List<ServerLevel> levels = new ArrayList<>();
	private final Thread thread = Thread.currentThread();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public List<ServerLevel> getAllLevels() {
		return levels;
	}

	public boolean isSameThread() {
		return Thread.currentThread() == thread;
	}

	/**
	 * Always queues, even on the server thread, where Minecraft may run it at once.
	 */
	public void execute(Runnable task) {
		tasks.add(task);
	}

	/** Runs the tasks handed in so far, as a server tick does. */
	public void runAllTasks() {
		for (Runnable task; (task = tasks.poll()) != null; )
			task.run();
	}
}
