/*
 * Declares the Authorization calls, served by a proxy built in ExamModelerClientService.initialize
 * and sent to the endpoint plus /Authorization; the getter returns null until initialize has run.
 * Calls go one at a time because the sending method is synchronized, and a fault whose detail is a
 * Fault element arrives as FaultException, while any other AxisFault, itself a RemoteException, is
 * rethrown as it is.
 */
package de.vw.exam.client.rpc.exammodeler;

import de.vw.exam.shared.ws1.authorization.AUCrowdCTO;
import de.vw.exam.shared.ws1.authorization.AUDetailPropertiesTO;
import de.vw.exam.shared.ws1.authorization.AUGeneralPropertiesTO;
import de.vw.exam.shared.ws1.authorization.AUMemberPropertiesTO;
import de.vw.exam.shared.ws1.authorization.AURoleTO;
import de.vw.exam.shared.ws1.authorization.AUSearchQueryTO;
import de.vw.exam.shared.ws1.authorization.AUUserRolesPropertiesTO;
import de.vw.exam.shared.ws1.authorization.CreateAUSubjectTO;
import de.vw.exam.shared.ws1.base.AdminObjectTO;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.browser.AdminBrowserTO;
import de.vw.exam.shared.ws1.browser.UserBrowserTO;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

/**
 * Calls of the model server's Authorization service; every call takes the session id first.
 */
public interface AuthorizationClientInterface {

	/**
	 * The Collection parameter is named java.util.Collection in the types attribute whatever
	 * collection is passed, since the declared parameter type is what gets recorded.
	 */
	List<AdminObjectTO> getAUChildren(String sessionId, String parentId, Collection<ElementKind> typesFilter)
			throws FaultException, RemoteException;

	List<AdminObjectTO> getAUObjects(String sessionId, Collection<ElementKind> typesFilter)
			throws FaultException, RemoteException;

	List<UserBrowserTO> lookupUser(String sessionId, AUSearchQueryTO query)
			throws FaultException, RemoteException;

	List<UserBrowserTO> getCircleUsers(String sessionId, List<String> circleUUIDs)
			throws FaultException, RemoteException;

	List<AdminBrowserTO> getCircleSubjects(String sessionId, List<String> circleUUIDs)
			throws FaultException, RemoteException;

	List<AdminBrowserTO> getAuthorizableSubjects(String sessionId, String containerId)
			throws FaultException, RemoteException;

	List<UserBrowserTO> getAllUsers(String sessionId)
			throws FaultException, RemoteException;

	List<AdminBrowserTO> getPotentialMembers(String sessionId, String containerId)
			throws FaultException, RemoteException;

	/**
	 * Shares the action urn:createAUSubjects with the overload below; only the types attribute,
	 * java.lang.String,java.util.List here, tells them apart.
	 */
	List<AdminObjectTO> createAUSubjects(String sessionId, List<CreateAUSubjectTO> newElement)
			throws FaultException, RemoteException;

	/**
	 * Sent with types java.lang.String,de.vw.exam.shared.ws1.authorization.CreateAUSubjectTO,
	 * which distinguishes it from the list form above.
	 */
	AdminObjectTO createAUSubjects(String sessionId, CreateAUSubjectTO newElement)
			throws FaultException, RemoteException;

	/**
	 * The int result is read from the reply's first child element.
	 */
	int deleteAUSubjects(String sessionId, Collection<String> elementIds)
			throws FaultException, RemoteException;

	/**
	 * Returns void, so the proxy returns null without reading the reply body; a fault reply is
	 * still turned into an exception.
	 */
	void assignEmergencyUser(String sessionId, String AUSubjectId, String attributes)
			throws FaultException, RemoteException;

	List<UserBrowserTO> getEmergencyUsers(String sessionId)
			throws FaultException, RemoteException;

	/**
	 * The collection of ids is written as one arg1 child; the types attribute names it
	 * java.util.Collection.
	 */
	void revokeEmergencyUser(String sessionId, Collection<String> AUSubjectId)
			throws FaultException, RemoteException;

	List<AURoleTO> getUserRoles(String sessionId)
			throws FaultException, RemoteException;

	AUGeneralPropertiesTO loadGeneralProperties(String sessionId, String elementId)
			throws FaultException, RemoteException;

	AUGeneralPropertiesTO saveGeneralProperties(String sessionId, AUGeneralPropertiesTO obj)
			throws FaultException, RemoteException;

	AUDetailPropertiesTO loadDetailProperties(String sessionId, String elementId)
			throws FaultException, RemoteException;

	AUUserRolesPropertiesTO loadRoleProperties(String sessionId, String elementId)
			throws FaultException, RemoteException;

	AUUserRolesPropertiesTO saveRoleProperties(String sessionId, AUUserRolesPropertiesTO obj)
			throws FaultException, RemoteException;

	AUCrowdCTO loadMembers(String sessionId, String AUSubjectId)
			throws FaultException, RemoteException;

	AUCrowdCTO saveMembers(String sessionId, AUCrowdCTO obj)
			throws FaultException, RemoteException;

	/**
	 * Both names are plain Strings sent as arg1 and arg2 in this order, so swapping them still
	 * compiles.
	 */
	String renameAUSubject(String sessionId, String newName, String AUSubjectUUID)
			throws FaultException, RemoteException;

	AUDetailPropertiesTO saveDetailProperties(String sessionId, AUDetailPropertiesTO obj)
			throws FaultException, RemoteException;

	AUMemberPropertiesTO loadAdmins(String sessionId, String elementId)
			throws FaultException, RemoteException;

	AUMemberPropertiesTO saveAdmins(String sessionId, AUMemberPropertiesTO obj)
			throws FaultException, RemoteException;

	List<AdminBrowserTO> getPotentialAdmins(String sessionId, String containerId)
			throws FaultException, RemoteException;
}
