package de.vw.exam.shared.ws1.types;

/**
 * Names the version of an element to load.
 */
public class ElementVersionIdTO {

	private String elementId;

	public String getElementId() {
		return elementId;
	}

	public void setElementId(String elementId) {
		this.elementId = elementId;
	}
}
