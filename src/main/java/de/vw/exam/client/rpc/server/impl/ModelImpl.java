/*
 * Forwards model-level queries, import and export to a ModelClientInterface delegate with the
 * session id captured at construction, turning each FaultException into the exception from
 * ExceptionFactory.transform. Two parts do more than forward. The list form of
 * getStereotypeViewData maps stereotypes to their ids. The export methods build a fresh
 * ExportOptionsTO from ModelMeta.FACTORY with fixed flags before the call.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.Model;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.ModelClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.shared.ws1.base.StereotypeTO;
import de.vw.exam.shared.ws1.base.TestSuiteTO;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.browser.StereotypeBrowserTO;
import de.vw.exam.shared.ws1.groovy.GSScriptGroupTO;
import de.vw.exam.shared.ws1.model.ExportOptionsTO;
import de.vw.exam.shared.ws1.model.ImportOptionsTO;
import de.vw.exam.shared.ws1.model.ModelMeta;
import de.vw.exam.shared.ws1.model.RTPackageBrowserTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
import de.vw.exam.shared.ws1.properties.UserTagDefinitionsCTO;
import de.vw.exam.shared.ws1.types.FileTO;
import de.vw.exam.shared.ws1.types.StereotypeViewDataTO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ModelImpl implements Model {

    /**
     * Read from the session in the constructor and sent with every delegate call.
     */
    private final String sessionId;
    private final ModelClientInterface mci;

    public ModelImpl(XmLoginSessionTO session, ModelClientInterface delegate) {
        sessionId = session.getSessionId();
        mci = delegate;
    }

    public List<StereotypeViewDataTO> getStereotypeViewData(List<StereotypeTO> steretypes) throws ExamException,
            RemoteException {
        // A null list is forwarded as null rather than as an empty list, so the delegate can tell
        // the two cases apart.
        if (steretypes == null) {
            try {
                // The cast picks the List overload of the delegate; a bare null would match both
                // the List and the String forms and would not compile.
                return mci.getStereotypeViewData(sessionId, (List<String>) null);
            } catch (FaultException e) {
                throw ExceptionFactory.transform(e);
            }
        }
        // Ids keep the input order, for example stereotypes A and B become the list [A.getId(),
        // B.getId()]; a null element fails with NullPointerException before any remote call.
        List<String> ids = new ArrayList<>();
        for (StereotypeTO e : steretypes) {
            ids.add(e.getId());
        }
        try {
            return mci.getStereotypeViewData(sessionId, ids);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    /**
     * The single-id form calls the delegate's String overload and returns one
     * StereotypeViewDataTO.
     */
    public StereotypeViewDataTO getStereotypeViewData(String steretypeViewId) throws ExamException, RemoteException {
        try {
            return mci.getStereotypeViewData(sessionId, steretypeViewId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public Collection<StereotypeBrowserTO> getStereotypesApplicableFor(ElementKind elementKind) throws ExamException,
            RemoteException {
        try {
            return mci.getStereotypesApplicableFor(sessionId, elementKind);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public UserTagDefinitionsCTO getTestCaseTagDefinitions() throws ExamException, RemoteException {
        try {
            return mci.getTestCaseTagDefinitions(sessionId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public List<GSScriptGroupTO> getApplicableScripts(ElementKind elementType) throws ExamException, RemoteException {
        try {
            return mci.getApplicableScripts(sessionId, elementType);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }

    }

    public List<String> getInterfaceGroups() throws ExamException, RemoteException {
        try {
            return mci.getInterfaceGroups(sessionId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public TestSuiteTO getBasicTestSuite() throws ExamException, RemoteException {
        try {
            return mci.getBasicTestSuite(sessionId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public List<RTPackageBrowserTO> getDomainsAndPickers(String rootUUID) throws ExamException, RemoteException {
        try {
            return mci.getDomainsAndPickers(sessionId, rootUUID);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }

    }

    public int importModel(ImportOptionsTO options, FileTO file) throws ExamException, RemoteException {
        try {
            return mci.importModel(sessionId, options, file);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    /**
     * All ids in exportId go out in one export request, and the int result comes from the delegate
     * unchanged.
     */
    public int exportModel(boolean createReport, List<String> exportId) throws ExamException, RemoteException {
        try {
            // A new options object is created for every call, so no settings carry over between
            // exports.
            ExportOptionsTO options = ModelMeta.FACTORY.createExportOptionsTO();
            options.setCreateReport(createReport);
            // coreOnly false and exportDomain true are fixed here; only createReport comes from
            // the caller.
            options.setCoreOnly(false);
            options.setExportDomain(true);
            return mci.exportModel(sessionId, exportId, options);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public int exportVersionPickers(boolean createReport, List<String> exportId, String tmpModelConfigName)
            throws ExamException, RemoteException {

        try {
            ExportOptionsTO options = ModelMeta.FACTORY.createExportOptionsTO();
            options.setCreateReport(createReport);
            // Differs from exportModel only in that coreOnly is true and tmpModelConfigName is
            // sent; createReport is the only flag the caller sets.
            options.setCoreOnly(true);
            options.setExportDomain(true);
            // tmpModelConfigName is forwarded unchecked, so a null or empty name reaches the
            // delegate as given.
            return mci.exportVersionPickers(sessionId, exportId, tmpModelConfigName, options);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }
}
