/*
 * Declares the remote structural edits of the Refactoring service: delete, move, copy and rename
 * of model elements, and conversion of diagram, test flow, operation, class and domain kinds. Bulk
 * edits return an int. Conversions return the resulting ModelElementTO.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.base.MainFlowBaseTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.base.TestFlowTO;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.basetypes.ImplementationDiagramType;
import de.vw.exam.shared.ws1.basetypes.ImplementationType;
import de.vw.exam.shared.ws1.types.ConvertClassImpactTO;
import de.vw.exam.shared.ws1.types.NameTO;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

/**
 * Client API of the Refactoring service; RefactoringImpl holds the implementation.
 */
public interface Refactoring {

	int deleteElements(List<ModelElementTO> elements) throws ExamException, RemoteException;

	/**
	 * Same as the overload below without its preserveId flag.
	 */
	int moveElementsTo(ModelElementTO newParent, Collection<ModelElementTO> toMove) throws ExamException, RemoteException;

	int moveElementsTo(ModelElementTO newParent, Collection<ModelElementTO> toMove, boolean preserveId) throws ExamException, RemoteException;

	int copyElementsTo(ModelElementTO newParent, List<ModelElementTO> toCopy) throws ExamException, RemoteException;

	NameTO renameElement(NameTO newName, ModelElementTO toRename) throws ExamException, RemoteException;

	ModelElementTO convertDiagramType(ImplementationDiagramType diagramType, MainFlowBaseTO element) throws ExamException, RemoteException;

	ModelElementTO convertTestFlowType(ElementKind elementType, TestFlowTO element) throws ExamException, RemoteException;

	/**
	 * Id-based form of deleteElements, for callers that hold only string ids rather than
	 * ModelElementTO objects.
	 */
	int deleteElementsById(List<String> elementIds) throws ExamException, RemoteException;

	ModelElementTO convertOperationImplType(String elementId, ImplementationType implType) throws ExamException, RemoteException;

	ModelElementTO convertClass(ElementKind elementType, String element) throws ExamException, RemoteException;

	/**
	 * Takes the same ElementKind and element id as convertClass but returns a ConvertClassImpactTO
	 * instead of a converted element, so a caller can call it first, before convertClass.
	 */
	ConvertClassImpactTO calculateConvertClassImpact(ElementKind elementType, String element) throws ExamException, RemoteException;

	ModelElementTO convertDomain(ElementKind elementType, String element) throws ExamException, RemoteException;
}
