package de.vw.exam.shared.ws1.devel;

import de.vw.exam.shared.ws1.types.ElementVersionIdTO;

/**
 * Helpers that wrap ids in transfer objects.
 */
public final class IdUtilTO {

	/**
	 * Holds only static helpers and is never instantiated.
	 */
	private IdUtilTO() {
	}

	/**
	 * @return the latest version of the element with the given id
	 */
	public static ElementVersionIdTO asEVI(String elementId) {
		// Sets only the element id. Per the method doc, an ElementVersionIdTO with nothing else
		// set names the latest version.
		ElementVersionIdTO evi = new ElementVersionIdTO();
		evi.setElementId(elementId);
		return evi;
	}
}
