/*
 * Declares the remote load and save of a PBOperationCTO in the PythonBody service. The save
 * returns a LockedObjectTO.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.pythonbody.PBOperationCTO;
import de.vw.exam.shared.ws1.types.ElementVersionIdTO;

import java.rmi.RemoteException;

/**
 * Client API of the PythonBody service; PythonBodyImpl holds the implementation.
 */
public interface PythonBody {

	PBOperationCTO load(String operation) throws ExamException, RemoteException;

	/**
	 * Overload that takes an ElementVersionIdTO instead of a plain string id.
	 */
	PBOperationCTO load(ElementVersionIdTO operation) throws ExamException, RemoteException;

	LockedObjectTO save(PBOperationCTO body) throws ExamException, RemoteException;
}
