/*
 * Declares the remote load and save of a test campaign, plus lookups of test suites and system
 * configurations.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.base.ObjectTO;
import de.vw.exam.shared.ws1.browser.SystemConfigurationBrowserTO;
import de.vw.exam.shared.ws1.testcampaign.TPTestCampaignCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Client API of the TestCampaign service; TestCampaignImpl holds the implementation.
 */
public interface TestCampaign {

	RefContextTO load(String campaign) throws ExamException, RemoteException;

	/**
	 * Takes two pools, one of contained ModelElementTO entries and one of contained ObjectTO
	 * entries.
	 */
	LockedObjectTO save(TPTestCampaignCTO campaign, List<ModelElementTO> containedElementsPool, List<ObjectTO> containedObjectsPool) throws ExamException, RemoteException;

	/**
	 * Takes a list of ids but returns one RefContextTO.
	 */
	RefContextTO getTestSuite(List<String> testSuiteId) throws ExamException, RemoteException;

	List<SystemConfigurationBrowserTO> getSystemConfigs(String configId) throws ExamException, RemoteException;
}
