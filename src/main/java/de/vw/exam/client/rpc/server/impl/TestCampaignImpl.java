/*
 * Adapts the TestCampaign interface onto a TestCampaignClientInterface delegate and sends the
 * session id taken at construction with every call. The read methods forward ids unchanged. save
 * first passes both pools to ProxyMaker.proxy, then saves only the campaign, and then notifies
 * ElementChangedNotifier, so a failed save produces no notification. Any FaultException is
 * rethrown as built by ExceptionFactory.transform.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.TestCampaign;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.api.notifications.ElementChangedNotifier;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.TestCampaignClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.client.rpc.server.internal.ProxyMaker;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.base.ObjectTO;
import de.vw.exam.shared.ws1.browser.SystemConfigurationBrowserTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
import de.vw.exam.shared.ws1.testcampaign.TPTestCampaignCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * This class is an implementation of the TestCampaign API of the exammodeler.
 * 
 */
public class TestCampaignImpl implements TestCampaign {

	private final String sessionId;
	/**
	 * The delegate that every method in this class calls, always with sessionId as the first
	 * argument.
	 */
	private final TestCampaignClientInterface tci;

	/**
	 * Constructor
	 * 
	 * @param session an object for representing a session to the exammodeler server
	 * @param delegate private exammodeler API
	 */
	public TestCampaignImpl(XmLoginSessionTO session,
			TestCampaignClientInterface delegate) {
		this.sessionId = session.getSessionId();
		this.tci = delegate;
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.TestCampaign#load(java.lang.String)
	 */
	public RefContextTO load(String campaign) throws ExamException,
			RemoteException {
		try {
			return this.tci.load(sessionId, campaign);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.TestCampaign#save(de.vw.exam.shared.ws1.testcampaign.TPTestCampaignCTO, java.util.List, java.util.List)
	 */
	public LockedObjectTO save(TPTestCampaignCTO campaign,
			List<ModelElementTO> containedElementsPool,
			List<ObjectTO> containedObjectsPool) throws ExamException,
			RemoteException {
		// Both pools go to ProxyMaker.proxy before the remote call, the element pool first.
		// Neither pool is sent to the delegate, which gets only the session id and the campaign.
		ProxyMaker.proxy(containedElementsPool);
		ProxyMaker.proxy(containedObjectsPool);
		try {
			LockedObjectTO result = this.tci.save(sessionId, campaign);
			// Runs only when save returned without a FaultException; the server's LockedObjectTO
			// is returned after listeners are notified.
			ElementChangedNotifier.notifyElementDetailsModified(campaign);
			return result;
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.TestCampaign#getTestSuite(java.util.List)
	 */
	public RefContextTO getTestSuite(List<String> testSuiteId)
			throws ExamException, RemoteException {
		try {
			// The list of test suite ids is sent as one request, and a single RefContextTO comes
			// back.
			return this.tci.getTestSuite(sessionId, testSuiteId);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.TestCampaign#getSystemConfigs(java.lang.String)
	 */
	public List<SystemConfigurationBrowserTO> getSystemConfigs(String configId)
			throws ExamException, RemoteException {
		try {
			return this.tci.getSystemConfigs(sessionId, configId);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}
}
