package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.types.Fault;

import java.rmi.RemoteException;

/**
 * A call that the server answered with a fault.
 */
public class FaultException extends RemoteException {

	private static final long serialVersionUID = 1L;

	/**
	 * Transient, so a serialized and restored exception carries no fault and getWrapped returns
	 * null.
	 */
	private final transient Fault wrapped;

	public FaultException(String message, Fault wrapped) {
		super(message);
		this.wrapped = wrapped;
	}

	/**
	 * @return the fault the server sent, or null when the answer held none
	 */
	public Fault getWrapped() {
		return wrapped;
	}
}
