/*
 * Adapts the SequenceDiagram interface onto a SequenceDiagramClientInterface delegate and passes
 * the session id taken at construction to every call. The read methods forward ids and return the
 * delegate's result. load by String first converts the id with IdUtilTO.asEVI, so both load
 * overloads reach the same delegate method. save runs in a fixed order: the contained-elements
 * pool goes to ProxyMaker.proxy, the diagram is saved, and then ElementChangedNotifier is told the
 * diagram changed. Any FaultException is rethrown as the exception built by
 * ExceptionFactory.transform.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.SequenceDiagram;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.api.notifications.ElementChangedNotifier;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.SequenceDiagramClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.client.rpc.server.internal.ProxyMaker;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.devel.IdUtilTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
import de.vw.exam.shared.ws1.sd.SDClassTO;
import de.vw.exam.shared.ws1.sd.SDSequenceDiagramCTO;
import de.vw.exam.shared.ws1.sd.SDTestFlowTO;
import de.vw.exam.shared.ws1.types.ElementVersionIdTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * This class is an implementation of the SequenceDiagram API of the
 * exammodeler.
 * 
 */
public class SequenceDiagramImpl implements SequenceDiagram {

	/**
	 * Taken from the login session once and sent with every delegate call.
	 */
	private final String sessionId;
	private final SequenceDiagramClientInterface sci;

	/**
	 * Constructor
	 * 
	 * @param session
	 *            an object for representing a session to the exammodeler server
	 * @param delegate
	 *            private exammodeler API
	 */
	public SequenceDiagramImpl(XmLoginSessionTO session,
			SequenceDiagramClientInterface delegate) {
		// A null session throws a NullPointerException here.
		this.sessionId = session.getSessionId();
		this.sci = delegate;
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.SequenceDiagram#load(java.lang.String)
	 */
	public RefContextTO load(String elementId) throws ExamException,
			RemoteException {
		try {
			// The plain string id is wrapped by IdUtilTO.asEVI into an ElementVersionIdTO, so this
			// overload behaves like the one that takes an ElementVersionIdTO.
			return this.sci.load(sessionId, IdUtilTO.asEVI(elementId));
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.SequenceDiagram#load(de.vw.exam.shared.ws1.types.ElementVersionIdTO)
	 */
	public RefContextTO load(ElementVersionIdTO elementId) throws ExamException,
			RemoteException {
		try {
			return this.sci.load(sessionId, elementId);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.SequenceDiagram#save(de.vw.exam.shared.ws1.sd.SDSequenceDiagramCTO, java.util.List)
	 */
	public LockedObjectTO save(SDSequenceDiagramCTO dgm,
			List<ModelElementTO> containedElementsPool) throws ExamException,
			RemoteException {
		// The pool is handed to ProxyMaker.proxy before the remote call, and its return value is
		// ignored. The pool itself is not sent, since the delegate receives only the session id
		// and the diagram.
		ProxyMaker.proxy(containedElementsPool);
		try {
			LockedObjectTO result = this.sci.save(sessionId, dgm);
			// Reached only after save returns without a FaultException, so a failed save sends no
			// change notification. The server's LockedObjectTO is returned after listeners are
			// notified.
			ElementChangedNotifier.notifyElementDetailsModified(dgm);
			return result;
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.SequenceDiagram#getClassOperations(java.util.List)
	 */
	public List<RefContextTO> getClassOperations(List<String> classId)
			throws ExamException, RemoteException {
		try {
			// This getter and the ones below forward the id list unchanged and return the
			// delegate's result as is.
			return this.sci.getClassOperations(sessionId, classId);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.SequenceDiagram#getOperation(java.util.List)
	 */
	public RefContextTO getOperation(List<String> opId)
			throws ExamException, RemoteException {
		try {
			return this.sci.getOperation(sessionId, opId);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.SequenceDiagram#getClass(java.util.List)
	 */
	public List<SDClassTO> getClass(List<String> classId)
			throws ExamException, RemoteException {
		try {
			return this.sci.getClass(sessionId, classId);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.SequenceDiagram#getTestFlow(java.util.List)
	 */
	public List<SDTestFlowTO> getTestFlow(List<String> testFlowIds)
			throws ExamException, RemoteException {
		try {
			return this.sci.getTestFlow(sessionId, testFlowIds);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.SequenceDiagram#getOperationWithClasses(java.lang.String)
	 */
	public RefContextTO getOperationWithClasses(String opId)
			throws ExamException, RemoteException {
		try {
			return this.sci.getOperationWithClasses(sessionId, opId);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

}
