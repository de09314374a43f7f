/*
 * Implements the Requirements API by forwarding each call to a RequirementsClientInterface
 * delegate, with the session id read at construction as the first argument. Methods fall into two
 * groups: plain read and synchronize calls, and tss-prefixed calls that cover the same read and
 * synchronize steps plus sync contexts, attribute mappings, sync configs and tool lookups. No
 * method keeps state between calls beyond the session id and the delegate. Each FaultException is
 * caught and the exception from ExceptionFactory.transform is thrown instead, while results pass
 * through unchanged.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.Requirements;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.RequirementsClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.base.SynchronizationConfigurationTO;
import de.vw.exam.shared.ws1.basetypes.devel.BooleanConverter;
import de.vw.exam.shared.ws1.browser.TestSpecToolBrowserTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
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

public class RequirementsImpl implements Requirements {

    /**
     * Captured once from the session; the session object is not kept, so each call sends this same
     * id.
     */
    private final String sessionId;

    private final RequirementsClientInterface rci;

    /**
     * A null session throws NullPointerException here; the delegate is not checked, and a null one
     * only fails on first use.
     */
    public RequirementsImpl(XmLoginSessionTO session, RequirementsClientInterface delegate) {
        this.sessionId = session.getSessionId();
        this.rci = delegate;
    }

    @Override
    public int readTestCases(String startPkg, List<RQAttributePairTO> attributes) throws ExamException,
            RemoteException {
        try {
            // The int result is whatever the delegate returns; this layer neither checks nor
            // adjusts it.
            return rci.readTestCases(sessionId, startPkg, attributes);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public int synchronize(String startPkg, List<RQExamTestCaseTO> testCases, List<String> deleted,
            boolean correctPath) throws ExamException, RemoteException {
        try {
            // The primitive correctPath flag goes through BooleanConverter.convert to get the form
            // the delegate's synchronize takes, while the lists go to the delegate as given.
            return rci.synchronize(sessionId, startPkg, testCases, deleted, BooleanConverter.convert(correctPath));
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public int synchronizeBiDiAttributes(String startPkg, List<RQExamTestCaseBiSyncAttributesTO> testCases)
            throws ExamException, RemoteException {
        try {
            return rci.synchronizeBiDiAttributes(sessionId, startPkg, testCases);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public int readTestCasesByUuid(String pkg, List<String> uuids, List<RQAttributePairTO> attributes)
            throws RemoteException, ExamException {
        try {
            // Like readTestCases, but the delegate also receives the list of uuids to read within
            // pkg.
            return rci.readTestCasesByUuid(sessionId, pkg, uuids, attributes);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public String getSyncPackageUUIDFullName(String syncPackageId) throws ExamException, RemoteException {
        try {
            return rci.getSyncPackageUUIDFullName(sessionId, syncPackageId);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }

    }

    @Override
    public int tssReadTestCases(String startPkg) throws ExamException, RemoteException {
        try {
            // The tss variant of readTestCases takes only a start package, with no attribute list.
            return rci.tssReadTestCases(sessionId, startPkg);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public int tssReadTestCasesBySyncId(String pkg, List<String> syncIds) throws ExamException, RemoteException {
        try {
            return rci.tssReadTestCasesBySyncId(sessionId, pkg, syncIds);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public int tssSynchronize(String startPkg, Collection<RQExamTestCaseTO> testCases, Collection<String> deleted,
            boolean correctPath) throws ExamException, RemoteException {
        try {
            // Same flag conversion as synchronize; this variant accepts any Collection for test
            // cases and deleted ids instead of requiring Lists.
            return rci.tssSynchronize(sessionId, startPkg, testCases, deleted, BooleanConverter.convert(correctPath));
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public int tssSynchronizeBiDiAttributes(String startPkg, Collection<RQExamTestCaseBiSyncAttributesTO> testCases)
            throws ExamException, RemoteException {
        try {
            return rci.tssSynchronizeBiDiAttributes(sessionId, startPkg, testCases);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public void tssCreateSyncContext(String pkg, RQCreateSyncContextTO ctx) throws ExamException, RemoteException {
        try {
            // Void delegate calls such as this one report failure only through FaultException,
            // which is transformed as in the other methods.
            rci.tssCreateSyncContext(sessionId, pkg, ctx);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public void tssDeleteSyncContext(String pkg) throws ExamException, RemoteException {
        try {
            rci.tssDeleteSyncContext(sessionId, pkg);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public RQAttributeMappingCTO tssLoadAttributeMapping(String syncConfigId) throws ExamException, RemoteException {
        try {
            // Loads the mapping for a sync configuration id; tssSaveAttributeMapping below sends a
            // mapping of the same type back and returns the delegate's LockedObjectTO.
            return rci.tssLoadAttributeMapping(sessionId, syncConfigId);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public LockedObjectTO tssSaveAttributeMapping(RQAttributeMappingCTO mapping) throws ExamException,
            RemoteException {
        try {
            return rci.tssSaveAttributeMapping(sessionId, mapping);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public List<String> tssIgnore(String pkg, String comment, List<String> syncIds) throws ExamException,
            RemoteException {
        try {
            // Returns the delegate's id list directly; the caller's comment and syncIds are passed
            // on unchanged.
            return rci.tssIgnore(sessionId, pkg, comment, syncIds);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public List<TestSpecToolBrowserTO> tssGetAllTools() throws ExamException, RemoteException {
        try {
            return rci.tssGetAllTools(sessionId);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public List<SynchronizationConfigurationTO> tssGetSyncConfigsForTool(String tool) throws ExamException,
            RemoteException {
        try {
            return rci.tssGetSyncConfigsForTool(sessionId, tool);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public String tssExportSyncConfig(String syncConfigId) throws ExamException, RemoteException {
        try {
            // The exported config comes back as a String, the same type tssImportSyncConfig takes
            // as content.
            return rci.tssExportSyncConfig(sessionId, syncConfigId);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public void tssImportSyncConfig(String pkg, String content) throws ExamException, RemoteException {
        try {
            rci.tssImportSyncConfig(sessionId, pkg, content);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public RQContextTO tssLoadContext(String pkg) throws ExamException, RemoteException {
        try {
            return rci.tssLoadContext(sessionId, pkg);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public RQContextTO tssFindContext(String elementOrVersionCfgId) throws ExamException, RemoteException {
        try {
            // Looks up the context from one id string; tssFindContextByUUID does the same lookup
            // through the delegate's UUID method.
            return rci.tssFindContext(sessionId, elementOrVersionCfgId);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public RQContextTO tssFindContextByUUID(String elementOrVersionCfgUUID)
            throws ExamException, RemoteException {
        try {
            return rci.tssFindContextByUUID(sessionId, elementOrVersionCfgUUID);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public RQTestSpecToolTO tssGetToolForConfig(String config) throws ExamException, RemoteException {
        try {
            return rci.tssGetToolForConfig(sessionId, config);
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

}
