/*
 * Declares multi-element editing for stereotype assignment, parameter set assignment and tag
 * values. Each has a build call that returns a model CTO and a save call that returns an int, and
 * a lookup of possible parameter sets for a test flow completes the set.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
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
 * Client API of the MultiEdit service; MultiEditImpl holds the implementation.
 */
public interface MultiEdit {

	ASAssignStereotypesModelCTO buildASModel(List<String> elements) throws ExamException, RemoteException;

	int saveASModel(List<ASSaveActionTO> actions) throws ExamException, RemoteException;

	APAssignParameterSetsModelCTO buildAPModel(List<String> mainFlows) throws ExamException, RemoteException;

	/**
	 * saveAPModel and saveETModel take a list of LockedTO alongside the changes, whereas
	 * saveASModel takes only its action list.
	 */
	int saveAPModel(List<LockedTO> compositions, List<APParameterSetAssignmentTO> assignments) throws ExamException, RemoteException;

	ETEditTagValuesModelCTO buildETModel(List<String> elements, int maxValueWidth, int maxValues) throws ExamException, RemoteException;

	int saveETModel(List<LockedTO> elements, List<ETTagDefValueTO> values) throws ExamException, RemoteException;

	/**
	 * Returns APRegularParameterSetTO entries for one test flow, while
	 * Composition.getPossibleParameterSets returns CPPackageTO entries.
	 */
	List<APRegularParameterSetTO> getPossibleParameterSets(String testFlow) throws ExamException, RemoteException;
}
