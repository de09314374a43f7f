/*
 * Declares the Composer calls, proxied by ExamModelerClientService to the endpoint plus /Composer;
 * load and save share names with other services but go to this path.
 */
package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.composition.CPPackageTO;
import de.vw.exam.shared.ws1.composition.CPParameterContainerTO;
import de.vw.exam.shared.ws1.composition.CPTestCaseCompositionCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Calls of the model server's Composer service; every call takes the session id first.
 */
public interface ComposerClientInterface {

	RefContextTO load(String sessionId, String com)
			throws FaultException, RemoteException;

	List<CPPackageTO> getPossibleParameterSets(String sessionId, String com)
			throws FaultException, RemoteException;

	List<CPParameterContainerTO> getParameterSetDetails(String sessionId, String com)
			throws FaultException, RemoteException;

	/**
	 * The request is named save with action urn:save; its types attribute ends in
	 * de.vw.exam.shared.ws1.composition.CPTestCaseCompositionCTO.
	 */
	LockedObjectTO save(String sessionId, CPTestCaseCompositionCTO com)
			throws FaultException, RemoteException;
}
