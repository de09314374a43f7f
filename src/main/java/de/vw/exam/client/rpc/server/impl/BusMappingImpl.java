/*
 * Passes the bus mapping API through to a BusMappingClientInterface delegate, with the login
 * session's id, read once at construction, placed before every call's arguments. All methods
 * follow the same pattern: forward the arguments in order, hand back the delegate's value, and
 * swap a FaultException for the result of ExceptionFactory.transform, while RemoteException
 * propagates unchanged. The class keeps no state besides the two final fields. Because of that,
 * imports, tag setting and verification can be called in any order as far as this class is
 * concerned.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.BusMapping;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.exammodeler.BusMappingClientInterface;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.shared.ws1.base.ShortnameTO;
import de.vw.exam.shared.ws1.basetypes.BusType;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.browser.BrowserElementTO;
import de.vw.exam.shared.ws1.busmapping.BMPreferencesTO;
import de.vw.exam.shared.ws1.busmapping.BMStereotypeTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
import de.vw.exam.shared.ws1.types.FileTO;

import java.rmi.RemoteException;
import java.util.List;

public class BusMappingImpl implements BusMapping {

	private final String sessionId;
	private final BusMappingClientInterface bci ;

	
	public BusMappingImpl(XmLoginSessionTO session, BusMappingClientInterface delegate) {
		this.sessionId = session.getSessionId();
		this.bci = delegate;
	}
	
	@Override
	public List<BMStereotypeTO> getStereotypesApplicableTo(ElementKind elementKind) throws ExamException, RemoteException {
	    try {
            return bci.getStereotypesApplicableTo(sessionId, elementKind);
	    } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
	}

	/**
	 * rootUUIDs is one String sent unchanged; nothing splits or validates it here.
	 */
	@Override
	public int setShortnameTags(String rootUUIDs) throws ExamException, RemoteException {
        try {
           return bci.setShortnameTags(sessionId, rootUUIDs);
       } catch (FaultException e) {
           throw ExceptionFactory.transform(e);
       }
	}
	
	/**
	 * Takes the same single String as setShortnameTags but goes to the delegate's verify variant;
	 * the two calls share no state in this class.
	 */
	@Override
	public int verifyShortnameTags(String rootUUIDs) throws ExamException, RemoteException {
        try {
           return bci.verifyShortnameTags(sessionId, rootUUIDs);
       } catch (FaultException e) {
           throw ExceptionFactory.transform(e);
       }
	}

	/**
	 * Returns nothing, so completing without an exception is the only success signal.
	 */
	@Override
	public void setShortnameReference(String referencingUUID, String referencedUUID) throws ExamException, RemoteException {
        try {
           bci.setShortnameReference(sessionId, referencingUUID, referencedUUID);
       } catch (FaultException e) {
           throw ExceptionFactory.transform(e);
       }
	}


	/**
	 * The delegate method is spelled getDefaultShortname, with a lower-case n, unlike this
	 * method's name.
	 */
	@Override
	public ShortnameTO getDefaultShortName(String mappingVariable) throws ExamException, RemoteException {
        try {
            return bci.getDefaultShortname(sessionId, mappingVariable);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
	}
	/**
	 * The file, project id, bus type and preferences are passed on untouched, and the int result
	 * comes straight from the delegate.
	 */
	@Override
	public int importBusMapping(FileTO inputFiles, String vehicleProjectUUID, BusType type, BMPreferencesTO setup) throws ExamException, RemoteException {
        try {
          return bci.importBusMapping(sessionId, inputFiles, vehicleProjectUUID, type,setup);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
	}
	@Override
	public int importAutosar(FileTO inputFiles, String vehicleProjectUUID, List<String> selectedBusses,BMPreferencesTO setup) throws ExamException, RemoteException {
        try {
        	return bci.importAutosar(sessionId, inputFiles, vehicleProjectUUID, selectedBusses, setup);
	     } catch (FaultException e) {
	         throw ExceptionFactory.transform(e);
	     }
	}
	/**
	 * vehicleProjectUUID comes first here, unlike importBusMapping where the file comes first; the
	 * delegate receives the same order as this method's parameters.
	 */
	@Override
	public int importSetRoutedMessages(String vehicleProjectUUID, FileTO kMatrix, String UUIDAdapterClass) throws ExamException, RemoteException {
	    try {
        	return bci.importSetRoutedMessages(sessionId, vehicleProjectUUID, kMatrix, UUIDAdapterClass);
	     } catch (FaultException e) {
	         throw ExceptionFactory.transform(e);
	     }
	}

	/**
	 * Returns the delegate's list as is; an empty list is passed through like any other.
	 */
	@Override
	public List<BrowserElementTO> reportShortnameUsage(String uuidOfShortname) throws ExamException, RemoteException {
		 try {
       	return bci.reportShortnameUsage(sessionId, uuidOfShortname);
	     } catch (FaultException e) {
	         throw ExceptionFactory.transform(e);
	     }
	}
	/**
	 * All five arguments follow the session id in the same order, so the three string parameters
	 * must not be swapped by callers.
	 */
	@Override
	public int importAutosarServices(FileTO adaptiveAutosarFiles, String parentPackageUUID, String modelConfigGroup, String modelConfigName, String baselineSuffix) throws ExamException, RemoteException {
	    try {
       	return bci.importAutosarServices(sessionId, adaptiveAutosarFiles, parentPackageUUID, modelConfigGroup, modelConfigName, baselineSuffix);
	     } catch (FaultException e) {
	         throw ExceptionFactory.transform(e);
	     }
	}
	

}
