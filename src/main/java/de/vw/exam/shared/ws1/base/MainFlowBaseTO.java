/*
 * Adds an ElementKind type to the id inherited from ObjectTO; type stays null until set.
 */
package de.vw.exam.shared.ws1.base;

import de.vw.exam.shared.ws1.basetypes.ElementKind;

public class MainFlowBaseTO extends ObjectTO {

	private ElementKind type;

	public ElementKind getType() {
		return type;
	}

	public void setType(ElementKind type) {
		this.type = type;
	}
}
