/*
 * Declares the remote operations of the Properties service, which reads and writes the property
 * pages of a model element: general data, description, stereotypes, rights, details, relations,
 * class members, operation arguments, mappings, domain circles and object data. Most pages come as
 * a load and save pair. The load takes a ModelElementTO or an id string. The matching save takes
 * the page TO and returns a TO of the same type. Stereotype assignments instead load as a
 * RefContextTO and save with a pool of contained ModelElementTO entries, returning a
 * LockedObjectTO.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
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
 * Client API of the Properties service; PropertiesImpl holds the implementation.
 */
public interface Properties {

	GeneralPropertiesTO loadGeneral(ModelElementTO element) throws ExamException, RemoteException;

	GeneralPropertiesTO saveGeneral(GeneralPropertiesTO properties) throws ExamException, RemoteException;

	DescriptionPropertiesTO loadDescription(ModelElementTO element) throws ExamException, RemoteException;

	DescriptionPropertiesTO saveDescription(DescriptionPropertiesTO properties) throws ExamException, RemoteException;

	/**
	 * Single-element form; the overload further down takes a list of id strings and returns one
	 * RefContextTO list.
	 */
	RefContextTO loadAssignedStereotypes(ModelElementTO element) throws ExamException, RemoteException;

	LockedObjectTO saveAssignedStereotypes(StereotypeAssignmentsCTO properties, List<ModelElementTO> containedElementsPool) throws ExamException, RemoteException;

	/**
	 * Returns EffectiveRightsTO, a different type from what saveRights accepts. loadRights is the
	 * reader whose result type matches saveRights.
	 */
	EffectiveRightsTO loadEffectiveRights(String element) throws ExamException, RemoteException;

	AssignedRightsTO saveRights(AssignedRightsTO properties) throws ExamException, RemoteException;

	DetailsPropertiesTO loadDetails(ModelElementTO element) throws ExamException, RemoteException;

	DetailsPropertiesTO saveDetails(DetailsPropertiesTO properties) throws ExamException, RemoteException;

	/**
	 * Relations load as a RefContextTO, while writes go one domain relation at a time through
	 * saveDomainRelation or editDomainRelationBaselines, both returning RelationPropertiesCTO.
	 */
	RefContextTO loadRelations(ModelElementTO element) throws ExamException, RemoteException;

	RelationPropertiesCTO saveDomainRelation(String domainId, DomainRelationItemTO domainRelationItem) throws ExamException, RemoteException;

	ClassAttributesPropertiesTO loadClassAttributes(ModelElementTO cls) throws ExamException, RemoteException;

	/**
	 * Takes the attribute ids and the owning class id as strings, and returns the same
	 * ClassAttributesPropertiesTO type that loadClassAttributes gives. The two sort methods below
	 * follow the same shape for operations and arguments.
	 */
	ClassAttributesPropertiesTO sortClassAttributes(List<String> attributeIds, String cls) throws ExamException, RemoteException;

	ClassOperationsPropertiesTO loadClassOperations(ModelElementTO cls) throws ExamException, RemoteException;

	ClassOperationsPropertiesTO sortClassOperations(List<String> operationIds, String cls) throws ExamException, RemoteException;

	OperationArgumentsPropertiesTO loadOperationArguments(ModelElementTO op) throws ExamException, RemoteException;

	OperationArgumentsPropertiesTO sortOperationArguments(List<String> argumentIds, String op) throws ExamException, RemoteException;

	VariableMappingsUsingTO loadMappings(ModelElementTO shortNameOrMappingVarialbe) throws ExamException, RemoteException;

	List<RefContextTO> loadAssignedStereotypes(List<String> elementIds) throws ExamException, RemoteException;

	/**
	 * Batch form of the save above. The pool parameter becomes a list of lists, the list
	 * counterpart of the single pool the one-element overload takes.
	 */
	List<LockedObjectTO> saveAssignedStereotypes(List<StereotypeAssignmentsCTO> properties, List<List<ModelElementTO>> containedElementsPool) throws ExamException, RemoteException;

	AssignedRightsTO loadRights(String element) throws ExamException, RemoteException;

	DomainCirclesPropertiesTO loadDomainUserCircles(String element) throws ExamException, RemoteException;

	DomainCirclesPropertiesTO saveDomainUserCircles(DomainCirclesPropertiesTO properties) throws ExamException, RemoteException;

	OPGeneralTO loadObjectGeneral(String element) throws ExamException, RemoteException;

	OPGeneralTO saveObjectGeneral(OPGeneralTO properties) throws ExamException, RemoteException;

	/**
	 * Takes a domain id, the referenced domain ids and a min and max VersionPickerKind, and
	 * returns the same RelationPropertiesCTO type as saveDomainRelation.
	 */
	RelationPropertiesCTO editDomainRelationBaselines(String domainId, List<String> referencedDomainIds, VersionPickerKind min, VersionPickerKind max) throws ExamException, RemoteException;
}
