/*
 * Declares the job calls, each keyed by an int job id: reading a result or a file result, reading
 * progress, and cancelling or resuming.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.types.FileJobResultTO;
import de.vw.exam.shared.ws1.types.JobResultTO;
import de.vw.exam.shared.ws1.types.JobTO;

import java.rmi.RemoteException;

/**
 * Client API of the Job service; JobImpl holds the implementation.
 */
public interface Job {

	JobResultTO getResult(int jobId) throws ExamException, RemoteException;

	JobTO getProgress(int jobId) throws ExamException, RemoteException;

	/**
	 * cancel and resume return a JobTO, the same type that getProgress returns.
	 */
	JobTO cancel(int jobId) throws ExamException, RemoteException;

	FileJobResultTO getFileResult(int jobId) throws ExamException, RemoteException;

	JobTO resume(int jobId) throws ExamException, RemoteException;
}
