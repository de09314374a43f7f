/*
 * Adapts the UpdateTestSuite interface onto an UpdateTestSuiteClientInterface delegate, passing
 * the session id taken at construction with every call. refactor wraps its single suite in a
 * one-element list for the delegate. refactorDefaults converts its two boolean flags with
 * BooleanConverter before forwarding them. Unlike the save methods of the editor classes, neither
 * refactor method notifies ElementChangedNotifier. Any FaultException is rethrown as built by
 * ExceptionFactory.transform.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.UpdateTestSuite;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.UpdateTestSuiteClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.client.rpc.server.internal.ProxyMaker;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.basetypes.devel.BooleanConverter;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
import de.vw.exam.shared.ws1.updatetestsuite.UTSystemConfigTO;
import de.vw.exam.shared.ws1.updatetestsuite.UTUpdateTestSuiteCTO;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.List;

/**
 * This class is an implementation of the UpdateTestSuite API of the exammodeler.
 * 
 */
public class UpdateTestSuiteImpl implements UpdateTestSuite {

	private final String sessionId;
	/**
	 * Delegate that each method calls with sessionId as the first argument.
	 */
	private final UpdateTestSuiteClientInterface utsci;

	/**
	 * Constructor
	 * 
	 * @param session an object for representing a session to the exammodeler server
	 * @param delegate private exammodeler API
	 */
	public UpdateTestSuiteImpl(XmLoginSessionTO session,
			UpdateTestSuiteClientInterface delegate) {
		this.sessionId = session.getSessionId();
		this.utsci = delegate;
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.UpdateTestSuite#getStructure(java.lang.String, java.lang.String)
	 */
	public RefContextTO getStructure(String selStmtId, String packageId)
			throws ExamException, RemoteException {
		try {
			return this.utsci.getStructure(sessionId, selStmtId, packageId);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.UpdateTestSuite#refactor(de.vw.exam.shared.ws1.updatetestsuite.UTUpdateTestSuiteCTO, java.util.List, java.lang.String)
	 */
	public int refactor(UTUpdateTestSuiteCTO updatetestsuite,
			List<ModelElementTO> containedElementsPool, String selStmtId)
			throws ExamException, RemoteException {
		// The pool goes to ProxyMaker.proxy before the call and is not itself sent; only the suite
		// and selStmtId reach the delegate.
		ProxyMaker.proxy(containedElementsPool);
		try {
			// Collections.singletonList builds an immutable one-item list, so the delegate
			// receives exactly this one suite. The int it returns is passed back unchanged.
			return this.utsci.refactor(sessionId, Collections.singletonList(updatetestsuite), selStmtId);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.UpdateTestSuite#getSystemConfiguration(java.lang.String)
	 */
	public UTSystemConfigTO getSystemConfiguration(String sysconfigId)
			throws ExamException, RemoteException {
		try {
			// The configuration id is forwarded as given, and the delegate's UTSystemConfigTO is
			// returned without change.
			return this.utsci.getSystemConfiguration(sessionId, sysconfigId);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.UpdateTestSuite#getTestSuite(java.lang.String)
	 */
	public RefContextTO getTestSuite(String testSuiteId) throws ExamException,
			RemoteException {
		try {
			return this.utsci.getTestSuite(sessionId, testSuiteId);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.UpdateTestSuite#refactorDefaults(boolean, java.lang.String, java.lang.String, java.lang.String, java.lang.String, boolean)
	 */
	public int refactorDefaults(boolean sortAlphabetically, String packageId,
			String description, String beschreibung, String selStmtId,
			boolean removeReferences) throws ExamException, RemoteException {
		try {
			// Both flags go through BooleanConverter.convert. The string arguments, including
			// description and beschreibung, are forwarded unchanged, and the delegate's int result
			// is returned as is.
			return this.utsci.refactorDefaults(sessionId, BooleanConverter.convert(sortAlphabetically),
					packageId, description, beschreibung, selStmtId, BooleanConverter.convert(removeReferences));
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

}
