package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.base.TestCaseSyncInfoTO;
import de.vw.exam.shared.ws1.basetypes.BooleanOrNull;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.browser.BrowserObjectTO;
import de.vw.exam.shared.ws1.browser.ConfigurationBrowserTO;
import de.vw.exam.shared.ws1.browser.ModelConfigBrowserTO;
import de.vw.exam.shared.ws1.browser.ModelDomainBrowserTO;
import de.vw.exam.shared.ws1.browser.ReleaseConfigBrowserTO;
import de.vw.exam.shared.ws1.browser.TestSuiteBrowserTO;
import de.vw.exam.shared.ws1.properties.VCConfigInheritancePropertiesTO;
import de.vw.exam.shared.ws1.properties.VCRightsPropertiesTO;
import de.vw.exam.shared.ws1.vcontrol.CreateVCModelConfigurationTO;
import de.vw.exam.shared.ws1.vcontrol.CreateVCObjectTO;
import de.vw.exam.shared.ws1.vcontrol.MCInheritanceTreeCTO;
import de.vw.exam.shared.ws1.vcontrol.MCModelConfigGroupTO;
import de.vw.exam.shared.ws1.vcontrol.MCModelConfigurationTO;
import de.vw.exam.shared.ws1.vcontrol.MCVersionConfigurationCTO;
import de.vw.exam.shared.ws1.vcontrol.MCVersionConfigurationTO;
import de.vw.exam.shared.ws1.vcontrol.VCBranchBaselinesTO;
import de.vw.exam.shared.ws1.vcontrol.VCConfigDetailPropertiesTO;
import de.vw.exam.shared.ws1.vcontrol.VCDetailPropertiesTO;
import de.vw.exam.shared.ws1.vcontrol.VCDomainBranchesTO;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Calls of the model server's ModelConfiguration service; every call takes the session id first.
 */
public interface ModelConfigurationClientInterface {

	/**
	 * Overloaded with the Set form below. Set is a subtype of Collection, so a Set argument, or a
	 * bare null for the types, binds to the Set overload. Only other kinds of collection reach
	 * this one.
	 */
	List<BrowserObjectTO> getMCChildren(String sessionId, String parent, BooleanOrNull incldDetails, Collection<ElementKind> types)
			throws FaultException, RemoteException;

	List<BrowserObjectTO> getMCChildren(String sessionId, String parent, BooleanOrNull incldDetails, Set<ElementKind> type)
			throws FaultException, RemoteException;

	/**
	 * The String and List overloads of getBranches take unrelated types, so a bare null second
	 * argument does not compile without a cast. One id yields one TO; a list yields a list.
	 */
	VCDomainBranchesTO getBranches(String sessionId, String domainId)
			throws FaultException, RemoteException;

	List<VCDomainBranchesTO> getBranches(String sessionId, List<String> domains)
			throws FaultException, RemoteException;

	List<VCBranchBaselinesTO> getBaselines(String sessionId, List<String> branchId, MCVersionConfigurationTO config, BooleanOrNull loadWP)
			throws FaultException, RemoteException;

	void setBaselineLocked(String sessionId, String baselineId, BooleanOrNull locked)
			throws FaultException, RemoteException;

	/**
	 * Unlike setBaselineLocked, this returns a BooleanOrNull, and its parameter is named selected
	 * rather than locked.
	 */
	BooleanOrNull setReleaseConfigLocked(String sessionId, String releaseConfigId, BooleanOrNull selected)
			throws FaultException, RemoteException;

	int createVCObjects(String sessionId, List<CreateVCObjectTO> newObjects)
			throws FaultException, RemoteException;

	int deleteVCObjects(String sessionId, Collection<String> objectsId)
			throws FaultException, RemoteException;

	/**
	 * The new name comes before the old one. Both are Strings, so swapped arguments still compile.
	 */
	String renameVCObject(String sessionId, String newName, String oldName)
			throws FaultException, RemoteException;

