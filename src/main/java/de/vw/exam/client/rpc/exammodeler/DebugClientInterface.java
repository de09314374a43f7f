package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.types.DiagramLocationTO;

import java.rmi.RemoteException;

/**
 * Calls of the model server's Debug service; every call takes the session id first.
 */
public interface DebugClientInterface {

	DiagramLocationTO getDiagramStartLocation(String sessionId, String infosUUID)
			throws FaultException, RemoteException;

	/**
	 * Three arguments go as arg0 to arg2 in declared order; parameter names are not sent.
	 */
	ModelElementTO getEditableElement(String sessionId, String containingDialogUUId, String operationName)
			throws FaultException, RemoteException;
}
