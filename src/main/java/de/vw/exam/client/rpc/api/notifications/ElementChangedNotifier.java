package de.vw.exam.client.rpc.api.notifications;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the registered listeners when the server accepted a save of an element's details.
 */
public final class ElementChangedNotifier {

	/**
	 * Told when the server accepted a save of an element's details.
	 */
	public interface ElementChangedListener {
		void notifyElementDetailsModified(Object element);
	}

	private static final List<ElementChangedListener> LISTENERS = new CopyOnWriteArrayList<>();

	private ElementChangedNotifier() {
	}

	public static void addListener(ElementChangedListener listener) {
		// Adding the same listener twice makes it called twice; remove drops only one occurrence.
		LISTENERS.add(listener);
	}

	public static void removeListener(ElementChangedListener listener) {
		LISTENERS.remove(listener);
	}

	/**
	 * A listener added during this loop misses the current event, since the loop walks a snapshot.
	 */
	public static void notifyElementDetailsModified(Object element) {
		for (ElementChangedListener listener : LISTENERS) {
			listener.notifyElementDetailsModified(element);
		}
	}
}
