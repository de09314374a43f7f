/*
 * Declares the activity-diagram calls a client makes: loading a diagram by reference, saving it,
 * resolving an operation together with its class, and fetching test flows for a list of model
 * UUIDs; each call may fail with ExamException or RemoteException.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.ad.ADActivityDiagramCTO;
import de.vw.exam.shared.ws1.ad.ADTestFlowTO;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Client API of the ActivityDiagram service; ActivityDiagramImpl holds the implementation.
 */
public interface ActivityDiagram {

	RefContextTO load(String ref) throws ExamException, RemoteException;

	/**
	 * The pool of contained elements travels beside the diagram, and a LockedObjectTO comes back.
	 */
	LockedObjectTO save(ADActivityDiagramCTO dgm, List<ModelElementTO> containedElementsPool) throws ExamException, RemoteException;

	RefContextTO getOperationWithClass(String sudoId, String operationUuid) throws ExamException, RemoteException;

	List<ADTestFlowTO> getTestFlow(List<String> modelUuidList) throws ExamException, RemoteException;
}
