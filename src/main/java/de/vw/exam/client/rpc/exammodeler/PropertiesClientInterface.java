package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.basetypes.VersionPickerKind;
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
import java.util.List;

/**
 * Calls of the model server's Properties service; every call takes the session id first.
 */
public interface PropertiesClientInterface {

	GeneralPropertiesTO loadGeneral(String sessionId, String elementId)
			throws FaultException, RemoteException;

	GeneralPropertiesTO saveGeneral(String sessionId, GeneralPropertiesTO properties)
			throws FaultException, RemoteException;

	DescriptionPropertiesTO loadDescription(String sessionId, String elementId)
			throws FaultException, RemoteException;

	DescriptionPropertiesTO saveDescription(String sessionId, DescriptionPropertiesTO properties)
			throws FaultException, RemoteException;

	/**
	 * loadAssignedStereotypes and saveAssignedStereotypes each have a single and a List overload.
	 * A bare null argument cannot choose between them.
	 */
	RefContextTO loadAssignedStereotypes(String sessionId, String elementId)
			throws FaultException, RemoteException;

	LockedObjectTO saveAssignedStereotypes(String sessionId, StereotypeAssignmentsCTO properties)
			throws FaultException, RemoteException;

	/**
	 * Returns EffectiveRightsTO, not the AssignedRightsTO that loadRights returns and saveRights
	 * accepts.
	 */
	EffectiveRightsTO loadEffectiveRights(String sessionId, String element)
			throws FaultException, RemoteException;

	AssignedRightsTO saveRights(String sessionId, AssignedRightsTO properties)
			throws FaultException, RemoteException;

	DetailsPropertiesTO loadDetails(String sessionId, String elementId)
			throws FaultException, RemoteException;

	DetailsPropertiesTO saveDetails(String sessionId, DetailsPropertiesTO properties)
			throws FaultException, RemoteException;

	/**
	 * Returns RefContextTO, while saveDomainRelation and editDomainRelationBaselines return
	 * RelationPropertiesCTO.
	 */
	RefContextTO loadRelations(String sessionId, String elementId)
			throws FaultException, RemoteException;

	RelationPropertiesCTO saveDomainRelation(String sessionId, String domainId, List<DomainRelationItemTO> domainRelationItem)
			throws FaultException, RemoteException;

	ClassAttributesPropertiesTO loadClassAttributes(String sessionId, String clsId)
			throws FaultException, RemoteException;

	/**
	 * The id list comes before the owning class id. sortClassOperations and sortOperationArguments
	 * use the same order.
	 */
	ClassAttributesPropertiesTO sortClassAttributes(String sessionId, List<String> attributeIds, String cls)
			throws FaultException, RemoteException;

	ClassOperationsPropertiesTO loadClassOperations(String sessionId, String clsId)
			throws FaultException, RemoteException;

	ClassOperationsPropertiesTO sortClassOperations(String sessionId, List<String> operationIds, String cls)
			throws FaultException, RemoteException;

	OperationArgumentsPropertiesTO loadOperationArguments(String sessionId, String opId)
			throws FaultException, RemoteException;

	OperationArgumentsPropertiesTO sortOperationArguments(String sessionId, List<String> argumentIds, String op)
			throws FaultException, RemoteException;

	VariableMappingsUsingTO loadMappings(String sessionId, String shortNameOrMappingVarialbeId)
			throws FaultException, RemoteException;

	List<RefContextTO> loadAssignedStereotypes(String sessionId, List<String> elementIds)
			throws FaultException, RemoteException;

	List<LockedObjectTO> saveAssignedStereotypes(String sessionId, List<StereotypeAssignmentsCTO> properties)
			throws FaultException, RemoteException;

	AssignedRightsTO loadRights(String sessionId, String element)
			throws FaultException, RemoteException;

	DomainCirclesPropertiesTO loadDomainUserCircles(String sessionId, String element)
			throws FaultException, RemoteException;

	DomainCirclesPropertiesTO saveDomainUserCircles(String sessionId, DomainCirclesPropertiesTO properties)
			throws FaultException, RemoteException;

	OPGeneralTO loadObjectGeneral(String sessionId, String element)
			throws FaultException, RemoteException;

	OPGeneralTO saveObjectGeneral(String sessionId, OPGeneralTO properties)
			throws FaultException, RemoteException;

	/**
	 * min and max are both VersionPickerKind, so reversing them compiles silently.
	 */
	RelationPropertiesCTO editDomainRelationBaselines(String sessionId, String domainId, List<String> referencedDomainIds, VersionPickerKind min, VersionPickerKind max)
			throws FaultException, RemoteException;
}
