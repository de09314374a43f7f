/*
 * Declares the Model calls that ExamModelerClientService proxies to the endpoint plus /Model, one
 * request element per call named after the method, holding one child per argument.
 */
package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.base.TestSuiteTO;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.browser.StereotypeBrowserTO;
import de.vw.exam.shared.ws1.groovy.GSScriptGroupTO;
import de.vw.exam.shared.ws1.model.ExportOptionsTO;
import de.vw.exam.shared.ws1.model.ImportOptionsTO;
import de.vw.exam.shared.ws1.model.RTPackageBrowserTO;
import de.vw.exam.shared.ws1.properties.UserTagDefinitionsCTO;
import de.vw.exam.shared.ws1.types.FileTO;
import de.vw.exam.shared.ws1.types.StereotypeViewDataTO;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

/**
 * Calls of the model server's Model service; every call takes the session id first.
 */
public interface ModelClientInterface {

	/**
	 * Overloaded with the next method under the one action urn:getStereotypeViewData; the types
	 * attribute, java.lang.String,java.util.List versus java.lang.String,java.lang.String, picks
	 * between them.
	 */
	List<StereotypeViewDataTO> getStereotypeViewData(String sessionId, List<String> ids)
			throws FaultException, RemoteException;

	StereotypeViewDataTO getStereotypeViewData(String sessionId, String steretypeViewId)
			throws FaultException, RemoteException;

	/**
	 * The reply is read with the generic return type Collection<StereotypeBrowserTO>.
	 */
	Collection<StereotypeBrowserTO> getStereotypesApplicableFor(String sessionId, ElementKind elementKind)
			throws FaultException, RemoteException;

	UserTagDefinitionsCTO getTestCaseTagDefinitions(String sessionId)
			throws FaultException, RemoteException;

	List<GSScriptGroupTO> getApplicableScripts(String sessionId, ElementKind elementType)
			throws FaultException, RemoteException;

	List<String> getInterfaceGroups(String sessionId)
			throws FaultException, RemoteException;

	/**
	 * Takes only the session id, so its request has a single child, arg0.
	 */
	TestSuiteTO getBasicTestSuite(String sessionId)
			throws FaultException, RemoteException;

	List<RTPackageBrowserTO> getDomainsAndPickers(String sessionId, String rootUUID)
			throws FaultException, RemoteException;

	/**
	 * options is arg1 and file is arg2, so the types attribute reads
	 * java.lang.String,de.vw.exam.shared.ws1.model.ImportOptionsTO,de.vw.exam.shared.ws1.types.FileTO.
	 */
	int importModel(String sessionId, ImportOptionsTO options, FileTO file)
			throws FaultException, RemoteException;

	int exportModel(String sessionId, List<String> exportId, ExportOptionsTO options)
			throws FaultException, RemoteException;

	/**
	 * Four arguments, arg0 to arg3; tmpModelConfigName sits between the id list and the options.
	 */
	int exportVersionPickers(String sessionId, List<String> exportId, String tmpModelConfigName, ExportOptionsTO options)
			throws FaultException, RemoteException;
}
