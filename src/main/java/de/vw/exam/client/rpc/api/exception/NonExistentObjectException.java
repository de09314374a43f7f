/*
 * Adds no behaviour to ExamException; its constructor just forwards message and cause.
 */
package de.vw.exam.client.rpc.api.exception;

public class NonExistentObjectException extends ExamException {

	private static final long serialVersionUID = 1L;

	public NonExistentObjectException(String message, Throwable cause) {
		super(message, cause);
	}
}
