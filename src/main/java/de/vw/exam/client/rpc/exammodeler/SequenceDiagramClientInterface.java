/*
 * Declares seven sequence diagram calls, each taking the session id first and declaring
 * FaultException and RemoteException, so callers must catch or pass on both.
 */
package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.sd.SDClassTO;
import de.vw.exam.shared.ws1.sd.SDSequenceDiagramCTO;
import de.vw.exam.shared.ws1.sd.SDTestFlowTO;
import de.vw.exam.shared.ws1.types.ElementVersionIdTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Calls of the model server's SequenceDiagram service; every call takes the session id first.
 */
public interface SequenceDiagramClientInterface {

	/**
	 * Loads by an ElementVersionIdTO, not by a plain string id as the other lookups here do.
	 */
	RefContextTO load(String sessionId, ElementVersionIdTO elementId)
			throws FaultException, RemoteException;

	/**
	 * Returns a LockedObjectTO, the same type the Softlock calls return.
	 */
	LockedObjectTO save(String sessionId, SDSequenceDiagramCTO dgm)
			throws FaultException, RemoteException;

	List<RefContextTO> getClassOperations(String sessionId, List<String> classId)
			throws FaultException, RemoteException;

	/**
	 * Takes a list of ids yet returns a single RefContextTO, while getOperationWithClasses takes
	 * one id as a plain string.
	 */
	RefContextTO getOperation(String sessionId, List<String> opId)
			throws FaultException, RemoteException;

	List<SDClassTO> getClass(String sessionId, List<String> classId)
			throws FaultException, RemoteException;

	List<SDTestFlowTO> getTestFlow(String sessionId, List<String> testFlowIds)
			throws FaultException, RemoteException;

	RefContextTO getOperationWithClasses(String sessionId, String opId)
			throws FaultException, RemoteException;
}
