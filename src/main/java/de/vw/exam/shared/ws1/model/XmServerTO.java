/*
 * Three plain strings describing the server a session runs on: its name, software version and
 * greeting. Each stays null until its setter is called, and none is checked.
 */
package de.vw.exam.shared.ws1.model;

/**
 * The model server a session runs on.
 */
public class XmServerTO {

	private String serverName;

	private String softwareVersion;

	private String greeting;

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getSoftwareVersion() {
		return softwareVersion;
	}

	public void setSoftwareVersion(String softwareVersion) {
		this.softwareVersion = softwareVersion;
	}

	public String getGreeting() {
		return greeting;
	}

	public void setGreeting(String greeting) {
		this.greeting = greeting;
	}
}
