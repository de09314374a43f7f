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

/**
 * Adapter from the Requirements API to the remote client: each method adds the session id, passes
 * its arguments on unchanged and maps FaultException to ExamException.
 */
public class RequirementsImpl implements Requirements {

    private final String sessionId;

    private final RequirementsClientInterface rci;

    public RequirementsImpl(XmLoginSessionTO session, RequirementsClientInterface delegate) {
        this.sessionId = session.getSessionId();
        this.rci = delegate;
    }

    @Override
    public int readTestCases(String startPkg, List<RQAttributePairTO> attributes) throws ExamException,
            RemoteException {
        try {
            int result = rci.readTestCases(sessionId, startPkg, attributes);
            return result;
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public int synchronize(String startPkg, List<RQExamTestCaseTO> testCases, List<String> deleted,
            boolean correctPath) throws ExamException, RemoteException {
        try {
            // The primitive flag goes through BooleanConverter before it is sent, because the
            // remote signature does not take a plain boolean.
            int result = rci.synchronize(sessionId, startPkg, testCases, deleted, BooleanConverter.convert(correctPath));
            return result;
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public int synchronizeBiDiAttributes(String startPkg, List<RQExamTestCaseBiSyncAttributesTO> testCases)
            throws ExamException, RemoteException {
        try {
            int result = rci.synchronizeBiDiAttributes(sessionId, startPkg, testCases);
            return result;
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public int readTestCasesByUuid(String pkg, List<String> uuids, List<RQAttributePairTO> attributes)
            throws RemoteException, ExamException {
        try {
            int result = rci.readTestCasesByUuid(sessionId, pkg, uuids, attributes);
            return result;
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public String getSyncPackageUUIDFullName(String syncPackageId) throws ExamException, RemoteException {
        try {
            String result = rci.getSyncPackageUUIDFullName(sessionId, syncPackageId);
            return result;
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }

    }

    @Override
    public int tssReadTestCases(String startPkg) throws ExamException, RemoteException {
        try {
            int result = rci.tssReadTestCases(sessionId, startPkg);
            return result;
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public int tssReadTestCasesBySyncId(String pkg, List<String> syncIds) throws ExamException, RemoteException {
        try {
            int result = rci.tssReadTestCasesBySyncId(sessionId, pkg, syncIds);
            return result;
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    /**
     * Collections are accepted here while synchronize takes lists; both are passed to the remote
     * call as given, without copying.
     */
    @Override
    public int tssSynchronize(String startPkg, Collection<RQExamTestCaseTO> testCases, Collection<String> deleted,
            boolean correctPath) throws ExamException, RemoteException {
        try {
            // Converted the same way as in synchronize, so correctPath means the same thing on
            // both paths.
            int result = rci.tssSynchronize(sessionId, startPkg, testCases, deleted, BooleanConverter.convert(correctPath));
            return result;
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public int tssSynchronizeBiDiAttributes(String startPkg, Collection<RQExamTestCaseBiSyncAttributesTO> testCases)
            throws ExamException, RemoteException {
        try {
            int result = rci.tssSynchronizeBiDiAttributes(sessionId, startPkg, testCases);
            return result;
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    /**
     * No result is returned; a failure shows up only as the transformed exception.
     */
    @Override
    public void tssCreateSyncContext(String pkg, RQCreateSyncContextTO ctx) throws ExamException, RemoteException {
        try {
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
            RQAttributeMappingCTO result = rci.tssLoadAttributeMapping(sessionId, syncConfigId);
            return result;
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public LockedObjectTO tssSaveAttributeMapping(RQAttributeMappingCTO mapping) throws ExamException,
            RemoteException {
        try {
            LockedObjectTO result = rci.tssSaveAttributeMapping(sessionId, mapping);
            return result;
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    /**
     * The list returned by the server is handed to the caller as is.
     */
    @Override
    public List<String> tssIgnore(String pkg, String comment, List<String> syncIds) throws ExamException,
            RemoteException {
        try {
            List<String> result = rci.tssIgnore(sessionId, pkg, comment, syncIds);
            return result;
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public List<TestSpecToolBrowserTO> tssGetAllTools() throws ExamException, RemoteException {
        try {
            List<TestSpecToolBrowserTO> result = rci.tssGetAllTools(sessionId);
            return result;
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public List<SynchronizationConfigurationTO> tssGetSyncConfigsForTool(String tool) throws ExamException,
            RemoteException {
        try {
            List<SynchronizationConfigurationTO> result = rci.tssGetSyncConfigsForTool(sessionId, tool);
            return result;
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public String tssExportSyncConfig(String syncConfigId) throws ExamException, RemoteException {
        try {
            String result = rci.tssExportSyncConfig(sessionId, syncConfigId);
            return result;
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    /**
     * The content string is sent unchanged; this method does not check or parse it.
     */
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
            RQContextTO result = rci.tssLoadContext(sessionId, pkg);
            return result;
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public RQContextTO tssFindContext(String elementOrVersionCfgId) throws ExamException, RemoteException {
        try {
            RQContextTO result = rci.tssFindContext(sessionId, elementOrVersionCfgId);
            return result;
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public RQContextTO tssFindContextByUUID(String elementOrVersionCfgUUID)
            throws ExamException, RemoteException {
        try {
            RQContextTO result = rci.tssFindContextByUUID(sessionId, elementOrVersionCfgUUID);
            return result;
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public RQTestSpecToolTO tssGetToolForConfig(String config) throws ExamException, RemoteException {
        try {
            RQTestSpecToolTO result = rci.tssGetToolForConfig(sessionId, config);
            return result;
        }
        catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

}
