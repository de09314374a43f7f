/*
 * Declares the remote operations of the Requirements service for test case reading and
 * synchronization under a start package. It has two families. The plain methods pass attribute
 * pairs and test case TOs. The tss-prefixed methods also manage sync contexts, attribute mappings,
 * sync configurations and tools. Read and synchronize calls return an int. Sync configurations
 * move as a String through tssExportSyncConfig and tssImportSyncConfig.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.base.SynchronizationConfigurationTO;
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
 * Client API of the Requirements service; RequirementsImpl holds the implementation.
 */
public interface Requirements {

	int readTestCases(String startPkg, List<RQAttributePairTO> attributes) throws ExamException, RemoteException;

	/**
	 * Takes the test cases to write, the ids in deleted, and a correctPath flag, all under
	 * startPkg.
	 */
	int synchronize(String startPkg, List<RQExamTestCaseTO> testCases, List<String> deleted, boolean correctPath) throws ExamException, RemoteException;

	int synchronizeBiDiAttributes(String startPkg, List<RQExamTestCaseBiSyncAttributesTO> testCases) throws ExamException, RemoteException;

	/**
	 * Narrows readTestCases to the given uuids inside pkg.
	 */
	int readTestCasesByUuid(String pkg, List<String> uuids, List<RQAttributePairTO> attributes) throws RemoteException, ExamException;

	String getSyncPackageUUIDFullName(String syncPackageId) throws ExamException, RemoteException;

	int tssReadTestCases(String startPkg) throws ExamException, RemoteException;

	int tssReadTestCasesBySyncId(String pkg, List<String> syncIds) throws ExamException, RemoteException;

	/**
	 * Same parameter shape as synchronize, but takes Collection rather than List, so any
	 * collection type can be passed.
	 */
	int tssSynchronize(String startPkg, Collection<RQExamTestCaseTO> testCases, Collection<String> deleted, boolean correctPath) throws ExamException, RemoteException;

	int tssSynchronizeBiDiAttributes(String startPkg, Collection<RQExamTestCaseBiSyncAttributesTO> testCases) throws ExamException, RemoteException;

	void tssCreateSyncContext(String pkg, RQCreateSyncContextTO ctx) throws ExamException, RemoteException;

	void tssDeleteSyncContext(String pkg) throws ExamException, RemoteException;

	/**
	 * Reads an RQAttributeMappingCTO by sync configuration id; tssSaveAttributeMapping writes that
	 * same type back and returns a LockedObjectTO.
	 */
	RQAttributeMappingCTO tssLoadAttributeMapping(String syncConfigId) throws ExamException, RemoteException;

	LockedObjectTO tssSaveAttributeMapping(RQAttributeMappingCTO mapping) throws ExamException, RemoteException;

	/**
	 * Takes a package, a comment and sync ids, and returns a list of strings.
	 */
	List<String> tssIgnore(String pkg, String comment, List<String> syncIds) throws ExamException, RemoteException;

	List<TestSpecToolBrowserTO> tssGetAllTools() throws ExamException, RemoteException;

	List<SynchronizationConfigurationTO> tssGetSyncConfigsForTool(String tool) throws ExamException, RemoteException;

	/**
	 * Returns the configuration as a String. tssImportSyncConfig takes such a String as content
	 * together with a target package.
	 */
	String tssExportSyncConfig(String syncConfigId) throws ExamException, RemoteException;

	void tssImportSyncConfig(String pkg, String content) throws ExamException, RemoteException;

	RQContextTO tssLoadContext(String pkg) throws ExamException, RemoteException;

	/**
	 * Looks up the context from an element or version configuration id. The next method does the
	 * same from a uuid, and tssLoadContext does it from a package.
	 */
	RQContextTO tssFindContext(String elementOrVersionCfgId) throws ExamException, RemoteException;

	RQContextTO tssFindContextByUUID(String elementOrVersionCfgUUID) throws ExamException, RemoteException;

	RQTestSpecToolTO tssGetToolForConfig(String config) throws ExamException, RemoteException;
}
