/*
 * Declares the remote operations of the Search service. It covers criteria and text search, usage
 * reports, reference search, and replacement of names, strings and references. Replacements return
 * an int. The four quickSearch methods share one signature: query text, result limit and the
 * element kinds to include. Only the method name picks the area that is searched.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.base.ObjectTO;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.browser.BrowserElementTO;
import de.vw.exam.shared.ws1.browser.BrowserObjectTO;
import de.vw.exam.shared.ws1.searchreplace.SRImplLocationTO;
import de.vw.exam.shared.ws1.searchreplace.SRMappedArgumentTO;
import de.vw.exam.shared.ws1.searchreplace.SRReferenceSearchQueryTO;
import de.vw.exam.shared.ws1.searchreplace.SRReferenceSearchResultTO;
import de.vw.exam.shared.ws1.searchreplace.SRReplaceNameTO;
import de.vw.exam.shared.ws1.searchreplace.SRSearchQueryTO;
import de.vw.exam.shared.ws1.searchreplace.SRSearchResultLocationTO;
import de.vw.exam.shared.ws1.searchreplace.SRStringSearchQueryTO;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

/**
 * Client API of the Search service; SearchImpl holds the implementation.
 */
public interface Search {

	List<BrowserElementTO> byCriteria(SRSearchQueryTO query) throws ExamException, RemoteException;

	/**
	 * Overloaded with an ObjectTO variant below; both return BrowserObjectTO lists.
	 */
	List<BrowserObjectTO> reportUsage(ModelElementTO element) throws ExamException, RemoteException;

	List<BrowserObjectTO> reportUsage(ObjectTO objectTO) throws ExamException, RemoteException;

	/**
	 * Returns result locations rather than browser elements.
	 */
	List<SRSearchResultLocationTO> text(SRStringSearchQueryTO query) throws ExamException, RemoteException;

	SRReferenceSearchResultTO reference(SRReferenceSearchQueryTO query) throws ExamException, RemoteException;

	int replaceName(SRReplaceNameTO replaceNameTO) throws ExamException, RemoteException;

	/**
	 * Takes the pattern, its replacement and a case flag, and restricts the change to the given
	 * implementation locations.
	 */
	int replaceString(String stringPattern, String newValue, boolean isCaseSensitive, List<SRImplLocationTO> location) throws ExamException, RemoteException;

	/**
	 * Replaces references to oldOpId with newOpId, using the mapped arguments, within the listed
	 * locations.
	 */
	int replaceReference(String oldOpId, String newOpId, List<SRMappedArgumentTO> args, List<SRImplLocationTO> location) throws ExamException, RemoteException;

	/**
	 * limit is an int cap on the result size.
	 */
	List<BrowserObjectTO> quickSearchModel(String query, int limit, Collection<ElementKind> includedTypes) throws ExamException, RemoteException;

	List<BrowserObjectTO> quickSearchConfig(String query, int limit, Collection<ElementKind> includedTypes) throws ExamException, RemoteException;

	List<BrowserObjectTO> quickSearchAdmin(String query, int limit, Collection<ElementKind> includedTypes) throws ExamException, RemoteException;

	List<BrowserObjectTO> quickSearchUnversioned(String query, int limit, Collection<ElementKind> includedTypes) throws ExamException, RemoteException;
}
