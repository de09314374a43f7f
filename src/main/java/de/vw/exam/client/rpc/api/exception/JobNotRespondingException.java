/*
 * An ExamException subtype whose single constructor forwards message and cause to the superclass.
 */
package de.vw.exam.client.rpc.api.exception;

public class JobNotRespondingException extends ExamException {

	private static final long serialVersionUID = 1L;

	public JobNotRespondingException(String message, Throwable cause) {
		super(message, cause);
	}
}
