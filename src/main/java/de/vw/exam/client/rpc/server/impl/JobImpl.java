/*
 * Forwards job queries and controls for an integer job id to a JobClientInterface, pairing each
 * with the session id captured at construction. Each method makes exactly one delegate call. A
 * FaultException is replaced by the result of ExceptionFactory.transform, while RemoteException
 * and unchecked exceptions propagate as thrown.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.Job;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.JobClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
import de.vw.exam.shared.ws1.types.FileJobResultTO;
import de.vw.exam.shared.ws1.types.JobResultTO;
import de.vw.exam.shared.ws1.types.JobTO;

import java.rmi.RemoteException;

public class JobImpl implements Job {

    /**
     * Taken from the session once in the constructor and sent with every job request.
     */
    private final String sessionId;
    private final JobClientInterface jci;

    public JobImpl(XmLoginSessionTO session, JobClientInterface delegate) {
        sessionId = session.getSessionId();
        jci = delegate;
    }

    /**
     * Any job id is passed through as given; this class does no range or existence check.
     */
    public JobResultTO getResult(int jobId) throws ExamException, RemoteException {
        try {
            return jci.getResult(sessionId, jobId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public JobTO getProgress(int jobId) throws ExamException, RemoteException {
        try {
            return jci.getProgress(sessionId, jobId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    /**
     * The returned JobTO comes straight from the delegate and no job state is kept here, so each
     * repeated call is sent to the delegate again.
     */
    public JobTO cancel(int jobId) throws ExamException, RemoteException {
        try {
            return jci.cancel(sessionId, jobId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public FileJobResultTO getFileResult(int jobId) throws ExamException, RemoteException {
        try {
            return jci.getFileResult(sessionId, jobId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public JobTO resume(int jobId) throws ExamException, RemoteException {
        try {
            return jci.resume(sessionId, jobId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

}
