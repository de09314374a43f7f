/*
 * Declares two debug lookups: the diagram start location for an infos UUID, and the editable
 * element for an operation name inside a containing dialog.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.types.DiagramLocationTO;

import java.rmi.RemoteException;

/**
 * Client API of the Debug service; DebugImpl holds the implementation.
 */
public interface Debug {

	DiagramLocationTO getDiagramStartLocation(String infosUUID) throws ExamException, RemoteException;

	ModelElementTO getEditableElement(String containingDialogUUId, String operationName) throws ExamException, RemoteException;
}
