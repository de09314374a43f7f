/*
 * Owns a mutable list of BranchBrowserTO entries that starts empty and is filled through
 * getBranches; there is no setter.
 */
package de.vw.exam.shared.ws1.vcontrol;

import de.vw.exam.shared.ws1.browser.BranchBrowserTO;

import java.util.ArrayList;
import java.util.List;

public class VCDomainBranchesTO {

	private List<BranchBrowserTO> branches = new ArrayList<>();

	public List<BranchBrowserTO> getBranches() {
		return branches;
	}
}
