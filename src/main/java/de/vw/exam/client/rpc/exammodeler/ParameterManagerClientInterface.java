package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ComposableTestFlowTO;
import de.vw.exam.shared.ws1.base.MainFlowTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.base.ParameterGroupTO;
import de.vw.exam.shared.ws1.basetypes.BooleanOrNull;
import de.vw.exam.shared.ws1.parameter.PMLoadedParameterSetTO;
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
 * Calls of the model server's ParameterManager service; every call takes the session id first.
 */
public interface ParameterManagerClientInterface {

	RefContextTO loadParameterManagedElement(String sessionId, String elementId)
			throws FaultException, RemoteException;

	/**
	 * Returns a list of ModelElementTO, whereas saveParameterSet and saveParameterTable return
	 * LockedObjectTO.
	 */
	List<ModelElementTO> saveParameterManagedElement(String sessionId, List<PMParameterManagedElementCTO> element)
			throws FaultException, RemoteException;

	RefContextTO loadParameterSet(String sessionId, String parameterSetId)
			throws FaultException, RemoteException;

	/**
	 * Takes a PMLoadedParameterSetTO, while loadParameterSet returns a RefContextTO, so the loaded
	 * result is not passed back as it is.
	 */
	LockedObjectTO saveParameterSet(String sessionId, PMLoadedParameterSetTO ps)
			throws FaultException, RemoteException;

	RefContextTO completeParameterSet(String sessionId, String testFlowId)
			throws FaultException, RemoteException;

	List<RefContextTO> getParameterSet(String sessionId, List<String> parameterSetIds)
			throws FaultException, RemoteException;

	List<PMParameterTO> getParameter(String sessionId, List<String> parameterIds)
			throws FaultException, RemoteException;

	/**
	 * Takes a parameter set id, while getChildParameterSets takes an element id. Both return
	 * PMRelatedParameterSetTO lists.
	 */
	List<PMRelatedParameterSetTO> getParentParameterSets(String sessionId, String psID)
			throws FaultException, RemoteException;

	List<PMRelatedParameterSetTO> getChildParameterSets(String sessionId, String elementID)
			throws FaultException, RemoteException;

	List<ComposableTestFlowTO> getParameterizedTestFlows(String sessionId, String psID)
			throws FaultException, RemoteException;

	List<ToolboxParameterGroupTO> getParametersForTableToolbox(String sessionId, String testflowId)
			throws FaultException, RemoteException;

	List<ToolboxParameterContainerTO> getParametersForTestFlow(String sessionId, String testflowId)
			throws FaultException, RemoteException;

	List<RefContextTO> loadParameterTable(String sessionId, List<String> element)
			throws FaultException, RemoteException;

	List<LockedObjectTO> saveParameterTable(String sessionId, List<PTParameterTableCTO> elements)
			throws FaultException, RemoteException;

	List<PTParameterContainerTO> getParameterContainer(String sessionId, List<String> parameterId)
			throws FaultException, RemoteException;

	List<PTClassificationDimensionTO> getClassificationDimension(String sessionId, List<String> classificationId)
			throws FaultException, RemoteException;

	List<ParameterGroupTO> convertParameterClassToGroup(String sessionId, List<String> parameterClassIds)
			throws FaultException, RemoteException;

	/**
	 * Takes a list of legacy ids but only one NameTO and one parent package id. It returns a list
	 * of MainFlowTO.
	 */
	List<MainFlowTO> convertLegacyMainFlowToMainFlow(String sessionId, List<String> legacyMainFlowId, NameTO name, String parentPackageId, BooleanOrNull merge)
			throws FaultException, RemoteException;

	/**
	 * The main flow id comes before the parameter id list.
	 */
	List<PTParameterContainerTO> getMissingParameters(String sessionId, String mainFlowId, List<String> parameterId)
			throws FaultException, RemoteException;
}
