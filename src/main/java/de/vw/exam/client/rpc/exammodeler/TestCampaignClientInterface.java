/*
 * Declares test campaign calls taking the session id first: load and save of a campaign plus two
 * lookups.
 */
package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.browser.SystemConfigurationBrowserTO;
import de.vw.exam.shared.ws1.testcampaign.TPTestCampaignCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Calls of the model server's TestCampaign service; every call takes the session id first.
 */
public interface TestCampaignClientInterface {

	/**
	 * Takes the campaign as a string id and returns a RefContextTO, while save takes the full
	 * TPTestCampaignCTO.
	 */
	RefContextTO load(String sessionId, String campaign)
			throws FaultException, RemoteException;

	LockedObjectTO save(String sessionId, TPTestCampaignCTO campaign)
			throws FaultException, RemoteException;

	/**
	 * Takes a list of ids but returns a single RefContextTO.
	 */
	RefContextTO getTestSuite(String sessionId, List<String> testSuiteId)
			throws FaultException, RemoteException;

	List<SystemConfigurationBrowserTO> getSystemConfigs(String sessionId, String configId)
			throws FaultException, RemoteException;
}
