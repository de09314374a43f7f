package de.vw.exam.client.utilities.util.user;

/**
 * The user that this client runs for.
 */
public class UserInfo {

	private final String name;

	/**
	 * Kept as given, so it is null whenever Login finds no USERDOMAIN.
	 */
	private final String domain;

	public UserInfo(String name, String domain) {
		this.name = name;
		this.domain = domain;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return the user's domain, or null when there is none
	 */
	public String getDomain() {
		return domain;
	}
}
