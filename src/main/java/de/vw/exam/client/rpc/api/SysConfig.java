/*
 * Declares the remote load and save of system configurations, plus a lookup of implementation
 * classes per interface.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.base.InterfaceTO;
import de.vw.exam.shared.ws1.base.SystemConfigurationTO;
import de.vw.exam.shared.ws1.sysconfig.SCAssignmentTO;
import de.vw.exam.shared.ws1.sysconfig.SCImplementationClassTO;
import de.vw.exam.shared.ws1.sysconfig.SCSystemConfigurationCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Client API of the SysConfig service; SysConfigImpl holds the implementation.
 */
public interface SysConfig {

	/**
	 * Loading returns an SCSystemConfigurationCTO, while save below takes a SystemConfigurationTO
	 * and its SCAssignmentTO list separately.
	 */
	SCSystemConfigurationCTO load(String sysconfigId) throws ExamException, RemoteException;

	/**
	 * Takes an int lockVersion next to the data and returns a LockedObjectTO.
	 */
	LockedObjectTO save(SystemConfigurationTO sysConfig, List<SCAssignmentTO> assignments, int lockVersion) throws ExamException, RemoteException;

	List<SCImplementationClassTO> getClassesForInterface(InterfaceTO itf) throws ExamException, RemoteException;

	List<SCSystemConfigurationCTO> load(List<String> sysconfigIds) throws ExamException, RemoteException;
}
