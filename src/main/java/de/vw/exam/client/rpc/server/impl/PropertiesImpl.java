/*
 * Exposes the Properties operations by forwarding each call to a PropertiesClientInterface, with
 * the session id captured at construction prepended. Load methods either take an id string or take
 * a ModelElementTO and send only its id. Save methods pass the transfer object through. Every
 * method converts a delegate FaultException with ExceptionFactory.transform. Only saveDetails
 * notifies ElementChangedNotifier, and only after a successful save. The two
 * saveAssignedStereotypes overloads first hand their element pools to ProxyMaker.proxy, while the
 * pools themselves are never sent to the delegate.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.Properties;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.api.notifications.ElementChangedNotifier;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.PropertiesClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.client.rpc.server.internal.ProxyMaker;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.basetypes.VersionPickerKind;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
import de.vw.exam.shared.ws1.properties.AssignedRightsTO;
import de.vw.exam.shared.ws1.properties.ClassAttributesPropertiesTO;
import de.vw.exam.shared.ws1.properties.ClassOperationsPropertiesTO;
import de.vw.exam.shared.ws1.properties.DescriptionPropertiesTO;
import de.vw.exam.shared.ws1.properties.DetailsPropertiesTO;
import de.vw.exam.shared.ws1.properties.DomainCirclesPropertiesTO;
import de.vw.exam.shared.ws1.properties.DomainRelationItemTO;
import de.vw.exam.shared.ws1.properties.EffectiveRightsTO;
import de.vw.exam.shared.ws1.properties.GeneralPropertiesTO;
import de.vw.exam.shared.ws1.properties.OPGeneralTO;
import de.vw.exam.shared.ws1.properties.OperationArgumentsPropertiesTO;
import de.vw.exam.shared.ws1.properties.RelationPropertiesCTO;
import de.vw.exam.shared.ws1.properties.StereotypeAssignmentsCTO;
import de.vw.exam.shared.ws1.properties.VariableMappingsUsingTO;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.List;

public class PropertiesImpl implements Properties {

	/**
	 * Taken from the login session once and sent as the first argument of every delegate call.
	 */
	private final String sessionId;
	private final PropertiesClientInterface pci;

	public PropertiesImpl(XmLoginSessionTO session,
			PropertiesClientInterface delegate) {
		// The session must be non-null here; the id string is kept and the session object is not
		// referenced again.
		sessionId = session.getSessionId();
		pci = delegate;
	}

	@Override
	public GeneralPropertiesTO loadGeneral(ModelElementTO element)
			throws ExamException, RemoteException {
		try {
			// Only the element's id reaches the delegate. A null element raises
			// NullPointerException inside the try, but it is not a FaultException, so it
			// propagates without conversion.
			return pci.loadGeneral(sessionId, element.getId());
		} catch (FaultException e) {
			// Every handler in this class converts the delegate fault through ExceptionFactory and
			// throws the result.
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public GeneralPropertiesTO saveGeneral(GeneralPropertiesTO properties)
			throws ExamException, RemoteException {
		try {
			return pci.saveGeneral(sessionId, properties);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public DescriptionPropertiesTO loadDescription(ModelElementTO element)
			throws ExamException, RemoteException {
		try {
			return pci.loadDescription(sessionId, element.getId());
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public DescriptionPropertiesTO saveDescription(
			DescriptionPropertiesTO properties) throws ExamException,
			RemoteException {
		try {
			return pci.saveDescription(sessionId, properties);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public RefContextTO loadAssignedStereotypes(ModelElementTO element)
			throws ExamException, RemoteException {
		try {
			return pci.loadAssignedStereotypes(sessionId, element.getId());
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public LockedObjectTO saveAssignedStereotypes(
			StereotypeAssignmentsCTO properties,
			List<ModelElementTO> containedElementsPool) throws ExamException,
			RemoteException {
		// Called before the try block, so an exception from ProxyMaker is not converted. The pool
		// is not passed to the delegate; only the stereotype assignments are.
		ProxyMaker.proxy(containedElementsPool);
		try {
			return pci.saveAssignedStereotypes(sessionId, properties);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public EffectiveRightsTO loadEffectiveRights(String element)
			throws ExamException, RemoteException {
		try {
			return pci.loadEffectiveRights(sessionId, element);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public AssignedRightsTO saveRights(AssignedRightsTO properties)
			throws ExamException, RemoteException {
		try {
			return pci.saveRights(sessionId, properties);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public DetailsPropertiesTO loadDetails(ModelElementTO element)
			throws ExamException, RemoteException {
		try {
			return pci.loadDetails(sessionId, element.getId());
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public DetailsPropertiesTO saveDetails(DetailsPropertiesTO properties)
			throws ExamException, RemoteException {
		try {
			// The delegate's returned object is what the caller receives, which may differ from
			// the properties that were passed in.
			DetailsPropertiesTO result = pci.saveDetails(sessionId, properties);
			// The notification carries the properties passed in, not the returned result, and is
			// skipped when the delegate faults.
			ElementChangedNotifier.notifyElementDetailsModified(properties);
			return result;
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}
	
	@Override
	public RefContextTO loadRelations(ModelElementTO element) throws ExamException, RemoteException {
		try {
			return pci.loadRelations(sessionId, element.getId());
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}
	
	@Override
	public RelationPropertiesCTO saveDomainRelation(String domainId, DomainRelationItemTO domainRelationItem)
			throws ExamException, RemoteException {
		try {
			// The single relation item is wrapped in an immutable one-element list because the
			// delegate accepts a list.
			return pci.saveDomainRelation(sessionId, domainId, Collections.singletonList(domainRelationItem));
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public ClassAttributesPropertiesTO loadClassAttributes(ModelElementTO cls)
			throws ExamException, RemoteException {
		try {
			return pci.loadClassAttributes(sessionId, cls.getId());
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public ClassAttributesPropertiesTO sortClassAttributes(
			List<String> attributeIds, String cls) throws ExamException,
			RemoteException {
		try {
			// The ids and the owner id are forwarded in the same order as the parameters, without
			// any check or reordering here.
			return pci.sortClassAttributes(sessionId, attributeIds, cls);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public ClassOperationsPropertiesTO loadClassOperations(ModelElementTO cls)
			throws ExamException, RemoteException {
		try {
			return pci.loadClassOperations(sessionId, cls.getId());
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public ClassOperationsPropertiesTO sortClassOperations(
			List<String> operationIds, String cls) throws ExamException,
			RemoteException {
		try {
			return pci.sortClassOperations(sessionId, operationIds, cls);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public OperationArgumentsPropertiesTO loadOperationArguments(
			ModelElementTO op) throws ExamException, RemoteException {
		try {
			return pci.loadOperationArguments(sessionId, op.getId());
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public OperationArgumentsPropertiesTO sortOperationArguments(
			List<String> argumentIds, String op) throws ExamException,
			RemoteException {
		try {
			return pci.sortOperationArguments(sessionId, argumentIds, op);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public VariableMappingsUsingTO loadMappings(
			ModelElementTO shortNameOrMappingVarialbe) throws ExamException,
			RemoteException {
		try {
			// Only the id of the given element is sent; the element itself must be non-null.
			return pci.loadMappings(sessionId, shortNameOrMappingVarialbe.getId());
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public List<RefContextTO> loadAssignedStereotypes(List<String> elementIds)
			throws ExamException, RemoteException {
		try {
			// This batch overload sends all ids in one request, unlike the single-element
			// overload, which sends one element's id.
			return pci.loadAssignedStereotypes(sessionId, elementIds);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public List<LockedObjectTO> saveAssignedStereotypes(
			List<StereotypeAssignmentsCTO> properties,
			List<List<ModelElementTO>> containedElementsPool)
			throws ExamException, RemoteException {
		// A null outer list skips proxying entirely. Each inner pool is handed to ProxyMaker
		// separately, and a null inner pool reaches ProxyMaker as it is. Pools are not matched to
		// the properties by index here.
		if (containedElementsPool != null) {
			for (List<ModelElementTO> pool : containedElementsPool) {
				ProxyMaker.proxy(pool);
			}
		}
		try {
			// Only the assignment list reaches the delegate; the proxied pools stay on this side
			// of the call.
			return pci.saveAssignedStereotypes(sessionId, properties);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public AssignedRightsTO loadRights(String element) throws ExamException,
			RemoteException {
		try {
			return pci.loadRights(sessionId, element);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public DomainCirclesPropertiesTO loadDomainUserCircles(
			String element) throws ExamException, RemoteException {
		try {
			return pci.loadDomainUserCircles(sessionId, element);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public DomainCirclesPropertiesTO saveDomainUserCircles(
			DomainCirclesPropertiesTO properties) throws ExamException,
			RemoteException {
		try {
			return pci.saveDomainUserCircles(sessionId, properties);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public OPGeneralTO loadObjectGeneral(String element)
			throws ExamException, RemoteException {
		try {
			return pci.loadObjectGeneral(sessionId, element);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public OPGeneralTO saveObjectGeneral(
			OPGeneralTO properties) throws ExamException, RemoteException {
		try {
			return pci.saveObjectGeneral(sessionId, properties);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	@Override
	public RelationPropertiesCTO editDomainRelationBaselines(String domainId,
			List<String> referencedDomainIds, VersionPickerKind min,
			VersionPickerKind max) throws ExamException, RemoteException {
		try {
			// The min and max version picker kinds are forwarded unchanged; no ordering between
			// them is checked here.
			return pci.editDomainRelationBaselines(sessionId, domainId, referencedDomainIds, min, max);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

}
