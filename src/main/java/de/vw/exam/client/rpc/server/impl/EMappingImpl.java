package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.EMapping;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.api.notifications.ElementChangedNotifier;
import de.vw.exam.client.rpc.exammodeler.EventMappingClientInterface;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.client.rpc.server.internal.ProxyMaker;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.evtmapping.EMEventMappingCTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Class implementing the ExamServer Event Mapping EMMapping API.
 */
public class EMappingImpl implements EMapping 
{
	/**
	 * Copied once from the session passed in, so every call made by this object uses that session
	 * id even after the server logs in again.
	 */
	private final String sessionId;
    private final EventMappingClientInterface eci;

    /**
     * Create this ExamServer API EMMapping object from the given session and
     * the given Event Mapping Client Interface.
     *
     * @param session The login session transfer object
     * @param delegate  The Event Mapping Client Interface.
     */
    public EMappingImpl(final XmLoginSessionTO session, 
    	                final EventMappingClientInterface delegate)
    {
        this.sessionId = session.getSessionId();
        this.eci = delegate;
    }

    @Override
    public RefContextTO load(final String eMappingId)
        throws ExamException, RemoteException 
    {
        try
        {
            return eci.load(sessionId, eMappingId);
        }
        catch (FaultException fe)
        {
        	// Server faults are converted into the API's ExamException types, while
        	// RemoteException passes through unchanged.
        	throw ExceptionFactory.transform(fe);
        }
    }

    @Override
    public LockedObjectTO save(final EMEventMappingCTO toSave,
                               final List<ModelElementTO> containedElementsPool)
        throws ExamException, RemoteException 
    {
        // Runs before the save call, so it also runs for saves that then fail.
        ProxyMaker.proxy(containedElementsPool);
        try
        {
            LockedObjectTO result = eci.save(sessionId, toSave);
            // Listeners are notified only after the server call returns. A FaultException skips
            // this line, so a failed save never reports a change.
            ElementChangedNotifier.notifyElementDetailsModified(toSave);
            return result;
        }
        catch (FaultException fe)
        {
        	throw ExceptionFactory.transform(fe);
        }
    }
}
