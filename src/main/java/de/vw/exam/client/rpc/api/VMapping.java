/*
 * Declares the remote operations of the VMapping service for variable mappings: load by id or
 * version id, save with a pool of contained ModelElementTO entries, mapping class lookup, and file
 * import and export.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.MappingClassTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.types.ElementVersionIdTO;
import de.vw.exam.shared.ws1.types.FileTO;
import de.vw.exam.shared.ws1.varmapping.VMImportTaskTO;
import de.vw.exam.shared.ws1.varmapping.VMMappingClassesCTO;
import de.vw.exam.shared.ws1.varmapping.VMVariableMappingCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Client API of the VMapping service; VMappingImpl holds the implementation.
 */
public interface VMapping {

	RefContextTO load(String elementId) throws ExamException, RemoteException;

	RefContextTO load(ElementVersionIdTO elementId) throws ExamException, RemoteException;

	LockedObjectTO save(VMVariableMappingCTO variableMapping, List<ModelElementTO> containedElementsPool) throws ExamException, RemoteException;

	VMMappingClassesCTO getMappingClass(MappingClassTO mcTO) throws ExamException, RemoteException;

	/**
	 * Takes a variable mapping id and a list of VMImportTaskTO, and returns an int.
	 */
	int importVariableMapping(String varmappingId, List<VMImportTaskTO> tasks) throws ExamException, RemoteException;

	int exportVariableMapping(String mapping) throws ExamException, RemoteException;

	/**
	 * Takes a variable mapping id and a FileTO, and returns an int rather than the tasks
	 * themselves.
	 */
	int createImportTasks(String varmappingId, FileTO importFile) throws ExamException, RemoteException;
}
