/*
 * Declares the Generator calls that ExamModelerClientService proxies to the endpoint plus
 * /Generator, sending arguments as children arg0, arg1 in order.
 */
package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.generator.GCAllProblemIDsCTO;
import de.vw.exam.shared.ws1.generator.GCCodeConfigTO;
import de.vw.exam.shared.ws1.generator.GCDifferentialCodeUpdateTO;
import de.vw.exam.shared.ws1.generator.GCGeneratorStatusCTO;
import de.vw.exam.shared.ws1.generator.GCProblemMetadataTO;
import de.vw.exam.shared.ws1.generator.GCProblemsListCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Calls of the model server's Generator service; every call takes the session id first.
 */
public interface GeneratorClientInterface {

	/**
	 * checkVersion is a primitive, so the types attribute reads java.lang.String,int.
	 */
	GCAllProblemIDsCTO getAllProblemIDs(String sessionId, int checkVersion)
			throws FaultException, RemoteException;

	GCProblemsListCTO getProblemsByID(String sessionId, List<String> checkIDs)
			throws FaultException, RemoteException;

	List<GCProblemMetadataTO> getProblemMetadataByID(String sessionId, List<String> checkIDs)
			throws FaultException, RemoteException;

	GCGeneratorStatusCTO getGeneratorStatus(String sessionId)
			throws FaultException, RemoteException;

	/**
	 * configIDs is written with its generic type List<GCCodeConfigTO>, so each element goes out as
	 * a GCCodeConfigTO.
	 */
	GCDifferentialCodeUpdateTO getCodeTimeBased(String sessionId, List<GCCodeConfigTO> configIDs)
			throws FaultException, RemoteException;

	/**
	 * Void: the reply body is not read and the proxy returns null.
	 */
	void startRebuildAll(String sessionId, List<String> configIDs)
			throws FaultException, RemoteException;
}
