/*
 * Implements the Refactoring API by forwarding each call to a RefactoringClientInterface delegate,
 * with the session id captured at construction as the first argument. Methods that take model
 * element objects reduce them to their ids first, so only id strings, names and kind or type
 * values reach the delegate. Every delegate call sits in a try block that catches FaultException
 * and throws whatever ExceptionFactory.transform returns instead. The delegate's result is
 * returned as is.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.Refactoring;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.RefactoringClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.shared.ws1.base.MainFlowBaseTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.base.TestFlowTO;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.basetypes.ImplementationDiagramType;
import de.vw.exam.shared.ws1.basetypes.ImplementationType;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
import de.vw.exam.shared.ws1.types.ConvertClassImpactTO;
import de.vw.exam.shared.ws1.types.NameTO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class RefactoringImpl implements Refactoring {

    /**
     * Read once from the login session in the constructor; the session object itself is not kept,
     * so every call reuses this value.
     */
    private final String sessionId;

    private final RefactoringClientInterface rci;

    /**
     * A null session fails here with a NullPointerException; the delegate is stored without a null
     * check, so a null delegate only fails on the first call.
     */
    public RefactoringImpl(XmLoginSessionTO session, RefactoringClientInterface delegate) {
        sessionId = session.getSessionId();
        rci = delegate;
    }

    @Override
    public int deleteElements(List<ModelElementTO> elements) throws ExamException, RemoteException {

        // Ids are collected in list order; a null list or a null entry throws NullPointerException
        // before any remote call, while an empty list still goes to the delegate as an empty id
        // list.
        List<String> ids = new ArrayList<String>();

        for (ModelElementTO e : elements) {
            ids.add(e.getId());
        }

        try {
            return rci.deleteElements(sessionId, ids);
        }
        catch (FaultException e) {
            // Only FaultException is converted; RemoteException and runtime exceptions from the
            // delegate propagate unchanged.
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public int moveElementsTo(ModelElementTO newParent, Collection<ModelElementTO> toMove) throws ExamException,
            RemoteException {

        List<String> ids = new ArrayList<String>();

        for (ModelElementTO e : toMove) {
            ids.add(e.getId());
        }

        try {
            // newParent is dereferenced only after all ids are collected, so a null parent fails
            // here, still before the delegate is called.
            return rci.moveElementsTo(sessionId, newParent.getId(), ids);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public int moveElementsTo(ModelElementTO newParent, Collection<ModelElementTO> toMove, boolean preserveId)
            throws ExamException, RemoteException {

        List<String> ids = new ArrayList<String>();

        for (ModelElementTO e : toMove) {
            ids.add(e.getId());
        }

        try {
            final int result;
            // preserveId true routes to moveElementsWithUUIDTo; false makes this call identical to
            // the two-argument overload.
            if (preserveId) {
                result = rci.moveElementsWithUUIDTo(sessionId, newParent.getId(), ids);
            }
            else {
                result = rci.moveElementsTo(sessionId, newParent.getId(), ids);
            }
            return result;
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public int copyElementsTo(ModelElementTO newParent, List<ModelElementTO> toCopy) throws ExamException,
            RemoteException {

        List<String> ids = new ArrayList<String>();

        for (ModelElementTO e : toCopy) {
            ids.add(e.getId());
        }

        try {
            return rci.copyElementsTo(sessionId, newParent.getId(), ids);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }

    }

    @Override
    public NameTO renameElement(NameTO newName, ModelElementTO toRename) throws ExamException, RemoteException {

        try {
            return rci.renameElement(sessionId, newName, toRename.getId());
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }

    }

    @Override
    public ModelElementTO convertDiagramType(ImplementationDiagramType diagramType, MainFlowBaseTO element)
            throws ExamException, RemoteException {

        try {
            // Passes the element's own kind from getType together with the target diagram type,
            // using the delegate's test flow conversion.
            return rci.convertTestFlowType(sessionId, element.getType(), diagramType, element.getId());
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }

    }

    @Override
    public ModelElementTO convertTestFlowType(ElementKind elementType, TestFlowTO element) throws ExamException,
            RemoteException {

        try {
            // Same delegate method as convertDiagramType, but the target kind comes from the
            // caller and the diagram type slot is null.
            return rci.convertTestFlowType(sessionId, elementType, null, element.getId());
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }

    }

    @Override
    public int deleteElementsById(List<String> elementIds) throws ExamException, RemoteException {
        try {
            // Unlike deleteElements, the caller's id list goes to the delegate directly instead of
            // being rebuilt from model elements.
            return rci.deleteElements(sessionId, elementIds);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public ModelElementTO convertOperationImplType(String elementId, ImplementationType implType)
            throws ExamException, RemoteException {
        try {
            // The single id is wrapped in an immutable one-element list, and only the first
            // converted element is returned; an empty result list makes get(0) throw
            // IndexOutOfBoundsException, which the catch below does not handle.
            return rci.convertOperationImplType(sessionId, Collections.singletonList(elementId), implType).get(0);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public ModelElementTO convertClass(ElementKind elementType, String element) throws ExamException, RemoteException {
        try {
            return rci.convertClass(sessionId, elementType, element);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public ConvertClassImpactTO calculateConvertClassImpact(ElementKind elementType, String element)
            throws ExamException, RemoteException {
        try {
            return rci.calculateConvertClassImpact(sessionId, elementType, element);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public ModelElementTO convertDomain(ElementKind elementType, String element) throws ExamException,
            RemoteException {
        try {
            return rci.convertDomain(sessionId, elementType, element);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

}
