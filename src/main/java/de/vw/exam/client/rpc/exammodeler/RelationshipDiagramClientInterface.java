package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.basetypes.Direction;
import de.vw.exam.shared.ws1.basetypes.RelationshipKind;
import de.vw.exam.shared.ws1.rd.RDRelationDiagramCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Calls of the model server's RelationshipDiagram service; every call takes the session id first.
 */
public interface RelationshipDiagramClientInterface {

	RefContextTO load(String sessionId, String elementId)
			throws FaultException, RemoteException;

	RefContextTO getReferredElementTO(String sessionId, String elementId)
			throws FaultException, RemoteException;

	/**
	 * The relationship kinds and direction come before the element id. The Scripting service's
	 * getRelatedElements uses the same order.
	 */
	RefContextTO populate(String sessionId, List<RelationshipKind> types, Direction direction, String element)
			throws FaultException, RemoteException;

	LockedObjectTO save(String sessionId, RDRelationDiagramCTO dgm)
			throws FaultException, RemoteException;
}
