/*
 * Declares the remote operations of the Scripting service, which works on SGElementTO values
 * addressed by string ids. It covers lookup by id, uuid or full name, query search, navigation to
 * children, parents and related elements, and create, save, move, copy, rename and delete. Calls
 * that change elements return the affected SGElementTO entries, except deleteElements, which
 * returns nothing.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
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
 * Client API of the Scripting service; ScriptingImpl holds the implementation.
 */
public interface Scripting {

	List<SGElementTO> loadById(List<String> ids) throws ExamException, RemoteException;

	List<SGElementTO> loadByUuid(List<String> uuids) throws ExamException, RemoteException;

	List<SGElementTO> loadByFullname(List<String> fullnames) throws ExamException, RemoteException;

	/**
	 * Runs an XmSearchQueryTO from a start package id and wraps the outcome in an SGFindResultTO
	 * rather than a plain element list.
	 */
	SGFindResultTO find(XmSearchQueryTO query, String startPackage) throws ExamException, RemoteException;

	List<SGElementTO> getChildren(Collection<ElementKind> types, String element) throws ExamException, RemoteException;

	/**
	 * Takes one RelationshipKind and returns the elements at the other end. getRelations below
	 * takes a collection of RelationKind values and several element ids, and returns SGRelationTO
	 * entries.
	 */
	List<SGElementTO> getRelatedElements(RelationshipKind type, Direction direction, String element) throws ExamException, RemoteException;

	List<SGElementTO> save(List<SGElementTO> elements) throws ExamException, RemoteException;

	List<SGElementTO> create(List<CreateElementTO> elements) throws ExamException, RemoteException;

	List<SGElementTO> moveElementsTo(String newParent, List<String> toMove) throws ExamException, RemoteException;

	List<SGElementTO> copyElementsTo(String newParent, List<String> toCopy) throws ExamException, RemoteException;

	/**
	 * Renames one element and returns a single SGElementTO, unlike the list results of move and
	 * copy.
	 */
	SGElementTO renameElements(String newName, String idToRename) throws ExamException, RemoteException;

	SGElementTO getParent(String elementId) throws ExamException, RemoteException;

	void deleteElements(Collection<String> elements) throws ExamException, RemoteException;

	List<SGRelationTO> getRelations(Collection<RelationKind> types, Direction direction, List<String> element) throws ExamException, RemoteException;
}
