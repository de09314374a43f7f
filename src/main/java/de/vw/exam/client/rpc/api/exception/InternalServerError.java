/*
 * Hands a message and its cause straight to ExamException, adding no state.
 */
package de.vw.exam.client.rpc.api.exception;

public class InternalServerError extends ExamException {

	private static final long serialVersionUID = 1L;

	public InternalServerError(String message, Throwable cause) {
		super(message, cause);
	}
}
