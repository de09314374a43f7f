/*
 * Declares the remote operations of the Param service for parameter-managed elements, parameter
 * sets, parameter tables and legacy conversions, each able to fail with ExamException or
 * java.rmi.RemoteException. Loads take string ids and return RefContextTO results. Saves take a
 * composite TO together with a pool of ModelElementTO entries. Many calls are batch forms that
 * take a list of ids and return a list. The interface holds no state and fixes no call order.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ComposableTestFlowTO;
import de.vw.exam.shared.ws1.base.MainFlowTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.base.ParameterGroupTO;
import de.vw.exam.shared.ws1.parameter.PMParameterManagedElementCTO;
import de.vw.exam.shared.ws1.parameter.PMParameterTO;
import de.vw.exam.shared.ws1.parameter.PMRelatedParameterSetTO;
import de.vw.exam.shared.ws1.parameter.PTClassificationDimensionTO;
import de.vw.exam.shared.ws1.parameter.PTParameterContainerTO;
import de.vw.exam.shared.ws1.parameter.PTParameterTableCTO;
import de.vw.exam.shared.ws1.parameter.ToolboxParameterContainerTO;
import de.vw.exam.shared.ws1.parameter.ToolboxParameterGroupTO;
import de.vw.exam.shared.ws1.types.NameTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Client API of the Param service; ParamImpl holds the implementation.
 */
public interface Param {

	RefContextTO loadParameterManagedElement(String elementId) throws ExamException, RemoteException;

	/**
	 * Takes the same inputs as saveParameterSetElement but returns a list of ModelElementTO rather
	 * than one LockedObjectTO, so callers of the two saves handle different results.
	 */
	List<ModelElementTO> saveParameterManagerElement(PMParameterManagedElementCTO element, List<ModelElementTO> containedElementsPool) throws ExamException, RemoteException;

	RefContextTO loadParameterSetElement(String parameterSetId) throws ExamException, RemoteException;

	LockedObjectTO saveParameterSetElement(PMParameterManagedElementCTO element, List<ModelElementTO> containedElementsPool) throws ExamException, RemoteException;

	/**
	 * Takes a test flow id rather than a parameter set id, yet returns the same RefContextTO type
	 * as loadParameterSetElement.
	 */
	RefContextTO completeParameterSet(String testFlowId) throws ExamException, RemoteException;

	/**
	 * Batch read: a list of parameter set ids in, a list of RefContextTO out, in one remote call
	 * instead of one call per id.
	 */
	List<RefContextTO> getParameterSet(List<String> parameterSetIds) throws ExamException, RemoteException;

	List<PMParameterTO> getParameters(List<String> parameterIds) throws ExamException, RemoteException;

	List<PMRelatedParameterSetTO> getParentParameterSets(String psID) throws ExamException, RemoteException;

	List<PMRelatedParameterSetTO> getChildParameterSets(String elementID) throws ExamException, RemoteException;

	List<ComposableTestFlowTO> getParameterizedTestFlows(String psID) throws ExamException, RemoteException;

	/**
	 * Takes the same test flow id as getParametersForTestFlow but returns ToolboxParameterGroupTO
	 * entries instead of ToolboxParameterContainerTO entries.
	 */
	List<ToolboxParameterGroupTO> getParametersForTableToolbox(String testflowId) throws ExamException, RemoteException;

	List<ToolboxParameterContainerTO> getParametersForTestFlow(String testflowId) throws ExamException, RemoteException;

	List<RefContextTO> loadParameterTable(List<String> element) throws ExamException, RemoteException;

	List<LockedObjectTO> saveParameterTable(List<PTParameterTableCTO> elements) throws ExamException, RemoteException;

	List<PTParameterContainerTO> getParameterContainer(List<String> parameterId) throws ExamException, RemoteException;

	List<PTClassificationDimensionTO> getClassificationDimension(List<String> classificationId) throws ExamException, RemoteException;

	List<ParameterGroupTO> convertParameterClassToGroup(List<String> parameterClassIds) throws ExamException, RemoteException;

	/**
	 * Takes a list of legacy main flow ids plus a NameTO, a parent package id and a merge flag,
	 * and returns a list of MainFlowTO.
	 */
	List<MainFlowTO> convertLegacyMainFlowToMainFlow(List<String> legacyMainFlowId, NameTO name, String parentPackageId, boolean merge) throws ExamException, RemoteException;

	/**
	 * Narrows the lookup to one main flow id and a list of parameter ids, and returns parameter
	 * containers.
	 */
	List<PTParameterContainerTO> getMissingParameters(String mainFlowId, List<String> parameterId) throws ExamException, RemoteException;
}
