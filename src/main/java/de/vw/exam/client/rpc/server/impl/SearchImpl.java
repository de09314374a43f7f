/*
 * Adapts the Search interface onto a SearchClientInterface delegate and sends the session id taken
 * at construction with every remote call. Each method forwards its arguments to the delegate,
 * sometimes reduced to an id or converted first. Any FaultException from the delegate is rethrown
 * as whatever ExceptionFactory.transform returns. The one step beyond forwarding is in byCriteria,
 * which may empty the query's type list before sending it. No method keeps state between calls, so
 * once the object is built its methods can be called in any order.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.Search;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.SearchClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.base.ObjectTO;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.basetypes.devel.BooleanConverter;
import de.vw.exam.shared.ws1.basetypes.devel.ElementKindUtil;
import de.vw.exam.shared.ws1.browser.BrowserElementTO;
import de.vw.exam.shared.ws1.browser.BrowserObjectTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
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
 * This class is an implementation of the Search API of the exammodeler.
 * 
 */
public class SearchImpl implements Search {

	/**
	 * Read once from the login session in the constructor and passed as the first argument to
	 * every delegate call; the session object itself is not kept.
	 */
	private final String sessionId;
	/**
	 * Delegate that does the remote work; it is not null-checked, so a null delegate shows up as a
	 * NullPointerException on the first call.
	 */
	private final SearchClientInterface sci;

	/**
	 * Constructor
	 * 
	 * @param session an object for representing a session to the exammodeler server
	 * @param delegate private exammodeler API
	 */
	public SearchImpl(XmLoginSessionTO session, SearchClientInterface delegate) {
		// The session is dereferenced immediately, so a null session fails here with a
		// NullPointerException rather than on a later call.
		this.sessionId = session.getSessionId();
		this.sci = delegate;
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.Search#byCriteria(de.vw.exam.shared.ws1.searchreplace.SRSearchQueryTO)
	 */
	public List<BrowserElementTO> byCriteria(SRSearchQueryTO query)
			throws ExamException, RemoteException {
		// Only counts are compared, not contents: when the query names as many types as
		// ElementKindUtil.ELEMENT_ALL holds, the list is cleared, so a query listing every kind is
		// sent with an empty type list. This changes the caller's query object in place.
		if (query.getTypes().size() == ElementKindUtil.ELEMENT_ALL.size()) {
			query.getTypes().clear();
		}
		try {
			return sci.byCriteria(sessionId, query);
		} catch (FaultException e) {
			// The FaultException is not passed on as is; ExceptionFactory.transform builds the
			// exception that reaches the caller, and every method in this class uses the same
			// conversion.
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.Search#reportUsage(de.vw.exam.shared.ws1.base.ModelElementTO)
	 */
	public List<BrowserObjectTO> reportUsage(ModelElementTO element)
			throws ExamException, RemoteException {
		try {
			// Only the element's id reaches the delegate. The ObjectTO overload below ends in the
			// same delegate method, so both report usage by id alone.
			return sci.reportUsage(sessionId, element.getId());
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.Search#reportUsage(de.vw.exam.shared.ws1.base.ObjectTO)
	 */
	public List<BrowserObjectTO> reportUsage(ObjectTO objectTO)
			throws ExamException, RemoteException {
		try {
			// As in the ModelElementTO overload, only the id is sent, so a null objectTO throws a
			// NullPointerException before any remote call.
			return sci.reportUsage(sessionId, objectTO.getId());
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.Search#text(de.vw.exam.shared.ws1.searchreplace.SRStringSearchQueryTO)
	 */
	public List<SRSearchResultLocationTO> text(SRStringSearchQueryTO query)
			throws ExamException, RemoteException {
		try {
			// The string query is forwarded as given; unlike byCriteria, no field of it is changed
			// here.
			return sci.text(sessionId, query);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.Search#reference(de.vw.exam.shared.ws1.searchreplace.SRReferenceSearchQueryTO)
	 */
	public SRReferenceSearchResultTO reference(SRReferenceSearchQueryTO query)
			throws ExamException, RemoteException {
		try {
			return sci.reference(sessionId, query);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.Search#replaceName(de.vw.exam.shared.ws1.searchreplace.SRReplaceNameTO)
	 */
	public int replaceName(SRReplaceNameTO replaceNameTO) throws ExamException,
			RemoteException {
		try {
			return sci.replaceName(sessionId, replaceNameTO);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.Search#replaceString(java.lang.String, java.lang.String, boolean, java.util.List)
	 */
	public int replaceString(String stringPattern, String newValue,
			boolean isCaseSensitive, List<SRImplLocationTO> location)
			throws ExamException, RemoteException {
		try {
			// The case flag goes through BooleanConverter.convert before it reaches the delegate;
			// the int the delegate returns is passed back unchanged.
			return sci.replaceString(sessionId, stringPattern, newValue,
					BooleanConverter.convert(isCaseSensitive), location);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.Search#replaceReference(java.lang.String, java.lang.String, java.util.List, java.util.List)
	 */
	public int replaceReference(String oldOpId, String newOpId,
			List<SRMappedArgumentTO> args, List<SRImplLocationTO> location)
			throws ExamException, RemoteException {
		try {
			// Old and new operation ids, argument mappings and locations all pass through
			// unchanged, and no check is made here that the lists are non-null or non-empty.
			return sci.replaceReference(sessionId, oldOpId, newOpId, args,
					location);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.Search#quickSearchModel(java.lang.String, int, java.util.Collection)
	 */
	public List<BrowserObjectTO> quickSearchModel(String query, int limit,
			Collection<ElementKind> includedTypes) throws ExamException,
			RemoteException {
		try {
			// The four quickSearch methods differ only in which delegate method they call. Query,
			// limit and includedTypes are forwarded as given, with no local check that limit is
			// positive or that includedTypes is non-null.
			return sci.quickSearchModel(sessionId, query, limit, includedTypes);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.Search#quickSearchConfig(java.lang.String, int, java.util.Collection)
	 */
	public List<BrowserObjectTO> quickSearchConfig(String query, int limit,
			Collection<ElementKind> includedTypes) throws ExamException,
			RemoteException {
		try {
			return sci.quickSearchConfig(sessionId, query, limit, includedTypes);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.Search#quickSearchAdmin(java.lang.String, int, java.util.Collection)
	 */
	public List<BrowserObjectTO> quickSearchAdmin(String query, int limit,
			Collection<ElementKind> includedTypes) throws ExamException,
			RemoteException {
		try {
			return sci.quickSearchAdmin(sessionId, query, limit, includedTypes);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.Search#quickSearchUnversioned(java.lang.String, int, java.util.Collection)
	 */
	public List<BrowserObjectTO> quickSearchUnversioned(String query,
			int limit, Collection<ElementKind> includedTypes)
			throws ExamException, RemoteException {
		try {
			return sci.quickSearchUnversioned(sessionId, query, limit,
					includedTypes);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

}
