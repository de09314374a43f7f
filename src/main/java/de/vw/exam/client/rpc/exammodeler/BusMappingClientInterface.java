/*
 * Declares the BusMapping calls proxied by ExamModelerClientService to the endpoint plus
 * /BusMapping, each argument becoming child argN of a request named after the method.
 */
package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.base.ShortnameTO;
import de.vw.exam.shared.ws1.basetypes.BusType;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.browser.BrowserElementTO;
import de.vw.exam.shared.ws1.busmapping.BMPreferencesTO;
import de.vw.exam.shared.ws1.busmapping.BMStereotypeTO;
import de.vw.exam.shared.ws1.types.FileTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Calls of the model server's BusMapping service; every call takes the session id first.
 */
public interface BusMappingClientInterface {

	List<BMStereotypeTO> getStereotypesApplicableTo(String sessionId, ElementKind elementKind)
			throws FaultException, RemoteException;

	/**
	 * rootUUIDs is a single String, sent as arg1; the int result is read from the reply's first
	 * element.
	 */
	int setShortnameTags(String sessionId, String rootUUIDs)
			throws FaultException, RemoteException;

	int verifyShortnameTags(String sessionId, String rootUUIDs)
			throws FaultException, RemoteException;

	/**
	 * Void, so the proxy skips reading the reply and returns null.
	 */
	void setShortnameReference(String sessionId, String referencingUUID, String referencedUUID)
			throws FaultException, RemoteException;

	ShortnameTO getDefaultShortname(String sessionId, String mappingVariable)
			throws FaultException, RemoteException;

	int importBusMapping(String sessionId, FileTO inputFiles, String vehicleProjectUUID, BusType type, BMPreferencesTO setup)
			throws FaultException, RemoteException;

	/**
	 * The types attribute here is
	 * java.lang.String,de.vw.exam.shared.ws1.types.FileTO,java.lang.String,java.util.List,de.vw.exam.shared.ws1.busmapping.BMPreferencesTO.
	 */
	int importAutosar(String sessionId, FileTO inputFiles, String vehicleProjectUUID, List<String> selectedBusses, BMPreferencesTO setup)
			throws FaultException, RemoteException;

	int importSetRoutedMessages(String sessionId, String vehicleProjectUUID, FileTO kMatrix, String UUIDAdapterClass)
			throws FaultException, RemoteException;

	List<BrowserElementTO> reportShortnameUsage(String sessionId, String uuidOfShortname)
			throws FaultException, RemoteException;

	/**
	 * Six arguments go out as arg0 to arg5; the three String names after parentPackageUUID are
	 * told apart only by position.
	 */
	int importAutosarServices(String sessionId, FileTO adaptiveAutosarFiles, String parentPackageUUID, String modelConfigGroup, String modelConfigName, String baselineSuffix)
			throws FaultException, RemoteException;
}
