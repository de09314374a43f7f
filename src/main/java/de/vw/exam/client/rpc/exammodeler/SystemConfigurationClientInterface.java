/*
 * Declares load, save and lookup calls for system configurations, each taking the session id
 * first.
 */
package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.sysconfig.SCAssignmentTO;
import de.vw.exam.shared.ws1.sysconfig.SCImplementationClassTO;
import de.vw.exam.shared.ws1.sysconfig.SCSystemConfigurationCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Calls of the model server's SystemConfiguration service; every call takes the session id first.
 */
public interface SystemConfigurationClientInterface {

	SCSystemConfigurationCTO load(String sessionId, String sysconfigId)
			throws FaultException, RemoteException;

	/**
	 * Sends the assignments with an int lockVersion instead of a whole SCSystemConfigurationCTO,
	 * and returns a LockedObjectTO.
	 */
	LockedObjectTO save(String sessionId, String sysConfigId, List<SCAssignmentTO> assignments, int lockVersion)
			throws FaultException, RemoteException;

	List<SCImplementationClassTO> getClassesForInterface(String sessionId, String itfId)
			throws FaultException, RemoteException;

	/**
	 * List overload of load; returns a list of SCSystemConfigurationCTO for the given ids.
	 */
	List<SCSystemConfigurationCTO> load(String sessionId, List<String> sysconfigIds)
			throws FaultException, RemoteException;
}
