/*
 * Declares the authorization calls: browsing subjects filtered by ElementKind, looking up users
 * and circle members, and creating, renaming and deleting subjects. It also covers granting and
 * revoking emergency users and paired load and save calls for general, detail, role, member and
 * admin properties. Each save takes and returns the same transfer type that its load returns.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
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
 * Client API of the Authorization service; AuthorizationImpl holds the implementation.
 */
public interface Authorization {

	/**
	 * Scoped to one parent id, whereas getAUObjects takes only the kind filter; both narrow their
	 * results by the given ElementKind collection.
	 */
	List<AdminObjectTO> getAUChildren(String parentId, Collection<ElementKind> typesFilter) throws ExamException, RemoteException;

	List<AdminObjectTO> getAUObjects(Collection<ElementKind> typesFilter) throws ExamException, RemoteException;

	List<UserBrowserTO> lookupUser(AUSearchQueryTO query) throws ExamException, RemoteException;

	/**
	 * getCircleUsers and getCircleSubjects take the same circle UUID list but return UserBrowserTO
	 * and AdminBrowserTO entries respectively.
	 */
	List<UserBrowserTO> getCircleUsers(List<String> circleUUIDs) throws ExamException, RemoteException;

	List<AdminBrowserTO> getCircleSubjects(List<String> circleUUIDs) throws ExamException, RemoteException;

	List<AdminBrowserTO> getAuthorizableSubjects(String containerId) throws ExamException, RemoteException;

	List<UserBrowserTO> getAllUsers() throws ExamException, RemoteException;

	List<AdminBrowserTO> getPotentialMembers(String containerId) throws ExamException, RemoteException;

	/**
	 * Overloaded by argument: the list form returns a list, while the single form below returns
	 * one AdminObjectTO.
	 */
	List<AdminObjectTO> createAUSubjects(List<CreateAUSubjectTO> newElement) throws ExamException, RemoteException;

	AdminObjectTO createAUSubjects(CreateAUSubjectTO newElement) throws ExamException, RemoteException;

	int deleteAUSubjects(Collection<String> elementIds) throws ExamException, RemoteException;

	/**
	 * Granting takes one subject id plus an attributes string, while revokeEmergencyUser takes a
	 * collection of ids and no attributes.
	 */
	void assignEmergencyUser(String AUSubjectId, String attributes) throws ExamException, RemoteException;

	List<UserBrowserTO> getEmergencyUsers() throws ExamException, RemoteException;

	void revokeEmergencyUser(Collection<String> AUSubjectId) throws ExamException, RemoteException;

	List<AURoleTO> getUserRoles() throws ExamException, RemoteException;

	AUGeneralPropertiesTO loadGeneralProperties(String elementId) throws ExamException, RemoteException;

	AUGeneralPropertiesTO saveGeneralProperties(AUGeneralPropertiesTO obj) throws ExamException, RemoteException;

	AUDetailPropertiesTO loadDetailProperties(String elementId) throws ExamException, RemoteException;

	AUUserRolesPropertiesTO loadRoleProperties(String elementId) throws ExamException, RemoteException;

	AUUserRolesPropertiesTO saveRoleProperties(AUUserRolesPropertiesTO obj) throws ExamException, RemoteException;

	AUCrowdCTO loadMembers(String AUSubjectId) throws ExamException, RemoteException;

	AUCrowdCTO saveMembers(AUCrowdCTO obj) throws ExamException, RemoteException;

	/**
	 * Both parameters are Strings, with the new name first and the subject UUID second, so swapped
	 * arguments still compile.
	 */
	String renameAUSubject(String newName, String AUSubjectUUID) throws ExamException, RemoteException;

	AUDetailPropertiesTO saveDetailProperties(AUDetailPropertiesTO obj) throws ExamException, RemoteException;

	AUMemberPropertiesTO loadAdmins(String elementId) throws ExamException, RemoteException;

	AUMemberPropertiesTO saveAdmins(AUMemberPropertiesTO obj) throws ExamException, RemoteException;

	List<AdminBrowserTO> getPotentialAdmins(String containerId) throws ExamException, RemoteException;
}
