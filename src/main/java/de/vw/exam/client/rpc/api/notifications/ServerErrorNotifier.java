package de.vw.exam.client.rpc.api.notifications;

import de.vw.exam.shared.ws1.types.Fault;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the registered listeners of every fault the server answered with.
 */
public final class ServerErrorNotifier {

	/**
	 * Told of every fault the server answered with.
	 */
	public interface ServerErrorListener {
		void notifyServerThrows(Fault fault);
	}

	/**
	 * Copy-on-write, so listeners can be added or removed while a notification runs.
	 */
	private static final List<ServerErrorListener> LISTENERS = new CopyOnWriteArrayList<>();

	private ServerErrorNotifier() {
	}

	public static void addListener(ServerErrorListener listener) {
		LISTENERS.add(listener);
	}

	public static void removeListener(ServerErrorListener listener) {
		LISTENERS.remove(listener);
	}

	/**
	 * Synchronous and in registration order; an exception from one listener leaves the later ones
	 * uncalled.
	 */
	public static void notifyServerThrows(Fault fault) {
		for (ServerErrorListener listener : LISTENERS) {
			listener.notifyServerThrows(fault);
		}
	}
}
