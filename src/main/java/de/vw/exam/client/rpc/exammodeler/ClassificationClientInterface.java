/*
 * Declares the Classification calls that ExamModelerClientService proxies to the endpoint plus
 * /Classification, naming each request after the method.
 */
package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.browser.BrowserElementTO;
import de.vw.exam.shared.ws1.classification.CAClassificationExpressionTO;
import de.vw.exam.shared.ws1.classification.CAClassifiedElementTO;
import de.vw.exam.shared.ws1.classification.CAEditableExpressionTO;
import de.vw.exam.shared.ws1.classification.CATagSearchQueryTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Calls of the model server's Classification service; every call takes the session id first.
 */
public interface ClassificationClientInterface {

	/**
	 * elementIds is written using its generic type List<String>, while the types attribute only
	 * says java.util.List.
	 */
	RefContextTO loadAssignment(String sessionId, List<String> elementIds)
			throws FaultException, RemoteException;

	/**
	 * The reply is read with the generic return type, so each entry comes back as a
	 * LockedObjectTO.
	 */
	List<LockedObjectTO> saveAssignment(String sessionId, List<CAClassifiedElementTO> classifiedElements)
			throws FaultException, RemoteException;

	List<CAClassificationExpressionTO> getRelatedExpressions(String sessionId, List<String> tags)
			throws FaultException, RemoteException;

	List<BrowserElementTO> bySelectionStatement(String sessionId, CATagSearchQueryTO filter)
			throws FaultException, RemoteException;

	/**
	 * id is sent as arg1, giving types java.lang.String,java.lang.String.
	 */
	CAEditableExpressionTO loadExpression(String sessionId, String id)
			throws FaultException, RemoteException;

	LockedObjectTO saveExpression(String sessionId, CAEditableExpressionTO expression)
			throws FaultException, RemoteException;
}
