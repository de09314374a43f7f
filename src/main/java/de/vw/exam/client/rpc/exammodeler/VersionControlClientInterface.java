/*
 * Declares version control calls taking the session id first; several select elements by two
 * lists, singleElements and subTrees, and several return an int.
 */
package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.basetypes.BooleanOrNull;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.browser.BrowserElementTO;
import de.vw.exam.shared.ws1.vcontrol.HVElementVersionTO;
import de.vw.exam.shared.ws1.vcontrol.ModifiedElementsMapTO;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

/**
 * Calls of the model server's VersionControl service; every call takes the session id first.
 */
public interface VersionControlClientInterface {

	/**
	 * onlyElementsWrittenByMe is a BooleanOrNull object, not a primitive boolean.
	 */
	List<BrowserElementTO> getReferencedElements(String sessionId, BooleanOrNull onlyElementsWrittenByMe, List<String> singleElements, List<String> subTrees)
			throws FaultException, RemoteException;

	/**
	 * Takes the same singleElements and subTrees lists as getReferencedElements, plus a comment
	 * and an overwrite flag.
	 */
	int publish(String sessionId, String comment, BooleanOrNull overwrite, BooleanOrNull onlyElementsWrittenByMe, List<String> singleElements, List<String> subTrees)
			throws FaultException, RemoteException;

	int discardChanges(String sessionId, List<String> singleElements, List<String> subTrees)
			throws FaultException, RemoteException;

	int restoreVersion(String sessionId, String elementId, String versionId)
			throws FaultException, RemoteException;

	/**
	 * Unlike restoreVersion, which takes a versionId, this takes a baselineId and a
	 * deleteNonBaselined flag.
	 */
	int restoreWithChildren(String sessionId, String elementId, String baselineId, BooleanOrNull deleteNonBaselined)
			throws FaultException, RemoteException;

	int restoreDeletedElements(String sessionId, List<String> singleElements, List<String> subTrees)
			throws FaultException, RemoteException;

	List<HVElementVersionTO> getVersions(String sessionId, String elementUUID)
			throws FaultException, RemoteException;

	ModifiedElementsMapTO getModifiedElements(String sessionId, List<String> elementIds)
			throws FaultException, RemoteException;

	/**
	 * includedTypes is any Collection of ElementKind rather than a List, and the element id comes
	 * last.
	 */
	List<BrowserElementTO> getBrowserChildren(String sessionId, Collection<ElementKind> includedTypes, BooleanOrNull includePublishedDeleted, String element)
			throws FaultException, RemoteException;

	/**
	 * Returns a String, the only call in this interface that does.
	 */
	String getPublishComment(String sessionId, String partition, String publishID)
			throws FaultException, RemoteException;
}
