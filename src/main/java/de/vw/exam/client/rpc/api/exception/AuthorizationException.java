/*
 * ExamException subtype that adds only its own type, passing message and cause to the superclass.
 */
package de.vw.exam.client.rpc.api.exception;

public class AuthorizationException extends ExamException {

	private static final long serialVersionUID = 1L;

	public AuthorizationException(String message, Throwable cause) {
		super(message, cause);
	}
}
