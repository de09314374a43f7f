/*
 * Declares the remote operations of the SequenceDiagram service: load by id or version id, save
 * with a pool of contained ModelElementTO entries, and lookups of classes, operations and test
 * flows to place in a diagram.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.sd.SDClassTO;
import de.vw.exam.shared.ws1.sd.SDSequenceDiagramCTO;
import de.vw.exam.shared.ws1.sd.SDTestFlowTO;
import de.vw.exam.shared.ws1.types.ElementVersionIdTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Client API of the SequenceDiagram service; SequenceDiagramImpl holds the implementation.
 */
public interface SequenceDiagram {

	RefContextTO load(String elementId) throws ExamException, RemoteException;

	RefContextTO load(ElementVersionIdTO elementId) throws ExamException, RemoteException;

	LockedObjectTO save(SDSequenceDiagramCTO dgm, List<ModelElementTO> containedElementsPool) throws ExamException, RemoteException;

	List<RefContextTO> getClassOperations(List<String> classId) throws ExamException, RemoteException;

	/**
	 * Takes a list of operation ids but returns a single RefContextTO.
	 */
	RefContextTO getOperation(List<String> opId) throws ExamException, RemoteException;

	/**
	 * Overloads the name of Object.getClass but takes a list argument, so it does not clash with
	 * the final no-argument method. A call without arguments still reaches Object.getClass.
	 */
	List<SDClassTO> getClass(List<String> classId) throws ExamException, RemoteException;

	List<SDTestFlowTO> getTestFlow(List<String> testFlowIds) throws ExamException, RemoteException;

	/**
	 * Takes a single operation id, unlike getOperation above.
	 */
	RefContextTO getOperationWithClasses(String opId) throws ExamException, RemoteException;
}
