package de.vw.exam.shared.ws1.types;

import java.util.ArrayList;
import java.util.List;

/**
 * A fault the server reports: its id and arguments, a tracking id, the server's stack as
 * "class;method;file;line" lines and what caused it.
 */
public class Fault {

	/**
	 * Selects the client exception: "SESSIONEXPIRED" gives AuthorizationException. Unmapped ids
	 * such as "NOSUCHID" become InternalServerError.
	 */
	private String faultID;

	/**
	 * Ordered values for the message. For SESSIONEXPIRED the first one is the session shown in
	 * quotes. For an unmapped id the whole list appears as "[x]".
	 */
	private List<String> arguments = new ArrayList<>();

	/**
	 * Appended to client messages as " (Tracking ID: <id>)", so the text changes with each call.
	 */
	private String trackingID;

	/**
	 * Server frames, one "class;method;file;line" string each. An empty file gives a null file
	 * name and a non-numeric line gives 0.
	 */
	private List<String> stack = new ArrayList<>();

	/**
	 * Null when the server gave no cause. A non-null link is rebuilt as the client exception's
	 * cause chain.
	 */
	private CausedBy causedBy;

	public String getFaultID() {
		return faultID;
	}

	public void setFaultID(String faultID) {
		this.faultID = faultID;
	}

	/**
	 * Live list with no setter. Arguments are added through it.
	 */
	public List<String> getArguments() {
		return arguments;
	}

	public String getTrackingID() {
		return trackingID;
	}

	public void setTrackingID(String trackingID) {
		this.trackingID = trackingID;
	}

	/**
	 * Live list with no setter. Frames are added through it.
	 */
	public List<String> getStack() {
		return stack;
	}

	public CausedBy getCausedBy() {
		return causedBy;
	}

	public void setCausedBy(CausedBy causedBy) {
		this.causedBy = causedBy;
	}
}
