package de.vw.exam.shared.ws1.base;

/**
 * The model configuration of a session.
 */
public class ConfigurationTO {

	/**
	 * Null until set. Nothing here checks that it is non-empty or has any particular form.
	 */
	private String uuid;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
