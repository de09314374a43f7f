package de.vw.exam.shared.ecore.data;

import de.vw.exam.shared.ws1.base.ObjectTO;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Turns elements into EMF proxies that name the server element they stand for.
 */
public final class ExamProxy {

	/** Scheme of the proxy URIs. */
	public static final String SCHEME = "exam";

	private ExamProxy() {
	}

	/**
	 * Makes the element a proxy whose URI names its id, for example exam:/4711.
	 */
	public static void setProxyURI(EObject element) {
		// ObjectTO elements supply their own id; any other element uses its EMF ID attribute.
		String id = element instanceof ObjectTO ? ((ObjectTO) element).getId() : EcoreUtil.getID(element);
		((InternalEObject) element).eSetProxyURI(URI.createURI(SCHEME + ":/" + id));
	}
}
