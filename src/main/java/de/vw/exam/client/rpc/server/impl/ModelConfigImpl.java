/*
 * Exposes the model-configuration API by forwarding each call to a
 * ModelConfigurationClientInterface delegate with the session id captured at construction. Java
 * boolean arguments go through BooleanConverter.convert, and the one boolean result is turned back
 * with BooleanConverter.asBool. Some single-item overloads wrap their argument in a one-element
 * collection and use the list form of the delegate call. Methods that accept a
 * containedElementsPool pass it to ProxyMaker.proxy before the remote call and never send it to
 * the delegate. Every FaultException becomes the exception returned by ExceptionFactory.transform;
 * other exceptions pass through unchanged.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.ModelConfig;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.ModelConfigurationClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.client.rpc.server.internal.ProxyMaker;
import de.vw.exam.shared.ws1.base.ObjectTO;
import de.vw.exam.shared.ws1.base.TestCaseSyncInfoTO;
import de.vw.exam.shared.ws1.basetypes.BooleanOrNull;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.basetypes.devel.BooleanConverter;
import de.vw.exam.shared.ws1.browser.BranchBrowserTO;
import de.vw.exam.shared.ws1.browser.BrowserObjectTO;
import de.vw.exam.shared.ws1.browser.ConfigurationBrowserTO;
import de.vw.exam.shared.ws1.browser.DomainBaselineBrowserTO;
import de.vw.exam.shared.ws1.browser.ModelConfigBrowserTO;
import de.vw.exam.shared.ws1.browser.ModelDomainBrowserTO;
import de.vw.exam.shared.ws1.browser.ReleaseConfigBrowserTO;
import de.vw.exam.shared.ws1.browser.TestSuiteBrowserTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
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
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public class ModelConfigImpl implements ModelConfig {

    /**
     * Copied from the login session in the constructor and passed as the first argument of every
     * delegate call.
     */
    private final String sessionId;
    private final ModelConfigurationClientInterface mci;

    /**
     * Reads the session id immediately, so a null session fails here with NullPointerException
     * rather than on the first request.
     */
    public ModelConfigImpl(XmLoginSessionTO session, ModelConfigurationClientInterface delegate) {
        sessionId = session.getSessionId();
        mci = delegate;
    }

    /**
     * The element kinds are passed to the delegate as given, while incldDetails goes through
     * BooleanConverter.convert, the same conversion every boolean argument in this class uses.
     */
    public List<BrowserObjectTO> getMCChildren(String parent, boolean incldDetails, Collection<ElementKind> types)
            throws ExamException, RemoteException {
        try {
            return mci.getMCChildren(sessionId, parent, BooleanConverter.convert(incldDetails), types);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public List<BrowserObjectTO> getMCChildren(String parent, boolean incldDetails, ElementKind type)
            throws ExamException, RemoteException {
        try {
            // EnumSet.of builds a one-kind set for the collection form of the delegate call; a
            // null type makes EnumSet.of throw NullPointerException, which the FaultException
            // handler does not catch.
            return mci.getMCChildren(sessionId, parent, BooleanConverter.convert(incldDetails), EnumSet.of(type));
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public List<BranchBrowserTO> getBranches(String domainId) throws ExamException, RemoteException {
        try {
            VCDomainBranchesTO branches = mci.getBranches(sessionId, domainId);
            // A null reply becomes an immutable empty list instead of causing a
            // NullPointerException; otherwise the branch list inside the reply is returned as it
            // is.
            return branches == null ? Collections.emptyList() : branches.getBranches();
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    /**
     * Unlike the single-domain overload, the delegate's reply is returned unchanged here,
     * including null.
     */
    public List<VCDomainBranchesTO> getBranches(List<String> domains) throws ExamException, RemoteException {
        try {
            return mci.getBranches(sessionId, domains);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public List<DomainBaselineBrowserTO> getBaselines(String branchId, MCVersionConfigurationTO config,
            List<ObjectTO> containedElementsPool, boolean loadWP) throws ExamException, RemoteException {
        // Called before the try block, so any exception ProxyMaker.proxy throws is not passed
        // through ExceptionFactory; the pool itself is not part of the delegate request.
        ProxyMaker.proxy(containedElementsPool);
        try {
            // Sends the branch as a one-element list and unwraps the first VCBranchBaselinesTO;
            // for example branch b1 becomes the list [b1], and element 0 of the reply supplies the
            // baselines. An empty reply list makes get(0) throw IndexOutOfBoundsException, which
            // is not transformed.
            return mci.getBaselines(sessionId, Collections.singletonList(branchId), config,
                    BooleanConverter.convert(loadWP)).get(0).getBaselines();
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public List<VCBranchBaselinesTO> getBaselines(List<String> branchId, MCVersionConfigurationTO config,
            List<ObjectTO> containedElementsPool, boolean loadWP) throws ExamException, RemoteException {
        // Same pool handling as the single-branch overload, but the delegate's per-branch list is
        // returned without unwrapping.
        ProxyMaker.proxy(containedElementsPool);
        try {
            return mci.getBaselines(sessionId, branchId, config, BooleanConverter.convert(loadWP));
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public void setBaselineLocked(String baselineId, boolean locked) throws ExamException, RemoteException {
        try {
            // Nothing is returned, so success is signalled only by the absence of an exception.
            mci.setBaselineLocked(sessionId, baselineId, BooleanConverter.convert(locked));
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public boolean setReleaseConfigLocked(String releaseConfigId, boolean selected) throws ExamException,
            RemoteException {
        try {
            // Both directions are converted: selected goes out through convert, and the delegate's
            // reply comes back through asBool to give a primitive boolean.
            return BooleanConverter.asBool(mci.setReleaseConfigLocked(sessionId, releaseConfigId,
                    BooleanConverter.convert(selected)));
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public int createVCObjects(List<CreateVCObjectTO> newObjects) throws ExamException, RemoteException {
        try {
            // The int result comes straight from the delegate; an empty list is still sent as one
            // request.
            return mci.createVCObjects(sessionId, newObjects);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public int createVCObjects(CreateVCObjectTO newObject) throws ExamException, RemoteException {
        try {
            // Wraps the single object in an immutable one-element list so the list form of the
            // delegate call serves both overloads.
            return mci.createVCObjects(sessionId, Collections.singletonList(newObject));
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public int deleteVCObjects(Collection<String> objectsId) throws ExamException, RemoteException {
        try {
            // The ids collection is passed through as given, with no copying or duplicate removal
            // here.
            return mci.deleteVCObjects(sessionId, objectsId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public String renameVCObject(String newName, String oldName) throws ExamException, RemoteException {
        try {
            // newName comes before oldName both here and in the delegate call, so callers must
            // keep that order.
            return mci.renameVCObject(sessionId, newName, oldName);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public MCVersionConfigurationCTO load(String key) throws ExamException, RemoteException {
        try {
            // key is passed straight to the delegate, and its MCVersionConfigurationCTO reply is
            // returned as it is.
            return mci.load(sessionId, key);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public int save(MCModelConfigurationTO config, List<ObjectTO> containedElementsPool) throws ExamException,
            RemoteException {
        // As in getBaselines, the pool is given to ProxyMaker.proxy outside the try block and is
        // not sent; only config reaches the delegate.
        ProxyMaker.proxy(containedElementsPool);
        try {
            return mci.save(sessionId, config);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    /**
     * Takes a MCVersionConfigurationTO and returns the delegate's MCVersionConfigurationCTO; the
     * pool follows the same ProxyMaker step as save.
     */
    public MCVersionConfigurationCTO autoFillModelConfiguration(MCVersionConfigurationTO config,
            List<ObjectTO> containedElementsPool) throws ExamException, RemoteException {
        ProxyMaker.proxy(containedElementsPool);
        try {
            return mci.autoFillModelConfiguration(sessionId, config);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public List<ReleaseConfigBrowserTO> getAllReleaseConfigs(String modelDomainId) throws ExamException, RemoteException {
        try {
            return mci.getAllReleaseConfigs(sessionId, modelDomainId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    /**
     * Takes the same model domain id as getAllReleaseConfigs but returns TestSuiteBrowserTO
     * entries instead of release configurations.
     */
    public List<TestSuiteBrowserTO> getAllTestSuitesWithReleaseConfigs(String modelDomainId) throws ExamException,
            RemoteException {
        try {
            return mci.getAllTestSuitesWithReleaseConfigs(sessionId, modelDomainId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public List<ReleaseConfigBrowserTO> getLatestReleaseConfigs(int topCount, String modelDomainId)
            throws ExamException, RemoteException {
        try {
            // topCount is passed unchecked, so zero or negative values reach the delegate as they
            // are.
            return mci.getLatestReleaseConfigs(sessionId, topCount, modelDomainId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    /**
     * Takes a list of uuids despite the singular parameter name and returns the delegate's
     * ConfigurationBrowserTO list.
     */
    public List<ConfigurationBrowserTO> findConfigByUuid(List<String> uuid) throws ExamException, RemoteException {
        try {
            return mci.findConfigByUuid(sessionId, uuid);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }

    }

    public VCRightsPropertiesTO loadRightsProperties(String id) throws ExamException, RemoteException {
        try {
            return mci.loadRightsProperties(sessionId, id);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public VCRightsPropertiesTO saveRightsProperties(VCRightsPropertiesTO properties) throws ExamException,
            RemoteException {
        try {
            return mci.saveRightsProperties(sessionId, properties);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public VCDetailPropertiesTO loadDetailPropertiesTO(String uuid) throws ExamException, RemoteException {

        try {
            return mci.loadDetailPropertiesTO(sessionId, uuid);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    /**
     * Accepts a VCConfigDetailPropertiesTO but returns a VCDetailPropertiesTO, the same type that
     * loadDetailPropertiesTO returns.
     */
    public VCDetailPropertiesTO saveDetailPropertiesTO(VCConfigDetailPropertiesTO properties) throws ExamException,
            RemoteException {

        try {
            return mci.saveDetailPropertiesTO(sessionId, properties);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public VCConfigInheritancePropertiesTO loadRelationProperties(String uuid) throws ExamException, RemoteException {
        try {
            return mci.loadRelationProperties(sessionId, uuid);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public VCConfigInheritancePropertiesTO saveRelationProperties(VCConfigInheritancePropertiesTO properties)
            throws ExamException, RemoteException {
        try {
            return mci.saveRelationProperties(sessionId, properties);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    /**
     * Sends the release configuration id and the creation settings together in one delegate call
     * and returns its int result unchanged.
     */
    public int saveAsModelConfiguration(String releaseConfigId, CreateVCModelConfigurationTO createModelConfig)
            throws ExamException, RemoteException {
        try {
            return mci.saveAsModelConfiguration(sessionId, releaseConfigId, createModelConfig);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    /**
     * baseLineName and comment are forwarded as given; no null or emptiness check happens here.
     */
    public int saveAsModelDomainBaseline(String modelConfigId, String baseLineName, String comment)
            throws ExamException, RemoteException {
        try {
            return mci.saveAsModelDomainBaseline(sessionId, modelConfigId, baseLineName, comment);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    /**
     * incoming is already a BooleanOrNull, so unlike the boolean parameters elsewhere it is
     * forwarded without BooleanConverter.
     */
    public MCInheritanceTreeCTO getMCInheritanceTree(BooleanOrNull incoming, String objectKey) throws ExamException,
            RemoteException {
        try {
            return mci.getMCInheritanceTree(sessionId, incoming, objectKey);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    /**
     * The collection overload returns a List of String, and the single-id overload below returns
     * one String; Java picks between them by the static argument type, so a bare null argument
     * needs a cast.
     */
    public List<String> getPickersForConfig(Collection<String> domainBaseLineIds) throws ExamException, RemoteException {
        try {
            return mci.getPickersForConfig(sessionId, domainBaseLineIds);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public String getPickersForConfig(String releaseConfigId) throws ExamException, RemoteException {
        try {
            return mci.getPickersForConfig(sessionId, releaseConfigId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public List<MCModelConfigGroupTO> getAllModelConfigs() throws ExamException, RemoteException {
        try {
            return mci.getAllModelConfigs(sessionId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public List<ModelDomainBrowserTO> getMissingModelDomains(String modelConfigurationId) throws ExamException,
            RemoteException {
        try {
            return mci.getMissingModelDomains(sessionId, modelConfigurationId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    /**
     * The group assignments carried by configs are sent in one call, and nothing is read back.
     */
    public void updateGroupAssignment(List<ModelConfigBrowserTO> configs) throws ExamException, RemoteException {
        try {
            mci.updateGroupAssignment(sessionId, configs);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }

    }

    /**
     * releaseConfig is an id string forwarded unchanged.
     */
    public List<TestCaseSyncInfoTO> getTestCaseSyncInfoForReleaseConfig(String releaseConfig) throws ExamException,
            RemoteException {
        try {
            return mci.getTestCaseSyncInfoForReleaseConfig(sessionId, releaseConfig);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    /**
     * The delegate's BrowserObjectTO for the parent is returned as it is, including null.
     */
    public BrowserObjectTO getParent(String objectId) throws ExamException, RemoteException {
        try {
            return mci.getParent(sessionId, objectId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }

    }

}
