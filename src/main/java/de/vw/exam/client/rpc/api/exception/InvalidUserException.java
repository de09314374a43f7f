/*
 * Passes message and cause unchanged to ExamException; declares no fields beyond serialVersionUID.
 */
package de.vw.exam.client.rpc.api.exception;

public class InvalidUserException extends ExamException {

	private static final long serialVersionUID = 1L;

	public InvalidUserException(String message, Throwable cause) {
		super(message, cause);
	}
}
