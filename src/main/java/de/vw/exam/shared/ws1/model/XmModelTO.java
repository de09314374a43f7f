/*
 * Describes one model of a session: its name, open flag, optional maintenance window with message,
 * versioning flag and root package. open and versioningActive default to false. The two window
 * bounds are boxed Long, so null means that bound was never set.
 */
package de.vw.exam.shared.ws1.model;

import de.vw.exam.shared.ws1.browser.PackageBrowserTO;

/**
 * A model of a session; a model that is not open is under maintenance.
 */
public class XmModelTO {

	private String modelName;

	private boolean open;

	/**
	 * This class never compares inMaintenanceFrom with inMaintenanceUntil, so either may be null
	 * or later than the other, and it is stored exactly as given.
	 */
	private Long inMaintenanceFrom;

	private Long inMaintenanceUntil;

	private String inMaintenanceMessage;

	private boolean versioningActive;

	private PackageBrowserTO rootElement;

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public Long getInMaintenanceFrom() {
		return inMaintenanceFrom;
	}

	public void setInMaintenanceFrom(Long inMaintenanceFrom) {
		this.inMaintenanceFrom = inMaintenanceFrom;
	}

	public Long getInMaintenanceUntil() {
		return inMaintenanceUntil;
	}

	public void setInMaintenanceUntil(Long inMaintenanceUntil) {
		this.inMaintenanceUntil = inMaintenanceUntil;
	}

	public String getInMaintenanceMessage() {
		return inMaintenanceMessage;
	}

	public void setInMaintenanceMessage(String inMaintenanceMessage) {
		this.inMaintenanceMessage = inMaintenanceMessage;
	}

	public boolean isVersioningActive() {
		return versioningActive;
	}

	public void setVersioningActive(boolean versioningActive) {
		this.versioningActive = versioningActive;
	}

	public PackageBrowserTO getRootElement() {
		return rootElement;
	}

	public void setRootElement(PackageBrowserTO rootElement) {
		this.rootElement = rootElement;
	}
}
