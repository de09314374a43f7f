/*
 * A list of ElementKind values that starts empty and is filled through getTypes, since there is no
 * setter.
 */
package de.vw.exam.shared.ws1.searchreplace;

import de.vw.exam.shared.ws1.basetypes.ElementKind;

import java.util.ArrayList;
import java.util.List;

public class SRSearchQueryTO {

	private List<ElementKind> types = new ArrayList<>();

	public List<ElementKind> getTypes() {
		return types;
	}
}