	/**
	 * load returns an MCVersionConfigurationCTO, but save takes an MCModelConfigurationTO, so a
	 * loaded object cannot be passed back to save unchanged.
	 */
	MCVersionConfigurationCTO load(String sessionId, String key)
			throws FaultException, RemoteException;

	int save(String sessionId, MCModelConfigurationTO config)
			throws FaultException, RemoteException;

	MCVersionConfigurationCTO autoFillModelConfiguration(String sessionId, MCVersionConfigurationTO config)
			throws FaultException, RemoteException;

	List<ReleaseConfigBrowserTO> getAllReleaseConfigs(String sessionId, String modelDomainId)
			throws FaultException, RemoteException;

	List<TestSuiteBrowserTO> getAllTestSuitesWithReleaseConfigs(String sessionId, String modelDomainId)
			throws FaultException, RemoteException;

	/**
	 * topCount comes before the model domain id.
	 */
	List<ReleaseConfigBrowserTO> getLatestReleaseConfigs(String sessionId, int topCount, String modelDomainId)
			throws FaultException, RemoteException;

	List<ConfigurationBrowserTO> findConfigByUuid(String sessionId, List<String> uuid)
			throws FaultException, RemoteException;

	VCRightsPropertiesTO loadRightsProperties(String sessionId, String id)
			throws FaultException, RemoteException;

	VCRightsPropertiesTO saveRightsProperties(String sessionId, VCRightsPropertiesTO properties)
			throws FaultException, RemoteException;

	VCDetailPropertiesTO loadDetailPropertiesTO(String sessionId, String uuid)
			throws FaultException, RemoteException;

	/**
	 * Takes a VCConfigDetailPropertiesTO but returns the VCDetailPropertiesTO type that
	 * loadDetailPropertiesTO yields.
	 */
	VCDetailPropertiesTO saveDetailPropertiesTO(String sessionId, VCConfigDetailPropertiesTO properties)
			throws FaultException, RemoteException;

	VCConfigInheritancePropertiesTO loadRelationProperties(String sessionId, String uuid)
			throws FaultException, RemoteException;

	VCConfigInheritancePropertiesTO saveRelationProperties(String sessionId, VCConfigInheritancePropertiesTO properties)
			throws FaultException, RemoteException;

	int saveAsModelConfiguration(String sessionId, String releaseConfigId, CreateVCModelConfigurationTO createModelConfig)
			throws FaultException, RemoteException;

	int saveAsModelDomainBaseline(String sessionId, String modelConfigId, String baseLineName, String comment)
			throws FaultException, RemoteException;

	MCInheritanceTreeCTO getMCInheritanceTree(String sessionId, BooleanOrNull incoming, String objectKey)
			throws FaultException, RemoteException;

	/**
	 * The Collection overload returns a list of Strings and the String overload a single String. A
	 * bare null second argument matches both and needs a cast.
	 */
	List<String> getPickersForConfig(String sessionId, Collection<String> domainBaseLineIds)
			throws FaultException, RemoteException;

	String getPickersForConfig(String sessionId, String releaseConfigId)
			throws FaultException, RemoteException;

	List<MCModelConfigGroupTO> getAllModelConfigs(String sessionId)
			throws FaultException, RemoteException;

	List<ModelDomainBrowserTO> getMissingModelDomains(String sessionId, String modelConfigurationId)
			throws FaultException, RemoteException;

	void updateGroupAssignment(String sessionId, List<ModelConfigBrowserTO> configs)
			throws FaultException, RemoteException;

	List<TestCaseSyncInfoTO> getTestCaseSyncInfoForReleaseConfig(String sessionId, String releaseConfig)
			throws FaultException, RemoteException;

	/**
	 * Returns BrowserObjectTO, whereas the Modeler service's getParent returns BrowserElementTO.
	 */
	BrowserObjectTO getParent(String sessionId, String objectId)
			throws FaultException, RemoteException;
}
