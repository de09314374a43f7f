/*
 * Declares version-control calls on model configurations: browsing children, branches and
 * baselines; locking baselines and release configs; and creating, deleting and renaming VC
 * objects. It also covers loading, saving and auto-filling configurations, reading and saving
 * rights, detail and relation properties, and saving as new configurations or baselines. The rest
 * are queries on inheritance trees, pickers, groups and sync info. Several lookups come as a
 * single-key overload and a list-key overload whose result types differ.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.base.ObjectTO;
import de.vw.exam.shared.ws1.base.TestCaseSyncInfoTO;
import de.vw.exam.shared.ws1.basetypes.BooleanOrNull;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.browser.BranchBrowserTO;
import de.vw.exam.shared.ws1.browser.BrowserObjectTO;
import de.vw.exam.shared.ws1.browser.ConfigurationBrowserTO;
import de.vw.exam.shared.ws1.browser.DomainBaselineBrowserTO;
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

/**
 * Client API of the ModelConfig service; ModelConfigImpl holds the implementation.
 */
public interface ModelConfig {

	/**
	 * The Collection overload filters by several kinds and the overload below by one; both take
	 * the same parent and incldDetails flag.
	 */
	List<BrowserObjectTO> getMCChildren(String parent, boolean incldDetails, Collection<ElementKind> types) throws ExamException, RemoteException;

	List<BrowserObjectTO> getMCChildren(String parent, boolean incldDetails, ElementKind type) throws ExamException, RemoteException;

	/**
	 * The single-domain form returns BranchBrowserTO entries, while the list form returns
	 * VCDomainBranchesTO entries.
	 */
	List<BranchBrowserTO> getBranches(String domainId) throws ExamException, RemoteException;

	List<VCDomainBranchesTO> getBranches(List<String> domains) throws ExamException, RemoteException;

	/**
	 * Mirrors getBranches: one branch id yields DomainBaselineBrowserTO entries and a list of ids
	 * yields VCBranchBaselinesTO entries; both also take the version configuration, an element
	 * pool and the loadWP flag.
	 */
	List<DomainBaselineBrowserTO> getBaselines(String branchId, MCVersionConfigurationTO config, List<ObjectTO> containedElementsPool, boolean loadWP) throws ExamException, RemoteException;

	List<VCBranchBaselinesTO> getBaselines(List<String> branchId, MCVersionConfigurationTO config, List<ObjectTO> containedElementsPool, boolean loadWP) throws ExamException, RemoteException;

	/**
	 * setBaselineLocked returns nothing, while setReleaseConfigLocked returns a boolean.
	 */
	void setBaselineLocked(String baselineId, boolean locked) throws ExamException, RemoteException;

	boolean setReleaseConfigLocked(String releaseConfigId, boolean selected) throws ExamException, RemoteException;

	int createVCObjects(List<CreateVCObjectTO> newObjects) throws ExamException, RemoteException;

	int createVCObjects(CreateVCObjectTO newObject) throws ExamException, RemoteException;

	int deleteVCObjects(Collection<String> objectsId) throws ExamException, RemoteException;

	/**
	 * Both parameters are Strings with the new name first; the second is named oldName, unlike
	 * renameAUSubject in Authorization, which takes a UUID there.
	 */
	String renameVCObject(String newName, String oldName) throws ExamException, RemoteException;

	/**
	 * load returns an MCVersionConfigurationCTO, while save takes an MCModelConfigurationTO plus
	 * an element pool and returns an int.
	 */
	MCVersionConfigurationCTO load(String key) throws ExamException, RemoteException;

	int save(MCModelConfigurationTO config, List<ObjectTO> containedElementsPool) throws ExamException, RemoteException;

	/**
	 * Takes the MCVersionConfigurationTO form and returns the CTO form, the same type that load
	 * returns.
	 */
	MCVersionConfigurationCTO autoFillModelConfiguration(MCVersionConfigurationTO config, List<ObjectTO> containedElementsPool) throws ExamException, RemoteException;

	List<ReleaseConfigBrowserTO> getAllReleaseConfigs(String modelDomainId) throws ExamException, RemoteException;

	List<TestSuiteBrowserTO> getAllTestSuitesWithReleaseConfigs(String modelDomainId) throws ExamException, RemoteException;

	/**
	 * Takes an int topCount before the model domain id, unlike getAllReleaseConfigs, which takes
	 * the domain id alone.
	 */
	List<ReleaseConfigBrowserTO> getLatestReleaseConfigs(int topCount, String modelDomainId) throws ExamException, RemoteException;

	List<ConfigurationBrowserTO> findConfigByUuid(List<String> uuid) throws ExamException, RemoteException;

	VCRightsPropertiesTO loadRightsProperties(String id) throws ExamException, RemoteException;

	VCRightsPropertiesTO saveRightsProperties(VCRightsPropertiesTO properties) throws ExamException, RemoteException;

	/**
	 * The load side returns VCDetailPropertiesTO, while saveDetailPropertiesTO takes a
	 * VCConfigDetailPropertiesTO and returns VCDetailPropertiesTO.
	 */
	VCDetailPropertiesTO loadDetailPropertiesTO(String uuid) throws ExamException, RemoteException;

	VCDetailPropertiesTO saveDetailPropertiesTO(VCConfigDetailPropertiesTO properties) throws ExamException, RemoteException;

	VCConfigInheritancePropertiesTO loadRelationProperties(String uuid) throws ExamException, RemoteException;

	VCConfigInheritancePropertiesTO saveRelationProperties(VCConfigInheritancePropertiesTO properties) throws ExamException, RemoteException;

	int saveAsModelConfiguration(String releaseConfigId, CreateVCModelConfigurationTO createModelConfig) throws ExamException, RemoteException;

	int saveAsModelDomainBaseline(String modelConfigId, String baseLineName, String comment) throws ExamException, RemoteException;

	/**
	 * incoming is a BooleanOrNull, so it has three states rather than two; getInheritanceTree and
	 * getDependencyTree in Modeler take the same type.
	 */
	MCInheritanceTreeCTO getMCInheritanceTree(BooleanOrNull incoming, String objectKey) throws ExamException, RemoteException;

	/**
	 * Overloaded: a collection of domain baseline ids yields a list of Strings, and a single
	 * release config id yields one String.
	 */
	List<String> getPickersForConfig(Collection<String> domainBaseLineIds) throws ExamException, RemoteException;

	String getPickersForConfig(String releaseConfigId) throws ExamException, RemoteException;

	List<MCModelConfigGroupTO> getAllModelConfigs() throws ExamException, RemoteException;

	List<ModelDomainBrowserTO> getMissingModelDomains(String modelConfigurationId) throws ExamException, RemoteException;

	void updateGroupAssignment(List<ModelConfigBrowserTO> configs) throws ExamException, RemoteException;

	List<TestCaseSyncInfoTO> getTestCaseSyncInfoForReleaseConfig(String releaseConfig) throws ExamException, RemoteException;

	BrowserObjectTO getParent(String objectId) throws ExamException, RemoteException;
}
