package de.vw.exam.client.utilities.rpc.security;

/**
 * The user could not be authenticated against the server.
 */
public class AuthenticationException extends Exception {

	/**
	 * Exception is Serializable, so this pins the stream version of the class.
	 */
	private static final long serialVersionUID = 1L;
}
