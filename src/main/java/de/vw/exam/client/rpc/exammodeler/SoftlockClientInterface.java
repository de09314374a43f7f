/*
 * Declares lock calls by element id, each returning LockedObjectTO values and declaring
 * FaultException and RemoteException.
 */
package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Calls of the model server's Softlock service; every call takes the session id first.
 */
public interface SoftlockClientInterface {

	List<LockedObjectTO> acquire(String sessionId, List<String> ids)
			throws FaultException, RemoteException;

	/**
	 * Single-id overload of acquire; returns one LockedObjectTO instead of a list.
	 */
	LockedObjectTO acquire(String sessionId, String elementId)
			throws FaultException, RemoteException;

	List<LockedObjectTO> refresh(String sessionId, List<String> ids)
			throws FaultException, RemoteException;

	/**
	 * Takes a single id and returns one LockedObjectTO; there is no list form of this call.
	 */
	LockedObjectTO isLocked(String sessionId, String elementsId)
			throws FaultException, RemoteException;

	List<LockedObjectTO> release(String sessionId, List<String> ids)
			throws FaultException, RemoteException;
}
