/*
 * Passes composition operations to a ComposerClientInterface delegate, with the session id fixed
 * at construction placed first in each call. Lookups return the delegate's results directly. save
 * first hands the element pool to ProxyMaker.proxy, then saves only the composition and notifies
 * ElementChangedNotifier after success. In every method a FaultException is rethrown as the value
 * from ExceptionFactory.transform.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.Composition;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.api.notifications.ElementChangedNotifier;
import de.vw.exam.client.rpc.exammodeler.ComposerClientInterface;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.client.rpc.server.internal.ProxyMaker;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.composition.CPPackageTO;
import de.vw.exam.shared.ws1.composition.CPParameterContainerTO;
import de.vw.exam.shared.ws1.composition.CPTestCaseCompositionCTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;

import java.rmi.RemoteException;
import java.util.List;

public class CompositionImpl implements Composition {

	private final String sessionId;
	private final ComposerClientInterface cci;

	
	public CompositionImpl(XmLoginSessionTO session, ComposerClientInterface delegate) {
		sessionId = session.getSessionId();
		cci = delegate;
	}

	@Override
	public RefContextTO load(String com) throws ExamException, RemoteException {
	    try {
			return cci.load(sessionId, com);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
	}

	/**
	 * The same com string feeds getParameterSetDetails; this call and that one are independent
	 * delegate requests.
	 */
	@Override
	public List<CPPackageTO> getPossibleParameterSets(String com) throws ExamException, RemoteException {
	    try {
	        return cci.getPossibleParameterSets(sessionId, com);
	    } catch (FaultException e) {
	        throw ExceptionFactory.transform(e);
	    }
	}

	@Override
	public List<CPParameterContainerTO> getParameterSetDetails(String com) throws ExamException, RemoteException {
	    try {
	        return cci.getParameterSetDetails(sessionId, com);
	    } catch (FaultException e) {
	        throw ExceptionFactory.transform(e);
	    }
	}

	@Override
	public LockedObjectTO save(CPTestCaseCompositionCTO com, List<ModelElementTO> containedElementsPool) throws FaultException, RemoteException, ExamException {
		// Runs before the try, so an exception here is not transformed and cci.save is never
		// reached; the pool itself is not sent to the delegate.
		ProxyMaker.proxy(containedElementsPool);
		try {
			LockedObjectTO result = cci.save(sessionId, com);
			// Only runs once cci.save returned normally, so listeners never hear of a failed save.
			ElementChangedNotifier.notifyElementDetailsModified(com);
			return result;
		}
		catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}


}
