package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.testgroup.TGTestGroupCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Calls of the model server's TestGroup service; every call takes the session id first.
 */
public interface TestGroupClientInterface {

	/**
	 * Loads by a plain string id. The result is a RefContextTO, not the TGTestGroupCTO that save
	 * takes.
	 */
	RefContextTO load(String sessionId, String groupId)
			throws FaultException, RemoteException;

	LockedObjectTO save(String sessionId, TGTestGroupCTO group)
			throws FaultException, RemoteException;

	/**
	 * Several group ids, one RefContextTO in return.
	 */
	RefContextTO getTestGroup(String sessionId, List<String> testgroupIds)
			throws FaultException, RemoteException;
}
