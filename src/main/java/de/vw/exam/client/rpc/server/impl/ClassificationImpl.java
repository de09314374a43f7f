/*
 * Forwards classification requests to a ClassificationClientInterface delegate, putting the
 * session id taken at construction in front of each call's arguments. Each method returns what the
 * delegate returns, and rethrows a FaultException as the result of ExceptionFactory.transform;
 * RemoteException passes through. The two save methods only forward, with no ProxyMaker step and
 * no ElementChangedNotifier call, unlike ActivityDiagramImpl.save.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.Classification;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.exammodeler.ClassificationClientInterface;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.browser.BrowserElementTO;
import de.vw.exam.shared.ws1.classification.CAClassificationExpressionTO;
import de.vw.exam.shared.ws1.classification.CAClassifiedElementTO;
import de.vw.exam.shared.ws1.classification.CAEditableExpressionTO;
import de.vw.exam.shared.ws1.classification.CATagSearchQueryTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;

import java.rmi.RemoteException;
import java.util.List;

public class ClassificationImpl implements Classification {

	private final String sessionId;
	private final ClassificationClientInterface cci;
	

	public ClassificationImpl(XmLoginSessionTO session, ClassificationClientInterface delegate) {
		sessionId = session.getSessionId();
		cci = delegate;
	}

	/**
	 * The id list is sent in one delegate call, so a FaultException fails the load for all ids
	 * together.
	 */
	@Override
	public RefContextTO loadAssignment(List<String> elementIds) throws ExamException, RemoteException {
		try {
			return cci.loadAssignment(sessionId, elementIds);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/**
	 * Returns the delegate's LockedObjectTO list unchanged; no notification follows a successful
	 * save.
	 */
	@Override
	public List<LockedObjectTO> saveAssignment(List<CAClassifiedElementTO> classifiedElements) throws ExamException, RemoteException {
		try {
			return cci.saveAssignment(sessionId, classifiedElements);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}
	@Override
	public List<CAClassificationExpressionTO> getRelatedExpressions(List<String> tags) throws ExamException, RemoteException {
		try {
			return cci.getRelatedExpressions(sessionId, tags);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}
	
	/**
	 * The query object goes to the delegate untouched; any matching happens there.
	 */
	@Override
	public List<BrowserElementTO> bySelectionStatement(CATagSearchQueryTO filter) throws ExamException, RemoteException {
		try {
			return cci.bySelectionStatement(sessionId, filter);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}
	
	@Override
  public CAEditableExpressionTO loadExpression(String id) throws ExamException, RemoteException {
    try {
      return cci.loadExpression(sessionId, id);
    } catch (FaultException e) {
      throw ExceptionFactory.transform(e);
    }
  }

	/**
	 * Sends the edited expression and returns the delegate's LockedObjectTO; a fault leaves the
	 * transformed exception as the only outcome.
	 */
	@Override
  public LockedObjectTO saveExpression(CAEditableExpressionTO expression) throws ExamException, RemoteException {
    try {
      return cci.saveExpression(sessionId, expression);
    } catch (FaultException e) {
      throw ExceptionFactory.transform(e);
    }
	}
}
