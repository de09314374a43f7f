/*
 * Adapts the TestGroup interface onto a TestGroupClientInterface delegate, passing the session id
 * taken at construction with each call. Any FaultException is rethrown as built by
 * ExceptionFactory.transform. save follows a fixed order: proxy the pool, save the group, then
 * notify ElementChangedNotifier.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.TestGroup;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.api.notifications.ElementChangedNotifier;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.TestGroupClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.client.rpc.server.internal.ProxyMaker;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
import de.vw.exam.shared.ws1.testgroup.TGTestGroupCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * This class is an implementation of the TestGroup API of the exammodeler.
 * 
 */
public class TestGroupImpl implements TestGroup {
	
	private final String sessionId;
	private final TestGroupClientInterface tci;

	/**
	 * Constructor
	 * 
	 * @param session an object for representing a session to the exammodeler server
	 * @param delegate private exammodeler API
	 */
	public TestGroupImpl(XmLoginSessionTO session,
			TestGroupClientInterface delegate) {
		// A null session throws a NullPointerException here, before any remote call can be made.
		this.sessionId = session.getSessionId();
		this.tci = delegate;
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.TestGroup#load(java.lang.String)
	 */
	public RefContextTO load(String groupId) throws ExamException,
			RemoteException {
		try {
			return this.tci.load(sessionId, groupId);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.TestGroup#save(de.vw.exam.shared.ws1.testgroup.TGTestGroupCTO, java.util.List)
	 */
	public LockedObjectTO save(TGTestGroupCTO group,
			List<ModelElementTO> containedElementsPool) throws RemoteException,
			ExamException {
		// The pool goes to ProxyMaker.proxy and its result is ignored; only the group itself is
		// sent to the delegate.
		ProxyMaker.proxy(containedElementsPool);
		try {
			LockedObjectTO result = this.tci.save(sessionId, group);
			// Not reached if the save fails, so no notification is sent for a rejected save; the
			// server's LockedObjectTO is returned afterwards.
			ElementChangedNotifier.notifyElementDetailsModified(group);
			return result;
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.TestGroup#getTestGroup(java.util.List)
	 */
	public RefContextTO getTestGroup(List<String> testgroupIds)
			throws ExamException, RemoteException {
		try {
			// Several group ids go out in one request, and one RefContextTO comes back.
			return this.tci.getTestGroup(sessionId, testgroupIds);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

}
