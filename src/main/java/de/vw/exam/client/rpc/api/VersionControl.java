/*
 * Declares the remote version control operations. They cover publishing, discarding and restoring
 * changes, listing versions and modified elements, browsing children, and reading publish
 * comments. Many calls pick their targets with two id lists, singleElements and subTrees.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.browser.BrowserElementTO;
import de.vw.exam.shared.ws1.vcontrol.HVElementVersionTO;
import de.vw.exam.shared.ws1.vcontrol.ModifiedElementsMapTO;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

/**
 * Client API of the VersionControl service; VersionControlImpl holds the implementation.
 */
public interface VersionControl {

	/**
	 * Shares its filter parameters with publish, so the same selection can be checked first and
	 * then published.
	 */
	List<BrowserElementTO> getReferencedElements(boolean onlyElementsWrittenByMe, List<String> singleElements, List<String> subTrees) throws ExamException, RemoteException;

	/**
	 * Adds a comment and an overwrite flag to the selection parameters of getReferencedElements.
	 */
	int publish(String comment, boolean overwrite, boolean onlyElementsWrittenByMe, List<String> singleElements, List<String> subTrees) throws ExamException, RemoteException;

	int discardChanges(List<String> singleElements, List<String> subTrees) throws ExamException, RemoteException;

	int restoreVersion(String elementId, String versionId) throws ExamException, RemoteException;

	/**
	 * Restores an element and its children to a baseline; deleteNonBaselined is passed as a flag.
	 */
	int restoreWithChildren(String elementId, String baselineId, boolean deleteNonBaselined) throws ExamException, RemoteException;

	int restoreDeletedElements(List<String> singleElements, List<String> subTrees) throws ExamException, RemoteException;

	List<HVElementVersionTO> getVersions(String elementUUID) throws ExamException, RemoteException;

	ModifiedElementsMapTO getModifiedElements(List<String> elementIds) throws ExamException, RemoteException;

	/**
	 * includePublishedDeleted controls whether children marked as published-deleted are included.
	 */
	List<BrowserElementTO> getBrowserChildren(Collection<ElementKind> includedTypes, boolean includePublishedDeleted, String element) throws ExamException, RemoteException;

	String getPublishComment(String partition, String publishID) throws ExamException, RemoteException;
}
