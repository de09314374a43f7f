package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.basetypes.Direction;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.basetypes.RelationKind;
import de.vw.exam.shared.ws1.basetypes.RelationshipKind;
import de.vw.exam.shared.ws1.create.CreateElementTO;
import de.vw.exam.shared.ws1.model.XmSearchQueryTO;
import de.vw.exam.shared.ws1.scripting.SGElementTO;
import de.vw.exam.shared.ws1.scripting.SGFindResultTO;
import de.vw.exam.shared.ws1.scripting.SGRelationTO;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

/**
 * Calls of the model server's Scripting service; every call takes the session id first.
 */
public interface ScriptingClientInterface {

	List<SGElementTO> loadById(String sessionId, List<String> ids)
			throws FaultException, RemoteException;

	List<SGElementTO> loadByUuid(String sessionId, List<String> uuids)
			throws FaultException, RemoteException;

	List<SGElementTO> loadByFullname(String sessionId, List<String> fullnames)
			throws FaultException, RemoteException;

	SGFindResultTO find(String sessionId, List<XmSearchQueryTO> query, String startPackage)
			throws FaultException, RemoteException;

	/**
	 * The element kinds come before the element ids.
	 */
	List<SGElementTO> getChildren(String sessionId, Collection<ElementKind> types, List<String> elements)
			throws FaultException, RemoteException;

	/**
	 * Takes RelationshipKind, whereas getRelations takes RelationKind. The two types are not
	 * interchangeable.
	 */
	List<SGElementTO> getRelatedElements(String sessionId, List<RelationshipKind> type, Direction direction, String element)
			throws FaultException, RemoteException;

	List<SGElementTO> save(String sessionId, List<SGElementTO> elements)
			throws FaultException, RemoteException;

	List<SGElementTO> create(String sessionId, List<CreateElementTO> elements)
			throws FaultException, RemoteException;

	List<SGElementTO> moveElementsTo(String sessionId, String newParent, List<String> toMove)
			throws FaultException, RemoteException;

	List<SGElementTO> copyElementsTo(String sessionId, String newParent, List<String> toCopy)
			throws FaultException, RemoteException;

	/**
	 * Takes one new name and one id and returns one element.
	 */
	SGElementTO renameElements(String sessionId, String newName, String idToRename)
			throws FaultException, RemoteException;

	SGElementTO getParent(String sessionId, String elementId)
			throws FaultException, RemoteException;

	/**
	 * Returns nothing, unlike the Refactoring service's deleteElements, which returns an int.
	 */
	void deleteElements(String sessionId, Collection<String> elements)
			throws FaultException, RemoteException;

	List<SGRelationTO> getRelations(String sessionId, Collection<RelationKind> types, Direction direction, List<String> element)
			throws FaultException, RemoteException;
}
