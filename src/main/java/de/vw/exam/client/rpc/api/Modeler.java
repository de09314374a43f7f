/*
 * Declares the core element calls of the modeler: browsing children and parents; finding elements
 * by id, UUID, full name or test-case id; and creating elements, model domains, relations and
 * test-case variants. It also covers deleting domains and relations, moving attachments, exporting
 * execution structures, and reading inheritance, dependency and implementation trees. Each of
 * findById, findByTestCaseId, findByUuid and findByFullname comes as a single-key and a list-key
 * overload.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.LegacyTestCaseTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.base.ParameterSetTO;
import de.vw.exam.shared.ws1.base.TestSuiteTO;
import de.vw.exam.shared.ws1.basetypes.BooleanOrNull;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.basetypes.RelationshipKind;
import de.vw.exam.shared.ws1.basetypes.TestCaseState;
import de.vw.exam.shared.ws1.browser.BrowserElementTO;
import de.vw.exam.shared.ws1.browser.PackageBrowserTO;
import de.vw.exam.shared.ws1.create.CreateElementTO;
import de.vw.exam.shared.ws1.create.CreateModelDomainTO;
import de.vw.exam.shared.ws1.model.FoundElementTO;
import de.vw.exam.shared.ws1.model.GroupedBrowserElementTO;
import de.vw.exam.shared.ws1.properties.TSMetaDataItemTO;
import de.vw.exam.shared.ws1.types.FileTO;
import de.vw.exam.shared.ws1.types.FullnameTO;
import de.vw.exam.shared.ws1.types.TestCaseDurationInfoTO;

import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Client API of the Modeler service; ModelerImpl holds the implementation.
 */
public interface Modeler {

	/**
	 * includedTypes is a Set of ElementKind here, where ModelConfig and Authorization take a
	 * Collection.
	 */
	List<BrowserElementTO> getChildren(ModelElementTO element, Set<ElementKind> includedTypes) throws ExamException, RemoteException;

	List<BrowserElementTO> findById(List<String> id) throws ExamException, RemoteException;

	BrowserElementTO findById(String id) throws ExamException, RemoteException;

	/**
	 * The test-case overloads are not symmetric: the list form returns GroupedBrowserElementTO
	 * entries, and the single form also returns a list.
	 */
	List<GroupedBrowserElementTO> findByTestCaseId(List<String> testCaseIds) throws ExamException, RemoteException;

	List<BrowserElementTO> findByTestCaseId(String testCaseId) throws ExamException, RemoteException;

	List<BrowserElementTO> findByUuid(List<String> uuids) throws ExamException, RemoteException;

	BrowserElementTO findByUuid(String uuid) throws ExamException, RemoteException;

	List<BrowserElementTO> findByFullname(List<String> fullnames) throws ExamException, RemoteException;

	BrowserElementTO findByFullname(String fullname) throws ExamException, RemoteException;

	FullnameTO getFullname(ModelElementTO element) throws ExamException, RemoteException;

	List<TSMetaDataItemTO> getTestSuiteMetadata(TestSuiteTO testSuite) throws ExamException, RemoteException;

	/**
	 * Takes one TestCaseState together with a list of elements and returns an int.
	 */
	int updateTestCaseState(TestCaseState newState, List<ModelElementTO> elements) throws ExamException, RemoteException;

	/**
	 * This overload links one source to a list of targets using ModelElementTO values; the String
	 * overload further down links one id to one id.
	 */
	void createRelation(RelationshipKind relationType, ModelElementTO from, List<ModelElementTO> to) throws ExamException, RemoteException;

	int deleteModelDomains(Collection<String> elementIds) throws ExamException, RemoteException;

	/**
	 * deleteRelationFrom takes one source and many targets, deleteRelationTo takes many sources
	 * and one target, and calculateDeleteRelationImpact takes a single pair.
	 */
	void deleteRelationFrom(RelationshipKind relationType, String from, List<String> to) throws ExamException, RemoteException;

	void deleteRelationTo(RelationshipKind relationType, List<String> from, String to) throws ExamException, RemoteException;

	int calculateDeleteRelationImpact(RelationshipKind relationType, String from, String to) throws ExamException, RemoteException;

	/**
	 * createElements returns a list for a list of requests, and createElement returns one
	 * BrowserElementTO for one request.
	 */
	List<BrowserElementTO> createElements(List<CreateElementTO> newElements) throws ExamException, RemoteException;

	BrowserElementTO createElement(CreateElementTO newElement) throws ExamException, RemoteException;

	BrowserElementTO createModelDomain(CreateModelDomainTO newModelDomain) throws ExamException, RemoteException;

	BrowserElementTO getParent(ModelElementTO element) throws ExamException, RemoteException;

	/**
	 * getParents takes a Collection and returns a List.
	 */
	List<BrowserElementTO> getParents(Collection<ModelElementTO> elements) throws ExamException, RemoteException;

	void createTestCaseVariants(LegacyTestCaseTO testCase, String subFlowCallId, List<ParameterSetTO> parameterSets) throws ExamException, RemoteException;

	/**
	 * The only Modeler method that declares no checked exceptions.
	 */
	PackageBrowserTO getRootPackage();

	int importTestCaseDurations(List<TestCaseDurationInfoTO> durations) throws ExamException, RemoteException;

	/**
	 * Returns an InputStream and also declares IOException, while uploadAttachment takes a
	 * filename string rather than a stream.
	 */
	InputStream downloadAttachment(String attachmentId) throws ExamException, RemoteException, IOException;

	void uploadAttachment(String attachmentId, String filename) throws ExamException, RemoteException;

	/**
	 * exportExecutionStructure returns an int, whereas exportPackageExecutionStructure returns a
	 * FileTO.
	 */
	int exportExecutionStructure(String element, String configId) throws ExamException, RemoteException;

	void createRelation(RelationshipKind relationType, String from, String to) throws ExamException, RemoteException;

	FileTO exportPackageExecutionStructure(String packageId, ElementKind type) throws ExamException, RemoteException;

	List<BrowserElementTO> getBrowserElement(Collection<ModelElementTO> elements) throws ExamException, RemoteException;

	RefContextTO getImplementation(String opId) throws ExamException, RemoteException;

	RefContextTO getInheritanceTree(BooleanOrNull incoming, String elementId) throws ExamException, RemoteException;

	RefContextTO getDependencyTree(BooleanOrNull incoming, String elementId) throws ExamException, RemoteException;

	@Deprecated
	String getElementUUID(ModelElementTO element) throws ExamException, RemoteException;

	/**
	 * Takes id, UUID and full name together and returns one FoundElementTO.
	 */
	FoundElementTO findBy(String id, String uuid, String fullname) throws RemoteException, ExamException;
}
