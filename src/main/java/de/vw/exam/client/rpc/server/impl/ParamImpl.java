/*
 * Exposes the Param operations by forwarding each call to a ParameterManagerClientInterface, with
 * the session id captured at construction as the first argument and the remaining arguments passed
 * on unchanged. Every method catches FaultException from the delegate and throws the exception
 * built by ExceptionFactory.transform instead. The two element-saving methods pass their
 * contained-element pool to ProxyMaker.proxy before the remote call. All three save methods report
 * the saved objects to ElementChangedNotifier only after the delegate returns without a fault. The
 * class keeps no state beyond its two final fields.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.Param;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.api.notifications.ElementChangedNotifier;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.ParameterManagerClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.client.rpc.server.internal.ProxyMaker;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ComposableTestFlowTO;
import de.vw.exam.shared.ws1.base.MainFlowTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.base.ParameterGroupTO;
import de.vw.exam.shared.ws1.basetypes.devel.BooleanConverter;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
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
import java.util.Collections;
import java.util.List;

public class ParamImpl implements Param {

	/**
	 * Read once from the login session and sent with every delegate call, so one instance serves
	 * exactly one session.
	 */
	private final String sessionId;
	private final ParameterManagerClientInterface pci;

	public ParamImpl(XmLoginSessionTO session,
			ParameterManagerClientInterface delegate) {
		// The session must be non-null because it is dereferenced here; later calls use this
		// copied string rather than the session object.
		sessionId = session.getSessionId();
		pci = delegate;
	}

	@Override
	public RefContextTO loadParameterManagedElement(String elementId)
			throws ExamException, RemoteException {
		try {
			return pci.loadParameterManagedElement(sessionId, elementId);
		} catch (FaultException e) {
			// Delegate faults are converted by ExceptionFactory.transform and the converted
			// exception is thrown; every method in this class ends with the same handler.
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public List<ModelElementTO> saveParameterManagerElement(
			PMParameterManagedElementCTO element,
			List<ModelElementTO> containedElementsPool) throws ExamException,
			RemoteException {
		// Runs before the try block, so an exception thrown by ProxyMaker is not converted by
		// ExceptionFactory. Only the element is sent to the delegate, not the pool.
		ProxyMaker.proxy(containedElementsPool);
		try {
			// The delegate takes a list, so the single element is wrapped in an immutable
			// one-element list.
			List<ModelElementTO> result = pci.saveParameterManagedElement(
					sessionId, Collections.singletonList(element));
			// Reached only when the save returned without a fault, so a failed save sends no
			// change notification.
			ElementChangedNotifier.notifyElementDetailsModified(element);
			return result;
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public RefContextTO loadParameterSetElement(String parameterSetId)
			throws ExamException, RemoteException {
		try {
			return pci.loadParameterSet(sessionId, parameterSetId);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public LockedObjectTO saveParameterSetElement(
			PMParameterManagedElementCTO element,
			List<ModelElementTO> containedElementsPool) throws ExamException,
			RemoteException {
		// The parameter set list must be non-empty and modifiable: remove(0) on an empty list
		// throws IndexOutOfBoundsException before the try block, and the element is left
		// unchanged.
		ProxyMaker.proxy(containedElementsPool);
		// taken out of the element while saving and put back afterwards
		PMLoadedParameterSetTO ps = element
				.getParameterSets().remove(0);
		try {
			// Only the first parameter set is sent; any further sets in the element are not saved
			// by this call.
			LockedObjectTO result = pci.saveParameterSet(sessionId, ps);
			// The notification names the saved parameter set, not the enclosing element.
			ElementChangedNotifier.notifyElementDetailsModified(ps);
			return result;
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		} finally {
			// Restores the set at index 0 whether the save succeeds, faults or throws
			// RemoteException, so the caller's list keeps its order. For example, sets [A, B]
			// become [B] during the call and [A, B] again afterwards.
			element.getParameterSets().add(0, ps);
		}
	}

	@Override
	public RefContextTO completeParameterSet(String testFlowId)
			throws ExamException, RemoteException {
		try {
			return pci.completeParameterSet(sessionId, testFlowId);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public List<RefContextTO> getParameterSet(List<String> parameterSetIds)
			throws ExamException, RemoteException {
		try {
			// All ids travel in one request; the returned list is whatever the delegate produces
			// for them.
			return pci.getParameterSet(sessionId, parameterSetIds);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public List<PMParameterTO> getParameters(List<String> parameterIds)
			throws ExamException, RemoteException {
		try {
			return pci.getParameter(sessionId, parameterIds);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public List<PMRelatedParameterSetTO> getParentParameterSets(String psID)
			throws ExamException, RemoteException {
		try {
			return pci.getParentParameterSets(sessionId, psID);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public List<PMRelatedParameterSetTO> getChildParameterSets(String elementID)
			throws ExamException, RemoteException {
		try {
			return pci.getChildParameterSets(sessionId, elementID);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public List<ComposableTestFlowTO> getParameterizedTestFlows(String psID)
			throws ExamException, RemoteException {
		try {
			return pci.getParameterizedTestFlows(sessionId, psID);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public List<ToolboxParameterGroupTO> getParametersForTableToolbox(
			String testflowId) throws ExamException, RemoteException {
		try {
			return pci.getParametersForTableToolbox(sessionId, testflowId);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public List<ToolboxParameterContainerTO> getParametersForTestFlow(
			String testflowId) throws ExamException, RemoteException {
		try {
			return pci.getParametersForTestFlow(sessionId, testflowId);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public List<RefContextTO> loadParameterTable(List<String> element)
			throws ExamException, RemoteException {
		try {
			// The ids are forwarded as one list, so any number of tables is loaded in a single
			// remote call.
			return pci.loadParameterTable(sessionId, element);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public List<LockedObjectTO> saveParameterTable(
			List<PTParameterTableCTO> elements) throws ExamException,
			RemoteException {
		try {
			List<LockedObjectTO> result = pci.saveParameterTable(sessionId,
					elements);
			// Each table is notified in list order, and only after the whole batch saved without a
			// fault. With an empty list the delegate is still called, but no notification is sent.
			elements.stream().forEach(
					(e) -> ElementChangedNotifier
							.notifyElementDetailsModified(e));
			return result;
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public List<PTParameterContainerTO> getParameterContainer(
			List<String> parameterId) throws ExamException, RemoteException {
		try {
			return pci.getParameterContainer(sessionId, parameterId);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public List<PTClassificationDimensionTO> getClassificationDimension(
			List<String> classificationId) throws ExamException,
			RemoteException {
		try {
			return pci.getClassificationDimension(sessionId, classificationId);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public List<ParameterGroupTO> convertParameterClassToGroup(
			List<String> parameterClassIds) throws ExamException,
			RemoteException {
		try {
			return pci.convertParameterClassToGroup(sessionId,
					parameterClassIds);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public List<MainFlowTO> convertLegacyMainFlowToMainFlow(
			List<String> legacyMainFlowId, NameTO name,
			String parentPackageId, boolean merge) throws ExamException,
			RemoteException {
		try {
			// The boolean merge flag is converted by BooleanConverter into the form the delegate
			// expects; the other arguments pass through unchanged.
			return pci.convertLegacyMainFlowToMainFlow(sessionId,
					legacyMainFlowId, name, parentPackageId,
					BooleanConverter.convert(merge));
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}

	}

	@Override
	public List<PTParameterContainerTO> getMissingParameters(String mainFlowId,
			List<String> parameterId) throws ExamException, RemoteException {
		try {
			// The main flow id and the parameter ids are sent together in one request.
			return pci.getMissingParameters(sessionId, mainFlowId, parameterId);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

}
