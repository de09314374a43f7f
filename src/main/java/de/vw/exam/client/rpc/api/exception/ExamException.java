package de.vw.exam.client.rpc.api.exception;

/**
 * Base of the exceptions that the API throws for a fault the server reported.
 */
public class ExamException extends Exception {

	/**
	 * Changing this value breaks deserialization of instances serialized with the old one.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The only constructor takes a message and a cause. There is no no-argument form.
	 */
	public ExamException(String message, Throwable cause) {
		super(message, cause);
	}
}
