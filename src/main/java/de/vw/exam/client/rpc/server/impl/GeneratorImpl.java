/*
 * Forwards generator requests to the generator web service client, passing along the session id
 * captured when the object was built. Server faults are turned into API exceptions through
 * ExceptionFactory, while RemoteException passes through unchanged. The single-ID startRebuildAll
 * wraps its argument into a list and reuses the list form.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.Generator;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.GeneratorClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.shared.ws1.generator.GCAllProblemIDsCTO;
import de.vw.exam.shared.ws1.generator.GCCodeConfigTO;
import de.vw.exam.shared.ws1.generator.GCDifferentialCodeUpdateTO;
import de.vw.exam.shared.ws1.generator.GCGeneratorStatusCTO;
import de.vw.exam.shared.ws1.generator.GCProblemMetadataTO;
import de.vw.exam.shared.ws1.generator.GCProblemsListCTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.List;

/**
 * Class implementing the ExamServer Generator API.
 */
public class GeneratorImpl implements Generator {
	/**
	 * The id is copied once from the session, so after a new login this object keeps sending the
	 * old id.
	 */
	private final String sessionId;
	private final GeneratorClientInterface gci;

	/**
	 * The session must be non-null, since its id is read here.
	 */
	public GeneratorImpl(final XmLoginSessionTO session, final GeneratorClientInterface generatorClient) {
		sessionId = session.getSessionId();
		gci = generatorClient;
	}

	@Override
	public GCAllProblemIDsCTO getAllProblemIDs(int checkVersion) throws ExamException, RemoteException {
		try {
			// The check version is passed to the server unchanged.
			return gci.getAllProblemIDs(sessionId, checkVersion);
		} catch (FaultException ex) {
			throw ExceptionFactory.transform(ex);
		}
	}

	@Override
	public GCProblemsListCTO getProblemsByID(List<String> checkIDs) throws ExamException, RemoteException {
		try {
			return gci.getProblemsByID(sessionId, checkIDs);
		} catch (FaultException ex) {
			throw ExceptionFactory.transform(ex);
		}
	}

	@Override
	public List<GCProblemMetadataTO> getProblemMetadataByID(List<String> checkIDs) throws ExamException, RemoteException {
		try {
			return gci.getProblemMetadataByID(sessionId, checkIDs);
		} catch (FaultException ex) {
			throw ExceptionFactory.transform(ex);
		}
	}

	@Override
	public GCGeneratorStatusCTO getGeneratorStatus() throws ExamException, RemoteException {
		try {
			return gci.getGeneratorStatus(sessionId);
		} catch (FaultException ex) {
			throw ExceptionFactory.transform(ex);
		}
	}

	@Override
	public GCDifferentialCodeUpdateTO getCodeTimeBased(List<GCCodeConfigTO> configIDs) throws ExamException, RemoteException {
		try {
			return gci.getCodeTimeBased(sessionId, configIDs);
		} catch (FaultException ex) {
			throw ExceptionFactory.transform(ex);
		}
	}

	@Override
	public void startRebuildAll(List<String> configIDs) throws ExamException, RemoteException {
		try {
			gci.startRebuildAll(sessionId, configIDs);
		} catch (FaultException ex) {
			throw ExceptionFactory.transform(ex);
		}
	}

	@Override
	public void startRebuildAll(String configID) throws ExamException, RemoteException {
		// A single ID becomes a one-element fixed-size list; a null configID gives a list holding
		// one null element.
		startRebuildAll(Arrays.asList(configID));
	}

}
