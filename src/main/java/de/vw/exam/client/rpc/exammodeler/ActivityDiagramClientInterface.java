/*
 * Declares the ActivityDiagram calls that ExamModelerClientService turns into proxied SOAP
 * requests to the endpoint plus /ActivityDiagram, with each argument sent as child arg0, arg1 and
 * so on.
 */
package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.ad.ADActivityDiagramCTO;
import de.vw.exam.shared.ws1.ad.ADTestFlowTO;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Calls of the model server's ActivityDiagram service; every call takes the session id first.
 */
public interface ActivityDiagramClientInterface {

	RefContextTO load(String sessionId, String ref)
			throws FaultException, RemoteException;

	LockedObjectTO save(String sessionId, ADActivityDiagramCTO dgm)
			throws FaultException, RemoteException;

	RefContextTO getOperationWithClass(String sessionId, String sudoId, String operationUuid)
			throws FaultException, RemoteException;

	/**
	 * Sent with types java.lang.String,java.util.List; the erased name hides the element type,
	 * which still guides how arg1 is written.
	 */
	List<ADTestFlowTO> getTestFlow(String sessionId, List<String> modelUuidList)
			throws FaultException, RemoteException;
}
