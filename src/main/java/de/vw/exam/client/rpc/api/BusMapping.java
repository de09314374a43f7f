/*
 * Declares the bus-mapping calls: stereotype lookup by ElementKind; setting, verifying and
 * referencing short names; and imports of bus mapping, AUTOSAR, routed-message and adaptive
 * AUTOSAR service files.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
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
 * Client API of the BusMapping service; BusMappingImpl holds the implementation.
 */
public interface BusMapping {

	List<BMStereotypeTO> getStereotypesApplicableTo(ElementKind elementKind) throws ExamException, RemoteException;

	/**
	 * Takes the roots as one String; verifyShortnameTags has the same shape and also returns an
	 * int.
	 */
	int setShortnameTags(String rootUUIDs) throws ExamException, RemoteException;

	int verifyShortnameTags(String rootUUIDs) throws ExamException, RemoteException;

	/**
	 * The referencing element's UUID comes first and the referenced one's second, both as plain
	 * Strings.
	 */
	void setShortnameReference(String referencingUUID, String referencedUUID) throws ExamException, RemoteException;

	ShortnameTO getDefaultShortName(String mappingVariable) throws ExamException, RemoteException;

	int importBusMapping(FileTO inputFiles, String vehicleProjectUUID, BusType type, BMPreferencesTO setup) throws ExamException, RemoteException;

	int importAutosar(FileTO inputFiles, String vehicleProjectUUID, List<String> selectedBusses, BMPreferencesTO setup) throws ExamException, RemoteException;

	/**
	 * Unlike the other imports, this one takes the vehicle project UUID before the file, followed
	 * by the adapter class UUID.
	 */
	int importSetRoutedMessages(String vehicleProjectUUID, FileTO kMatrix, String UUIDAdapterClass) throws ExamException, RemoteException;

	List<BrowserElementTO> reportShortnameUsage(String uuidOfShortname) throws ExamException, RemoteException;

	int importAutosarServices(FileTO adaptiveAutosarFiles, String parentPackageUUID, String modelConfigGroup, String modelConfigName, String baselineSuffix) throws ExamException, RemoteException;
}
