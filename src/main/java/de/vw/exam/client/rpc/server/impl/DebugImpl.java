/*
 * Both lookups put the session id read in the constructor before their string arguments and return
 * the delegate's object unchanged. A FaultException becomes the result of
 * ExceptionFactory.transform, while RemoteException passes through.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.Debug;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.exammodeler.DebugClientInterface;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
import de.vw.exam.shared.ws1.types.DiagramLocationTO;

import java.rmi.RemoteException;

/**
 * Server side debug service, delegating each call to the client interface with the current session.
 */
public class DebugImpl implements Debug{

	/**
	 * Set once from the login session; a null session throws in the constructor.
	 */
	private final String sessionId;
	private final DebugClientInterface dci;

	

	public DebugImpl(XmLoginSessionTO session, DebugClientInterface delegate) {
		sessionId = session.getSessionId();
		dci = delegate;
	}

	@Override
	public DiagramLocationTO getDiagramStartLocation(String infosUUID) throws ExamException, RemoteException{
		try {
			return dci.getDiagramStartLocation(sessionId, infosUUID);
		}
		catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}
	/**
	 * containingDialogUUId precedes operationName here and in the delegate call, and the returned
	 * element is whatever the delegate yields.
	 */
	@Override
	public ModelElementTO getEditableElement (String containingDialogUUId, String operationName) throws ExamException, RemoteException{
		try {
			return dci.getEditableElement(sessionId, containingDialogUUId, operationName);
		}
		catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}
}
