package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.basetypes.ImplementationDiagramType;
import de.vw.exam.shared.ws1.basetypes.ImplementationType;
import de.vw.exam.shared.ws1.types.ConvertClassImpactTO;
import de.vw.exam.shared.ws1.types.NameTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Calls of the model server's Refactoring service; every call takes the session id first.
 */
public interface RefactoringClientInterface {

	int deleteElements(String sessionId, List<String> ids)
			throws FaultException, RemoteException;

	/**
	 * The target parent comes first, then the ids. moveElementsWithUUIDTo and copyElementsTo share
	 * this order.
	 */
	int moveElementsTo(String sessionId, String newParentId, List<String> ids)
			throws FaultException, RemoteException;

	int moveElementsWithUUIDTo(String sessionId, String newParentId, List<String> ids)
			throws FaultException, RemoteException;

	int copyElementsTo(String sessionId, String newParentId, List<String> ids)
			throws FaultException, RemoteException;

	/**
	 * The new name comes first, then the id of the element to rename.
	 */
	NameTO renameElement(String sessionId, NameTO newName, String toRenameId)
			throws FaultException, RemoteException;

	ModelElementTO convertTestFlowType(String sessionId, ElementKind elementType, ImplementationDiagramType diagramType, String elementId)
			throws FaultException, RemoteException;

	List<ModelElementTO> convertOperationImplType(String sessionId, List<String> elementId, ImplementationType implType)
			throws FaultException, RemoteException;

	ModelElementTO convertClass(String sessionId, ElementKind elementType, String element)
			throws FaultException, RemoteException;

	/**
	 * Takes the same arguments as convertClass.
	 */
	ConvertClassImpactTO calculateConvertClassImpact(String sessionId, ElementKind elementType, String element)
			throws FaultException, RemoteException;

	ModelElementTO convertDomain(String sessionId, ElementKind elementType, String element)
			throws FaultException, RemoteException;
}
