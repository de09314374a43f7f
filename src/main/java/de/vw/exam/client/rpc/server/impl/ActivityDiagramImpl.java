/*
 * Adapts the activity diagram API onto an ActivityDiagramClientInterface delegate. Every call is
 * prefixed with the session id read once in the constructor. Each method returns the delegate's
 * result unchanged and replaces a FaultException with whatever ExceptionFactory.transform builds
 * from it, while RemoteException passes through untouched. Only save has extra steps: the element
 * pool goes to ProxyMaker.proxy first, and ElementChangedNotifier hears about the diagram only
 * after the delegate returns.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.ActivityDiagram;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.api.notifications.ElementChangedNotifier;
import de.vw.exam.client.rpc.exammodeler.ActivityDiagramClientInterface;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.client.rpc.server.internal.ProxyMaker;
import de.vw.exam.shared.ws1.ad.ADActivityDiagramCTO;
import de.vw.exam.shared.ws1.ad.ADTestFlowTO;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;

import java.rmi.RemoteException;
import java.util.List;

public class ActivityDiagramImpl implements ActivityDiagram {
	/**
	 * Fixed at construction, so every call on this instance runs under the same session; a null
	 * session fails in the constructor.
	 */
	private final String sessionId;
	private final ActivityDiagramClientInterface aci;

	public ActivityDiagramImpl(XmLoginSessionTO session, ActivityDiagramClientInterface delegate) {
		sessionId = session.getSessionId();
		aci = delegate;
	}

	@Override
	public RefContextTO load(String ref) throws ExamException, RemoteException {
		try {
			return aci.load(sessionId, ref);
		}
		catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public LockedObjectTO save(ADActivityDiagramCTO dgm, List<ModelElementTO> containedElementsPool) throws ExamException, RemoteException {
		// The pool is never sent to the delegate; it only reaches ProxyMaker.proxy. This call sits
		// outside the try, so a failure here is not transformed and no save is attempted.
		ProxyMaker.proxy(containedElementsPool);
		try {
			LockedObjectTO result = aci.save(sessionId, dgm);
			// Reached only after aci.save returned without a FaultException, so a failed save
			// sends no change notification.
			ElementChangedNotifier.notifyElementDetailsModified(dgm);
			return result;
		}
		catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	
	@Override
	public RefContextTO getOperationWithClass(String sudoId, String operationUuid) throws ExamException, RemoteException {
		try {
			return aci.getOperationWithClass(sessionId, sudoId, operationUuid);
		}
		catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public List<ADTestFlowTO> getTestFlow(List<String> modelUuidList) throws ExamException, RemoteException {
		try {
			return aci.getTestFlow(sessionId, modelUuidList);
		}
		catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	
}
