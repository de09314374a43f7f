/*
 * Forwards a message and cause to ExamException; carries no extra data of its own.
 */
package de.vw.exam.client.rpc.api.exception;

public class MaxBatchSizeExceededException extends ExamException {

	private static final long serialVersionUID = 1L;

	public MaxBatchSizeExceededException(String message, Throwable cause) {
		super(message, cause);
	}
}
