package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.anyeditor.LockedTO;
import de.vw.exam.shared.ws1.multiedit.APAssignParameterSetsModelCTO;
import de.vw.exam.shared.ws1.multiedit.APParameterSetAssignmentTO;
import de.vw.exam.shared.ws1.multiedit.APRegularParameterSetTO;
import de.vw.exam.shared.ws1.multiedit.ASAssignStereotypesModelCTO;
import de.vw.exam.shared.ws1.multiedit.ASSaveActionTO;
import de.vw.exam.shared.ws1.multiedit.ETEditTagValuesModelCTO;
import de.vw.exam.shared.ws1.multiedit.ETTagDefValueTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Calls of the model server's MultiEdit service; every call takes the session id first.
 */
public interface MultiEditClientInterface {

	ASAssignStereotypesModelCTO buildASModel(String sessionId, List<String> elements)
			throws FaultException, RemoteException;

	int saveASModel(String sessionId, List<ASSaveActionTO> actions)
			throws FaultException, RemoteException;

	APAssignParameterSetsModelCTO buildAPModel(String sessionId, List<String> mainFlows)
			throws FaultException, RemoteException;

	/**
	 * Compositions and assignments go in two separate lists. saveETModel has the same two-list
	 * shape.
	 */
	int saveAPModel(String sessionId, List<LockedTO> compositions, List<APParameterSetAssignmentTO> assignments)
			throws FaultException, RemoteException;

	/**
	 * maxValueWidth and maxValues are adjacent ints, so swapping them compiles silently.
	 */
	ETEditTagValuesModelCTO buildETModel(String sessionId, List<String> elements, int maxValueWidth, int maxValues)
			throws FaultException, RemoteException;

	int saveETModel(String sessionId, List<LockedTO> elements, List<ETTagDefValueTO> values)
			throws FaultException, RemoteException;

	List<APRegularParameterSetTO> getPossibleParameterSets(String sessionId, String testFlow)
			throws FaultException, RemoteException;
}
