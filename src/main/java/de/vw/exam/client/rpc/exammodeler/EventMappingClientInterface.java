package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.evtmapping.EMEventMappingCTO;

import java.rmi.RemoteException;

/**
 * Calls of the model server's EventMapping service; every call takes the session id first.
 */
public interface EventMappingClientInterface {

	/**
	 * Other services also have load and save; the /EventMapping path keeps these requests apart.
	 */
	RefContextTO load(String sessionId, String eMappingId)
			throws FaultException, RemoteException;

	LockedObjectTO save(String sessionId, EMEventMappingCTO toSave)
			throws FaultException, RemoteException;
}
