/*
 * Adapts the GroovyScript API to a GroovyScriptClientInterface delegate by adding the stored
 * session id to every call and rethrowing each FaultException as the exception returned by
 * ExceptionFactory.transform. Every load variant ends in a single delegate call. save also
 * notifies ElementChangedNotifier, but only after the delegate has returned.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.GroovyScript;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.api.notifications.ElementChangedNotifier;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.GroovyScriptClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.base.ScriptTO;
import de.vw.exam.shared.ws1.groovy.GSGroovyScriptCTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/** GroovyScript comes with its default implementation GroovyScriptImpl */
public class GroovyScriptImpl implements GroovyScript {

    /**
     * Read once from the login session in the constructor and sent as the first argument of every
     * delegate call.
     */
    private final String sessionId;
    private final GroovyScriptClientInterface gci;

    public GroovyScriptImpl(XmLoginSessionTO session, GroovyScriptClientInterface delegate) {
        this.sessionId = session.getSessionId();
        this.gci = delegate;
    }

    /**
     * Reduces the script to its id and reuses the single-id load, so a null script fails with
     * NullPointerException before any remote call.
     */
    public GSGroovyScriptCTO load(ScriptTO script) throws ExamException, RemoteException {
        return load(script.getId());
    }

    public LockedObjectTO save(GSGroovyScriptCTO script) throws ExamException, RemoteException {
        try {
            LockedObjectTO result = gci.save(sessionId, script);
            // Runs only after the delegate save returned normally, so a save that fails sends no
            // change notification; if the notifier throws, the save result is not returned.
            ElementChangedNotifier.notifyElementDetailsModified(script);
            return result;

        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public List<GSGroovyScriptCTO> load(List<ScriptTO> scripts) throws ExamException, RemoteException {
        // Ids keep the order of the input list; an empty list still makes one remote call with no
        // ids, and a null list fails before any call.
        List<String> ids = new ArrayList<>();
        for (ModelElementTO e : scripts) {
            ids.add(e.getId());
        }

        try {
            return gci.load(sessionId, ids);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }

    }

    public GSGroovyScriptCTO load(String scriptId) throws ExamException, RemoteException {
        try {
            return gci.load(sessionId, scriptId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    public List<GSGroovyScriptCTO> loadAll() throws ExamException, RemoteException {

        try {
            return gci.loadAll(sessionId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

}
