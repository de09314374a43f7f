package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.pythonbody.PBOperationCTO;
import de.vw.exam.shared.ws1.types.ElementVersionIdTO;

import java.rmi.RemoteException;

/**
 * Calls of the model server's PythonBody service; every call takes the session id first.
 */
public interface PythonBodyClientInterface {

	/**
	 * Identifies the operation by an ElementVersionIdTO rather than by a String id.
	 */
	PBOperationCTO load(String sessionId, ElementVersionIdTO operation)
			throws FaultException, RemoteException;

	LockedObjectTO save(String sessionId, PBOperationCTO body)
			throws FaultException, RemoteException;
}
