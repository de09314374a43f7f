/*
 * Implements the RelationDiagram API as a thin layer over a RelationshipDiagramClientInterface
 * delegate, passing the session id read at construction as the first argument of each call. The
 * load, referred-element and populate calls return the delegate's RefContextTO unchanged, while
 * save adds steps before and after the delegate call. Any FaultException is replaced by the
 * exception that ExceptionFactory.transform returns.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.RelationDiagram;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.api.notifications.ElementChangedNotifier;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.RelationshipDiagramClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.client.rpc.server.internal.ProxyMaker;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.basetypes.Direction;
import de.vw.exam.shared.ws1.basetypes.RelationshipKind;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
import de.vw.exam.shared.ws1.rd.RDRelationDiagramCTO;

import java.rmi.RemoteException;
import java.util.List;

public class RelationDiagramImpl implements RelationDiagram {

    /**
     * Captured once from the session; only the id is kept, not the session object.
     */
    private final String sessionId;

    private final RelationshipDiagramClientInterface rci;

    public RelationDiagramImpl(XmLoginSessionTO session, RelationshipDiagramClientInterface delegate) {
        sessionId = session.getSessionId();
        rci = delegate;
    }

    @Override
    public RefContextTO load(String elementId) throws ExamException, RemoteException {
        try {
            return rci.load(sessionId, elementId);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public RefContextTO getReferredElementTO(String elementId) throws ExamException, RemoteException {
        try {
            return rci.getReferredElementTO(sessionId, elementId);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public RefContextTO populate(List<RelationshipKind> types, Direction direction, String element)
            throws ExamException, RemoteException {
        try {
            // The kind list, direction and element id go to the delegate unchanged.
            return rci.populate(sessionId, types, direction, element);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public LockedObjectTO save(RDRelationDiagramCTO dgm, List<ModelElementTO> containedElementsPool)
            throws ExamException, RemoteException {

        // set reference proxy
        ProxyMaker.proxy(containedElementsPool);

        // The proxy step above runs outside this try, so it has already taken effect if the save
        // then faults, and its own exceptions are not transformed; the pool itself is not sent to
        // the delegate.
        try {
            // The notification below fires only when this save returns normally; a FaultException
            // skips it and goes straight to the catch.
            LockedObjectTO result = rci.save(sessionId, dgm);

            // notify that the diagram details were modified
            ElementChangedNotifier.notifyElementDetailsModified(dgm);
            return result;
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

}
