/*
 * Implements the Scripting API over a ScriptingClientInterface delegate, prefixing each call with
 * the session id read at construction. Most methods pass their arguments straight through. find,
 * getChildren and getRelatedElements instead take a single value and wrap it in a one-element list
 * before the delegate call. Results, mostly SGElementTO lists, come back unchanged, and each
 * FaultException is swapped for the exception ExceptionFactory.transform returns.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.Scripting;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.ScriptingClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.shared.ws1.basetypes.Direction;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.basetypes.RelationKind;
import de.vw.exam.shared.ws1.basetypes.RelationshipKind;
import de.vw.exam.shared.ws1.create.CreateElementTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
import de.vw.exam.shared.ws1.model.XmSearchQueryTO;
import de.vw.exam.shared.ws1.scripting.SGElementTO;
import de.vw.exam.shared.ws1.scripting.SGFindResultTO;
import de.vw.exam.shared.ws1.scripting.SGRelationTO;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ScriptingImpl implements Scripting {

    /**
     * Read once in the constructor; later changes to the session object are not seen because only
     * the id is kept.
     */
    private final String sessionId;

    private final ScriptingClientInterface sci;

    public ScriptingImpl(XmLoginSessionTO session, ScriptingClientInterface delegate) {
        this.sessionId = session.getSessionId();
        this.sci = delegate;
    }

    @Override
    public List<SGElementTO> loadById(List<String> ids) throws ExamException, RemoteException {
        try {
            // The three load methods differ only in which key list they send: ids, uuids or full
            // names.
            return sci.loadById(sessionId, ids);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public List<SGElementTO> loadByUuid(List<String> uuids) throws ExamException, RemoteException {
        try {
            return sci.loadByUuid(sessionId, uuids);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public List<SGElementTO> loadByFullname(List<String> fullnames) throws ExamException, RemoteException {
        try {
            return sci.loadByFullname(sessionId, fullnames);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public SGFindResultTO find(XmSearchQueryTO query, String startPackage) throws ExamException, RemoteException {
        try {
            // Only one query is sent per call, wrapped in an immutable singleton list; a null
            // query becomes a list holding one null.
            return sci.find(sessionId, Collections.singletonList(query), startPackage);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public List<SGElementTO> getChildren(Collection<ElementKind> types, String element) throws ExamException,
            RemoteException {
        try {
            // A null element is sent as an empty list rather than as a list holding null, and any
            // other id becomes a one-element list; getChildren(types, null) therefore passes the
            // delegate an empty id list.
            if (element == null) {
                return sci.getChildren(sessionId, types, Collections.EMPTY_LIST);
            }
            else {
                return sci.getChildren(sessionId, types, Collections.singletonList(element));
            }
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public List<SGElementTO> getRelatedElements(RelationshipKind type, Direction direction, String element)
            throws ExamException, RemoteException {
        try {
            // Only the single relationship kind is wrapped in a list, while the element id is
            // passed as a plain string.
            return sci.getRelatedElements(sessionId, Collections.singletonList(type), direction, element);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public List<SGElementTO> save(List<SGElementTO> elements) throws ExamException, RemoteException {
        try {
            return sci.save(sessionId, elements);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public List<SGElementTO> create(List<CreateElementTO> elements) throws ExamException, RemoteException {
        try {
            return sci.create(sessionId, elements);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public List<SGElementTO> moveElementsTo(String newParent, List<String> toMove) throws ExamException,
            RemoteException {
        try {
            // Ids are passed as given, and the result is the delegate's list of SGElementTO rather
            // than a count as in RefactoringImpl's moves.
            return sci.moveElementsTo(sessionId, newParent, toMove);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public List<SGElementTO> copyElementsTo(String newParent, List<String> toCopy) throws ExamException,
            RemoteException {
        try {
            return sci.copyElementsTo(sessionId, newParent, toCopy);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public SGElementTO renameElements(String newName, String idToRename) throws ExamException, RemoteException {
        try {
            return sci.renameElements(sessionId, newName, idToRename);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public SGElementTO getParent(String elementId) throws ExamException, RemoteException {
        try {
            return sci.getParent(sessionId, elementId);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public void deleteElements(Collection<String> elements) throws ExamException, RemoteException {
        try {
            // No result is returned; only a FaultException signals failure.
            sci.deleteElements(sessionId, elements);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public List<SGRelationTO> getRelations(Collection<RelationKind> types, Direction direction, List<String> element)
            throws ExamException, RemoteException {
        try {
            // Unlike getRelatedElements, the caller supplies the full kind collection and a list
            // of element ids, both passed through unchanged.
            return sci.getRelations(sessionId, types, direction, element);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

}
