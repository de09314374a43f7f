/*
 * Declares the GroovyScript calls proxied to the endpoint plus /GroovyScript.
 */
package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.groovy.GSGroovyScriptCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Calls of the model server's GroovyScript service; every call takes the session id first.
 */
public interface GroovyScriptClientInterface {

	LockedObjectTO save(String sessionId, GSGroovyScriptCTO script)
			throws FaultException, RemoteException;

	/**
	 * Both load overloads send action urn:load; the types attribute,
	 * java.lang.String,java.util.List here and java.lang.String,java.lang.String below, separates
	 * them.
	 */
	List<GSGroovyScriptCTO> load(String sessionId, List<String> ids)
			throws FaultException, RemoteException;

	GSGroovyScriptCTO load(String sessionId, String scriptId)
			throws FaultException, RemoteException;

	/**
	 * Takes only the session id, so types is java.lang.String.
	 */
	List<GSGroovyScriptCTO> loadAll(String sessionId)
			throws FaultException, RemoteException;
}
