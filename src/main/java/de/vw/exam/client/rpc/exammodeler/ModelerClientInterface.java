package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.basetypes.BooleanOrNull;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.basetypes.RelationshipKind;
import de.vw.exam.shared.ws1.basetypes.TestCaseState;
import de.vw.exam.shared.ws1.browser.BrowserElementTO;
import de.vw.exam.shared.ws1.create.CreateElementTO;
import de.vw.exam.shared.ws1.create.CreateModelDomainTO;
import de.vw.exam.shared.ws1.model.FoundElementTO;
import de.vw.exam.shared.ws1.model.GroupedBrowserElementTO;
import de.vw.exam.shared.ws1.properties.TSMetaDataItemTO;
import de.vw.exam.shared.ws1.types.FileTO;
import de.vw.exam.shared.ws1.types.FullnameTO;
import de.vw.exam.shared.ws1.types.TestCaseDurationInfoTO;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Calls of the model server's Modeler service; every call takes the session id first.
 */
public interface ModelerClientInterface {

	List<BrowserElementTO> getBrowserChildren(String sessionId, Set<ElementKind> includedTypes, String elementId)
			throws FaultException, RemoteException;

	/**
	 * Each find method comes as a List form returning a list and a single-value form returning one
	 * element. A bare null second argument matches both forms and does not compile without a cast.
	 */
	List<BrowserElementTO> findById(String sessionId, List<String> id)
			throws FaultException, RemoteException;

	BrowserElementTO findById(String sessionId, String id)
			throws FaultException, RemoteException;

	List<GroupedBrowserElementTO> findByTestCaseId(String sessionId, List<String> testCaseIds)
			throws FaultException, RemoteException;

	GroupedBrowserElementTO findByTestCaseId(String sessionId, String testCaseId)
			throws FaultException, RemoteException;

	List<BrowserElementTO> findByUuid(String sessionId, List<String> uuids)
			throws FaultException, RemoteException;

	BrowserElementTO findByUuid(String sessionId, String uuid)
			throws FaultException, RemoteException;

	List<BrowserElementTO> findByFullname(String sessionId, List<String> fullnames)
			throws FaultException, RemoteException;

	BrowserElementTO findByFullname(String sessionId, String fullname)
			throws FaultException, RemoteException;

	FullnameTO getFullname(String sessionId, String elementId)
			throws FaultException, RemoteException;

	List<TSMetaDataItemTO> getTestSuiteMetadata(String sessionId, String testSuiteId)
			throws FaultException, RemoteException;

	int updateTestCaseState(String sessionId, TestCaseState newState, List<String> ids)
			throws FaultException, RemoteException;

	/**
	 * The relation runs from the single fromId to every id in the list.
	 */
	void createRelation(String sessionId, RelationshipKind relationType, String fromId, List<String> ids)
			throws FaultException, RemoteException;

	int deleteModelDomains(String sessionId, Collection<String> elementIds)
			throws FaultException, RemoteException;

	/**
	 * Takes one source and many targets. deleteRelationTo below is the reverse, with many sources
	 * and one target.
	 */
	void deleteRelationFrom(String sessionId, RelationshipKind relationType, String from, List<String> to)
			throws FaultException, RemoteException;

	void deleteRelationTo(String sessionId, RelationshipKind relationType, List<String> from, String to)
			throws FaultException, RemoteException;

	/**
	 * Unlike the two deletions, this takes a single source and a single target.
	 */
	int calculateDeleteRelationImpact(String sessionId, RelationshipKind relationType, String from, String to)
			throws FaultException, RemoteException;

	List<BrowserElementTO> createElements(String sessionId, List<CreateElementTO> newElements)
			throws FaultException, RemoteException;

	/**
	 * Same List/single pairing as the find methods. This form takes one CreateElementTO and
	 * returns one element.
	 */
	BrowserElementTO createElements(String sessionId, CreateElementTO newElement)
			throws FaultException, RemoteException;

	BrowserElementTO createModelDomains(String sessionId, CreateModelDomainTO newModelDomain)
			throws FaultException, RemoteException;

	BrowserElementTO getParent(String sessionId, String elementId)
			throws FaultException, RemoteException;

	List<BrowserElementTO> getParent(String sessionId, List<String> ids)
			throws FaultException, RemoteException;

	/**
	 * testCaseId, subFlowCallId and the id list are all Strings, so the compiler will not catch a
	 * reordering.
	 */
	void createTestCaseVariants(String sessionId, String testCaseId, String subFlowCallId, List<String> ids)
			throws FaultException, RemoteException;

	int importTestCaseDurations(String sessionId, List<TestCaseDurationInfoTO> durations)
			throws FaultException, RemoteException;

	FileTO downloadAttachment(String sessionId, String attachmentId)
			throws FaultException, RemoteException;

	void uploadAttachment(String sessionId, String attachmentId, FileTO file)
			throws FaultException, RemoteException;

	int exportExecutionStructure(String sessionId, String element, String configId)
			throws FaultException, RemoteException;

	FileTO exportPackageExecutionStructure(String sessionId, String packageId, ElementKind type)
			throws FaultException, RemoteException;

	List<BrowserElementTO> getBrowserElement(String sessionId, List<String> ids)
			throws FaultException, RemoteException;

	RefContextTO getImplementation(String sessionId, String opId)
			throws FaultException, RemoteException;

	RefContextTO getInheritanceTree(String sessionId, BooleanOrNull incoming, String elementId)
			throws FaultException, RemoteException;

	RefContextTO getDependencyTree(String sessionId, BooleanOrNull incoming, String elementId)
			throws FaultException, RemoteException;

	String getElementUUID(String sessionId, String elementId)
			throws FaultException, RemoteException;

	/**
	 * id, uuid and fullname are three adjacent Strings. Their order matters and is not checked by
	 * the compiler.
	 */
	FoundElementTO findBy(String sessionId, String id, String uuid, String fullname)
			throws FaultException, RemoteException;
}
