/*
 * An ExamException subtype; the constructor passes message and cause through to the superclass.
 */
package de.vw.exam.client.rpc.api.exception;

public class OptimisticLockingException extends ExamException {

	private static final long serialVersionUID = 1L;

	public OptimisticLockingException(String message, Throwable cause) {
		super(message, cause);
	}
}
