/*
 * A plain holder for a user's name and domain strings; neither is checked, and both stay null
 * until set.
 */
package de.vw.exam.shared.ws1.browser;

/**
 * A user.
 */
public class UserBrowserTO {

	private String name;

	private String domain;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}
}
