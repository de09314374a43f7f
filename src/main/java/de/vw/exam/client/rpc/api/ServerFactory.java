/*
 * Creates and destroys ExamServer instances per Eclipse IProject, and reports or clears stored
 * login data.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.utilities.rpc.security.AuthenticationException;

import java.rmi.RemoteException;

import org.eclipse.core.resources.IProject;

/**
 * Creates the {@link ExamServer} of a project.
 */
public interface ServerFactory {

	/**
	 * Can fail with AuthenticationException as well as RemoteException.
	 */
	ExamServer createServer(IProject project) throws AuthenticationException, RemoteException;

	void destroyServer(ExamServer server) throws RemoteException, AuthenticationException;

	boolean hasLoginData();

	void logOut();
}
