/*
 * Forwards loads and saves of operation bodies to a PythonBodyClientInterface, with the session id
 * captured at construction, and converts delegate faults through ExceptionFactory.transform. A
 * save notifies ElementChangedNotifier only after the delegate returns without a fault.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.PythonBody;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.api.notifications.ElementChangedNotifier;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.PythonBodyClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.devel.IdUtilTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
import de.vw.exam.shared.ws1.pythonbody.PBOperationCTO;
import de.vw.exam.shared.ws1.types.ElementVersionIdTO;

import java.rmi.RemoteException;

public class PythonBodyImpl implements PythonBody {

	private final String sessionId;
	private final PythonBodyClientInterface pbci;

	public PythonBodyImpl(XmLoginSessionTO session,
			PythonBodyClientInterface delegate) {
		sessionId = session.getSessionId();
		pbci = delegate;
	}

	@Override
	public PBOperationCTO load(String operation) throws ExamException,
			RemoteException {
		try {
			// The plain id is turned into an ElementVersionIdTO by IdUtilTO.asEVI, so both load
			// overloads reach the same delegate method.
			return pbci.load(sessionId, IdUtilTO.asEVI(operation));
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public PBOperationCTO load(ElementVersionIdTO operation)
			throws ExamException, RemoteException {
		try {
			return pbci.load(sessionId, operation);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public LockedObjectTO save(PBOperationCTO body) throws ExamException,
			RemoteException {
		try {
			LockedObjectTO result = pbci.save(sessionId, body);
			// The notification carries the body that was passed in, not the returned lock object.
			ElementChangedNotifier.notifyElementDetailsModified(body);
			return result;
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

}
