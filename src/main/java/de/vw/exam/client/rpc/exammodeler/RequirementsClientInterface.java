package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.base.SynchronizationConfigurationTO;
import de.vw.exam.shared.ws1.basetypes.BooleanOrNull;
import de.vw.exam.shared.ws1.browser.TestSpecToolBrowserTO;
import de.vw.exam.shared.ws1.requirements.RQAttributeMappingCTO;
import de.vw.exam.shared.ws1.requirements.RQAttributePairTO;
import de.vw.exam.shared.ws1.requirements.RQContextTO;
import de.vw.exam.shared.ws1.requirements.RQCreateSyncContextTO;
import de.vw.exam.shared.ws1.requirements.RQExamTestCaseBiSyncAttributesTO;
import de.vw.exam.shared.ws1.requirements.RQExamTestCaseTO;
import de.vw.exam.shared.ws1.requirements.RQTestSpecToolTO;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

/**
 * Calls of the model server's Requirements service; every call takes the session id first.
 */
public interface RequirementsClientInterface {

	int readTestCases(String sessionId, String startPkg, List<RQAttributePairTO> attributes)
			throws FaultException, RemoteException;

	/**
	 * Takes Lists, while tssSynchronize takes Collections for the test cases and deleted ids.
	 */
	int synchronize(String sessionId, String startPkg, List<RQExamTestCaseTO> testCases, List<String> deleted, BooleanOrNull correctPath)
			throws FaultException, RemoteException;

	int synchronizeBiDiAttributes(String sessionId, String startPkg, List<RQExamTestCaseBiSyncAttributesTO> testCases)
			throws FaultException, RemoteException;

	/**
	 * The package comes first, then the uuid list, then the attribute pairs.
	 */
	int readTestCasesByUuid(String sessionId, String pkg, List<String> uuids, List<RQAttributePairTO> attributes)
			throws FaultException, RemoteException;

	String getSyncPackageUUIDFullName(String sessionId, String syncPackageId)
			throws FaultException, RemoteException;

	/**
	 * Unlike readTestCases, this takes no attribute list.
	 */
	int tssReadTestCases(String sessionId, String startPkg)
			throws FaultException, RemoteException;

	int tssReadTestCasesBySyncId(String sessionId, String pkg, List<String> syncIds)
			throws FaultException, RemoteException;

	int tssSynchronize(String sessionId, String startPkg, Collection<RQExamTestCaseTO> testCases, Collection<String> deleted, BooleanOrNull correctPath)
			throws FaultException, RemoteException;

	int tssSynchronizeBiDiAttributes(String sessionId, String startPkg, Collection<RQExamTestCaseBiSyncAttributesTO> testCases)
			throws FaultException, RemoteException;

	void tssCreateSyncContext(String sessionId, String pkg, RQCreateSyncContextTO ctx)
			throws FaultException, RemoteException;

	void tssDeleteSyncContext(String sessionId, String pkg)
			throws FaultException, RemoteException;

	RQAttributeMappingCTO tssLoadAttributeMapping(String sessionId, String syncConfigId)
			throws FaultException, RemoteException;

	LockedObjectTO tssSaveAttributeMapping(String sessionId, RQAttributeMappingCTO mapping)
			throws FaultException, RemoteException;

	/**
	 * The comment comes before the sync ids. Returns a list of Strings.
	 */
	List<String> tssIgnore(String sessionId, String pkg, String comment, List<String> syncIds)
			throws FaultException, RemoteException;

	List<TestSpecToolBrowserTO> tssGetAllTools(String sessionId)
			throws FaultException, RemoteException;

	List<SynchronizationConfigurationTO> tssGetSyncConfigsForTool(String sessionId, String tool)
			throws FaultException, RemoteException;

	String tssExportSyncConfig(String sessionId, String syncConfigId)
			throws FaultException, RemoteException;

	void tssImportSyncConfig(String sessionId, String pkg, String content)
			throws FaultException, RemoteException;

	RQContextTO tssLoadContext(String sessionId, String pkg)
			throws FaultException, RemoteException;

	/**
	 * tssFindContext takes an id and tssFindContextByUUID a UUID. Both are Strings, so picking the
	 * wrong method is not caught by the compiler.
	 */
	RQContextTO tssFindContext(String sessionId, String elementOrVersionCfgId)
			throws FaultException, RemoteException;

	RQContextTO tssFindContextByUUID(String sessionId, String elementOrVersionCfgUUID)
			throws FaultException, RemoteException;

	RQTestSpecToolTO tssGetToolForConfig(String sessionId, String config)
			throws FaultException, RemoteException;
}
