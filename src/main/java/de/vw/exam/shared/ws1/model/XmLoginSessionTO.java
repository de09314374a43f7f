/*
 * Collects what a login answer holds: session id, expiry, server, models, model configuration,
 * user and granted rights. Each field is set on its own by a setter, and no field is checked
 * against another. models starts as an empty list and has no setter, so entries are added through
 * getModels. functionalRights starts null, so a reader has to check for null before testing a
 * right.
 */
package de.vw.exam.shared.ws1.model;

import de.vw.exam.shared.ws1.base.ConfigurationTO;
import de.vw.exam.shared.ws1.browser.UserBrowserTO;
import de.vw.exam.shared.ws1.types.FunctionalRight;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * A session with the model server, as login answers it.
 */
public class XmLoginSessionTO {

	private String sessionId;

	private long expirationTime;

	private XmServerTO server;

	private List<XmModelTO> models = new ArrayList<>();

	private ConfigurationTO modelConfig;

	private UserBrowserTO user;

	/**
	 * Null until set, unlike models; a null set and an empty EnumSet are two different states.
	 */
	private EnumSet<FunctionalRight> functionalRights;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public long getExpirationTime() {
		return expirationTime;
	}

	public void setExpirationTime(long expirationTime) {
		this.expirationTime = expirationTime;
	}

	public XmServerTO getServer() {
		return server;
	}

	public void setServer(XmServerTO server) {
		this.server = server;
	}

	/**
	 * Returns the field itself rather than a copy, so whatever the caller adds or removes changes
	 * this session's list.
	 */
	public List<XmModelTO> getModels() {
		return models;
	}

	public ConfigurationTO getModelConfig() {
		return modelConfig;
	}

	public void setModelConfig(ConfigurationTO modelConfig) {
		this.modelConfig = modelConfig;
	}

	public UserBrowserTO getUser() {
		return user;
	}

	public void setUser(UserBrowserTO user) {
		this.user = user;
	}

	public EnumSet<FunctionalRight> getFunctionalRights() {
		return functionalRights;
	}

	public void setFunctionalRights(EnumSet<FunctionalRight> functionalRights) {
		this.functionalRights = functionalRights;
	}
}
