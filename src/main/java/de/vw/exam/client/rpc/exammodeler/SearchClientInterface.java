package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.basetypes.BooleanOrNull;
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
 * Calls of the model server's Search service; every call takes the session id first.
 */
public interface SearchClientInterface {

	List<BrowserElementTO> byCriteria(String sessionId, SRSearchQueryTO query)
			throws FaultException, RemoteException;

	List<BrowserObjectTO> reportUsage(String sessionId, String elementId)
			throws FaultException, RemoteException;

	List<SRSearchResultLocationTO> text(String sessionId, SRStringSearchQueryTO query)
			throws FaultException, RemoteException;

	SRReferenceSearchResultTO reference(String sessionId, SRReferenceSearchQueryTO query)
			throws FaultException, RemoteException;

	int replaceName(String sessionId, SRReplaceNameTO replaceNameTO)
			throws FaultException, RemoteException;

	/**
	 * stringPattern and newValue are adjacent Strings, so swapping them compiles silently. The
	 * case flag and locations follow.
	 */
	int replaceString(String sessionId, String stringPattern, String newValue, BooleanOrNull isCaseSensitive, List<SRImplLocationTO> location)
			throws FaultException, RemoteException;

	/**
	 * The old operation id comes before the new one, and both are Strings.
	 */
	int replaceReference(String sessionId, String oldOpId, String newOpId, List<SRMappedArgumentTO> args, List<SRImplLocationTO> location)
			throws FaultException, RemoteException;

	/**
	 * limit is an int between the query and the types. The four quickSearch methods share this
	 * signature and differ only in name.
	 */
	List<BrowserObjectTO> quickSearchModel(String sessionId, String query, int limit, Collection<ElementKind> includedTypes)
			throws FaultException, RemoteException;

	List<BrowserObjectTO> quickSearchConfig(String sessionId, String query, int limit, Collection<ElementKind> includedTypes)
			throws FaultException, RemoteException;

	List<BrowserObjectTO> quickSearchAdmin(String sessionId, String query, int limit, Collection<ElementKind> includedTypes)
			throws FaultException, RemoteException;

	List<BrowserObjectTO> quickSearchUnversioned(String sessionId, String query, int limit, Collection<ElementKind> includedTypes)
			throws FaultException, RemoteException;
}
