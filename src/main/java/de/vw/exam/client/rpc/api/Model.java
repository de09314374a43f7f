/*
 * Declares model-wide queries: stereotype view data, applicable stereotypes and scripts per
 * ElementKind, test-case tag definitions, interface groups, the basic test suite, and domains and
 * pickers under a root. It also declares model import and export.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.base.StereotypeTO;
import de.vw.exam.shared.ws1.base.TestSuiteTO;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.browser.StereotypeBrowserTO;
import de.vw.exam.shared.ws1.groovy.GSScriptGroupTO;
import de.vw.exam.shared.ws1.model.ImportOptionsTO;
import de.vw.exam.shared.ws1.model.RTPackageBrowserTO;
import de.vw.exam.shared.ws1.properties.UserTagDefinitionsCTO;
import de.vw.exam.shared.ws1.types.FileTO;
import de.vw.exam.shared.ws1.types.StereotypeViewDataTO;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

/**
 * Client API of the Model service; ModelImpl holds the implementation.
 */
public interface Model {

	/**
	 * Overloaded: a list of StereotypeTO yields a list, and a single view id yields one
	 * StereotypeViewDataTO.
	 */
	List<StereotypeViewDataTO> getStereotypeViewData(List<StereotypeTO> steretypes) throws ExamException, RemoteException;

	StereotypeViewDataTO getStereotypeViewData(String steretypeViewId) throws ExamException, RemoteException;

	/**
	 * Returns a Collection rather than a List, so the declared type promises no order.
	 */
	Collection<StereotypeBrowserTO> getStereotypesApplicableFor(ElementKind elementKind) throws ExamException, RemoteException;

	UserTagDefinitionsCTO getTestCaseTagDefinitions() throws ExamException, RemoteException;

	List<GSScriptGroupTO> getApplicableScripts(ElementKind elementType) throws ExamException, RemoteException;

	List<String> getInterfaceGroups() throws ExamException, RemoteException;

	TestSuiteTO getBasicTestSuite() throws ExamException, RemoteException;

	List<RTPackageBrowserTO> getDomainsAndPickers(String rootUUID) throws ExamException, RemoteException;

	/**
	 * importModel, exportModel and exportVersionPickers all return an int; exportVersionPickers
	 * also takes a tmpModelConfigName.
	 */
	int importModel(ImportOptionsTO options, FileTO file) throws ExamException, RemoteException;

	int exportModel(boolean createReport, List<String> exportId) throws ExamException, RemoteException;

	int exportVersionPickers(boolean createReport, List<String> exportId, String tmpModelConfigName) throws ExamException, RemoteException;
}
