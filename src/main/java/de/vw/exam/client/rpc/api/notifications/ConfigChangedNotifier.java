package de.vw.exam.client.rpc.api.notifications;

import de.vw.exam.shared.ws1.base.ConfigurationTO;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the registered listeners when the session's model configuration changed; null after a logout.
 */
public final class ConfigChangedNotifier {

	/**
	 * Told when the session's model configuration changed; null after a logout.
	 */
	public interface ConfigChangedListener {
		void notifyConfigChanged(ConfigurationTO configuration);
	}

	/**
	 * Copy-on-write: notification walks a snapshot, so listeners may add or remove themselves
	 * mid-notification without error.
	 */
	private static final List<ConfigChangedListener> LISTENERS = new CopyOnWriteArrayList<>();

	private ConfigChangedNotifier() {
	}

	public static void addListener(ConfigChangedListener listener) {
		LISTENERS.add(listener);
	}

	public static void removeListener(ConfigChangedListener listener) {
		LISTENERS.remove(listener);
	}

	/**
	 * Runs listeners synchronously on the caller's thread; one that throws leaves the rest
	 * uncalled.
	 */
	public static void notifyConfigChanged(ConfigurationTO configuration) {
		for (ConfigChangedListener listener : LISTENERS) {
			listener.notifyConfigChanged(configuration);
		}
	}
}
