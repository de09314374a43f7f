/*
 * Owns a mutable list of DomainBaselineBrowserTO entries that starts empty and is filled through
 * getBaselines, as there is no setter.
 */
package de.vw.exam.shared.ws1.vcontrol;

import de.vw.exam.shared.ws1.browser.DomainBaselineBrowserTO;

import java.util.ArrayList;
import java.util.List;

public class VCBranchBaselinesTO {

	private List<DomainBaselineBrowserTO> baselines = new ArrayList<>();

	public List<DomainBaselineBrowserTO> getBaselines() {
		return baselines;
	}
}
