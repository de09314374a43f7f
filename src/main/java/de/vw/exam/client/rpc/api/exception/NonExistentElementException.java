/*
 * Wraps message and cause in an ExamException subtype without fields of its own.
 */
package de.vw.exam.client.rpc.api.exception;

public class NonExistentElementException extends ExamException {

	private static final long serialVersionUID = 1L;

	public NonExistentElementException(String message, Throwable cause) {
		super(message, cause);
	}
}
