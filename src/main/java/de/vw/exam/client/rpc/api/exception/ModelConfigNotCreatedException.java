/*
 * Subclasses ExamException, handing both constructor arguments, message then cause, to super
 * unchanged.
 */
package de.vw.exam.client.rpc.api.exception;

public class ModelConfigNotCreatedException extends ExamException {

	private static final long serialVersionUID = 1L;

	public ModelConfigNotCreatedException(String message, Throwable cause) {
		super(message, cause);
	}
}
