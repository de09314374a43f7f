package de.vw.exam.shared.ws1.basetypes.devel;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for server ids.
 */
public final class IdUtil {

	/**
	 * Holds only static helpers and is never instantiated.
	 */
	private IdUtil() {
	}

	/**
	 * @return true when the id is missing or empty
	 */
	public static boolean isNull(String id) {
		// "" counts as missing, just like null. A blank id such as " " is not empty and counts as
		// present.
		return id == null || id.isEmpty();
	}

	/**
	 * @return a new list holding just the given id
	 */
	public static List<String> asXMLList1(String id) {
		// Returns a fresh, mutable list each call, so callers may add to it. A null id is stored
		// as a null entry, not left out, so the list always has size 1.
		List<String> list = new ArrayList<>(1);
		list.add(id);
		return list;
	}
}
