/*
 * Declares the Job calls proxied to the endpoint plus /Job; every method sends the same two
 * arguments.
 */
package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.types.FileJobResultTO;
import de.vw.exam.shared.ws1.types.JobResultTO;
import de.vw.exam.shared.ws1.types.JobTO;

import java.rmi.RemoteException;

/**
 * Calls of the model server's Job service; every call takes the session id first.
 */
public interface JobClientInterface {

	/**
	 * jobId is a primitive int, so each request here carries types java.lang.String,int and only
	 * the method name tells them apart.
	 */
	JobResultTO getResult(String sessionId, int jobId)
			throws FaultException, RemoteException;

	JobTO getProgress(String sessionId, int jobId)
			throws FaultException, RemoteException;

	JobTO cancel(String sessionId, int jobId)
			throws FaultException, RemoteException;

	FileJobResultTO getFileResult(String sessionId, int jobId)
			throws FaultException, RemoteException;

	JobTO resume(String sessionId, int jobId)
			throws FaultException, RemoteException;
}
