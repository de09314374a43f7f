/*
 * ExamException subtype that adds only its own type, handing message and cause to the superclass
 * unchanged.
 */
package de.vw.exam.client.rpc.api.exception;

public class IllegalOperationException extends ExamException {

	private static final long serialVersionUID = 1L;

	public IllegalOperationException(String message, Throwable cause) {
		super(message, cause);
	}
}
