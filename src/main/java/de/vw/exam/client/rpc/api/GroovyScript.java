/*
 * Declares loading Groovy scripts by ScriptTO, by a list of them, by id or all at once, and saving
 * one, which returns a LockedObjectTO.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.base.ScriptTO;
import de.vw.exam.shared.ws1.groovy.GSGroovyScriptCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Client API of the GroovyScript service; GroovyScriptImpl holds the implementation.
 */
public interface GroovyScript {

	GSGroovyScriptCTO load(ScriptTO script) throws ExamException, RemoteException;

	LockedObjectTO save(GSGroovyScriptCTO script) throws ExamException, RemoteException;

	/**
	 * The list overload returns a list of GSGroovyScriptCTO, where the ScriptTO and String
	 * overloads each return one.
	 */
	List<GSGroovyScriptCTO> load(List<ScriptTO> scripts) throws ExamException, RemoteException;

	GSGroovyScriptCTO load(String scriptId) throws ExamException, RemoteException;

	List<GSGroovyScriptCTO> loadAll() throws ExamException, RemoteException;
}
