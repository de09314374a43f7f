/*
 * Declares update test suite calls taking the session id first; refactor and refactorDefaults
 * return an int, the others transfer objects.
 */
package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.basetypes.BooleanOrNull;
import de.vw.exam.shared.ws1.updatetestsuite.UTSystemConfigTO;
import de.vw.exam.shared.ws1.updatetestsuite.UTUpdateTestSuiteCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Calls of the model server's UpdateTestSuite service; every call takes the session id first.
 */
public interface UpdateTestSuiteClientInterface {

	RefContextTO getStructure(String sessionId, String selStmtId, String packageId)
			throws FaultException, RemoteException;

	/**
	 * Sends a list of UTUpdateTestSuiteCTO together with selStmtId, the same id that getStructure
	 * takes.
	 */
	int refactor(String sessionId, List<UTUpdateTestSuiteCTO> updatetestsuite, String selStmtId)
			throws FaultException, RemoteException;

	UTSystemConfigTO getSystemConfiguration(String sessionId, String sysconfigId)
			throws FaultException, RemoteException;

	RefContextTO getTestSuite(String sessionId, String testSuiteId)
			throws FaultException, RemoteException;

	/**
	 * The two flags are BooleanOrNull objects rather than primitive booleans, and description and
	 * beschreibung are passed as separate strings.
	 */
	int refactorDefaults(String sessionId, BooleanOrNull sortAlphabetically, String packageId, String description, String beschreibung, String selStmtId, BooleanOrNull removeReferences)
			throws FaultException, RemoteException;
}
