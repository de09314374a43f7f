/*
 * Owns a mutable list of PMLoadedParameterSetTO that starts empty and is filled through
 * getParameterSets, as there is no setter.
 */
package de.vw.exam.shared.ws1.parameter;

import java.util.ArrayList;
import java.util.List;

public class PMParameterManagedElementCTO {

	private List<PMLoadedParameterSetTO> parameterSets = new ArrayList<>();

	public List<PMLoadedParameterSetTO> getParameterSets() {
		return parameterSets;
	}
}
