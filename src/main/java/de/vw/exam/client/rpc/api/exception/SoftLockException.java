/*
 * Forwards message and cause to ExamException and defines nothing else.
 */
package de.vw.exam.client.rpc.api.exception;

public class SoftLockException extends ExamException {

	private static final long serialVersionUID = 1L;

	public SoftLockException(String message, Throwable cause) {
		super(message, cause);
	}
}
