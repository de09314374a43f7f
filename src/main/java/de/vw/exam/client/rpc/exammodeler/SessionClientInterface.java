/*
 * Declares login, setConfiguration and logout; login takes no session id, while the other two take
 * it as their first argument.
 */
package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.model.XmLoginSessionTO;

import java.rmi.RemoteException;

/**
 * Calls of the model server's Session service.
 */
public interface SessionClientInterface {

	XmLoginSessionTO login(String modelName, String userName, String domain, String locale, String clientUuid,
			String modelConfigUuid) throws FaultException, RemoteException;

	XmLoginSessionTO setConfiguration(String sessionId, String configUuid)
			throws FaultException, RemoteException;

	void logout(String sessionId)
			throws FaultException, RemoteException;
}
