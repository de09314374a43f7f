/*
 * Declares the remote load, populate and save operations of the RelationDiagram service. Saving
 * takes the diagram composite plus a pool of contained ModelElementTO entries and returns a
 * LockedObjectTO.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.basetypes.Direction;
import de.vw.exam.shared.ws1.basetypes.RelationshipKind;
import de.vw.exam.shared.ws1.rd.RDRelationDiagramCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Client API of the RelationDiagram service; RelationDiagramImpl holds the implementation.
 */
public interface RelationDiagram {

	RefContextTO load(String elementId) throws ExamException, RemoteException;

	RefContextTO getReferredElementTO(String elementId) throws ExamException, RemoteException;

	/**
	 * Takes the relationship kinds, a Direction and one element id, and returns the result as a
	 * RefContextTO.
	 */
	RefContextTO populate(List<RelationshipKind> types, Direction direction, String element) throws ExamException, RemoteException;

	LockedObjectTO save(RDRelationDiagramCTO dgm, List<ModelElementTO> containedElementsPool) throws ExamException, RemoteException;
}
