/*
 * Owns a mutable list of BrowserElementTO; there is no setter, so callers add to the list that
 * getElements returns.
 */
package de.vw.exam.shared.ws1.model;

import de.vw.exam.shared.ws1.browser.BrowserElementTO;

import java.util.ArrayList;
import java.util.List;

public class GroupedBrowserElementTO {

	private List<BrowserElementTO> elements = new ArrayList<>();

	public List<BrowserElementTO> getElements() {
		return elements;
	}
}
