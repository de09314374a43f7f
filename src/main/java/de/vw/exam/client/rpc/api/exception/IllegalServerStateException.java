/*
 * Subclasses ExamException with a message-and-cause constructor, plus a message-only one that
 * passes a null cause.
 */
package de.vw.exam.client.rpc.api.exception;

public class IllegalServerStateException extends ExamException {

	private static final long serialVersionUID = 1L;

	public IllegalServerStateException(String message, Throwable cause) {
		super(message, cause);
	}

	public IllegalServerStateException(String message) {
		super(message, null);
	}
}
