/*
 * Declares the code-generator calls: listing problem ids for a check version, fetching problems
 * and their metadata by check id, reading the generator status, fetching code for configs and
 * starting a rebuild.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.generator.GCAllProblemIDsCTO;
import de.vw.exam.shared.ws1.generator.GCCodeConfigTO;
import de.vw.exam.shared.ws1.generator.GCDifferentialCodeUpdateTO;
import de.vw.exam.shared.ws1.generator.GCGeneratorStatusCTO;
import de.vw.exam.shared.ws1.generator.GCProblemMetadataTO;
import de.vw.exam.shared.ws1.generator.GCProblemsListCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Client API of the Generator service; GeneratorImpl holds the implementation.
 */
public interface Generator {

	GCAllProblemIDsCTO getAllProblemIDs(int checkVersion) throws ExamException, RemoteException;

	/**
	 * getProblemsByID returns one GCProblemsListCTO for the whole id list, while
	 * getProblemMetadataByID returns a list of metadata entries.
	 */
	GCProblemsListCTO getProblemsByID(List<String> checkIDs) throws ExamException, RemoteException;

	List<GCProblemMetadataTO> getProblemMetadataByID(List<String> checkIDs) throws ExamException, RemoteException;

	GCGeneratorStatusCTO getGeneratorStatus() throws ExamException, RemoteException;

	GCDifferentialCodeUpdateTO getCodeTimeBased(List<GCCodeConfigTO> configIDs) throws ExamException, RemoteException;

	/**
	 * Returns nothing; the single-id overload below does the same for one config.
	 */
	void startRebuildAll(List<String> configIDs) throws ExamException, RemoteException;

	void startRebuildAll(String configID) throws ExamException, RemoteException;
}
