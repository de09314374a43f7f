/*
 * Declares variable mapping calls taking the session id first: load and save, a mapping class
 * lookup, and three int-returning import and export calls.
 */
package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.types.ElementVersionIdTO;
import de.vw.exam.shared.ws1.types.FileTO;
import de.vw.exam.shared.ws1.varmapping.VMImportTaskTO;
import de.vw.exam.shared.ws1.varmapping.VMMappingClassesCTO;
import de.vw.exam.shared.ws1.varmapping.VMVariableMappingCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Calls of the model server's VariableMapping service; every call takes the session id first.
 */
public interface VariableMappingClientInterface {

	/**
	 * Loads by ElementVersionIdTO, as SequenceDiagramClientInterface.load does.
	 */
	RefContextTO load(String sessionId, ElementVersionIdTO elementId)
			throws FaultException, RemoteException;

	LockedObjectTO save(String sessionId, VMVariableMappingCTO variableMapping)
			throws FaultException, RemoteException;

	List<VMMappingClassesCTO> getMappingClass(String sessionId, List<String> mappingClassIds)
			throws FaultException, RemoteException;

	int importVariableMapping(String sessionId, String varmappingId, List<VMImportTaskTO> tasks)
			throws FaultException, RemoteException;

	/**
	 * Takes the mapping as a single string and returns an int.
	 */
	int exportVariableMapping(String sessionId, String mapping)
			throws FaultException, RemoteException;

	/**
	 * Takes the import file as a FileTO plus the mapping's id; importVariableMapping instead takes
	 * a list of VMImportTaskTO for the same varmappingId.
	 */
	int createImportTasks(String sessionId, String varmappingId, FileTO importFile)
			throws FaultException, RemoteException;
}
