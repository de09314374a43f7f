/*
 * Declares the classification calls: loading and saving tag assignments for elements, finding
 * expressions related to tags, selecting elements by a tag query, and loading and saving one
 * editable expression.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.browser.BrowserElementTO;
import de.vw.exam.shared.ws1.classification.CAClassificationExpressionTO;
import de.vw.exam.shared.ws1.classification.CAClassifiedElementTO;
import de.vw.exam.shared.ws1.classification.CAEditableExpressionTO;
import de.vw.exam.shared.ws1.classification.CATagSearchQueryTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Client API of the Classification service; ClassificationImpl holds the implementation.
 */
public interface Classification {

	/**
	 * Takes many element ids but returns a single RefContextTO, while saveAssignment returns a
	 * list of LockedObjectTO.
	 */
	RefContextTO loadAssignment(List<String> elementIds) throws ExamException, RemoteException;

	List<LockedObjectTO> saveAssignment(List<CAClassifiedElementTO> classifiedElements) throws ExamException, RemoteException;

	List<CAClassificationExpressionTO> getRelatedExpressions(List<String> tags) throws ExamException, RemoteException;

	List<BrowserElementTO> bySelectionStatement(CATagSearchQueryTO filter) throws ExamException, RemoteException;

	CAEditableExpressionTO loadExpression(String id) throws ExamException, RemoteException;

	/**
	 * Takes the same CAEditableExpressionTO type that loadExpression returns.
	 */
	LockedObjectTO saveExpression(CAEditableExpressionTO expression) throws ExamException, RemoteException;
}
