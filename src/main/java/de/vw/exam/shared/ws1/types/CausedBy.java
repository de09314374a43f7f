/*
 * Each link points to the next through causedBy, forming a chain that a reader follows until
 * causedBy is null. A link holds a class name, a message and a stack list that is filled through
 * getStack. The tests write the stack entries as "class;method;file;line" strings.
 */
package de.vw.exam.shared.ws1.types;

import java.util.ArrayList;
import java.util.List;

/**
 * One link of a server fault's cause chain.
 */
public class CausedBy {

	private String className;

	private String message;

	private List<String> stack = new ArrayList<>();

	private CausedBy causedBy;

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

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
