/*
 * Forwards the authorization API to an AuthorizationClientInterface delegate, one delegate call
 * per method, with the session id taken once at construction as the first argument. The remaining
 * arguments keep their order and are not checked here. Empty or null collections, missing ids and
 * duplicates are all left to the delegate. Results come back as the delegate produced them. A
 * FaultException is replaced by the result of ExceptionFactory.transform, while a RemoteException
 * escapes unchanged. Unlike ActivityDiagramImpl.save, none of the save methods here touch
 * ProxyMaker or ElementChangedNotifier, so saving members, admins or properties raises no change
 * notification from this class.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.Authorization;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.exammodeler.AuthorizationClientInterface;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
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
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

public class AuthorizationImpl implements Authorization {

	/**
	 * Read once in the constructor; calling it with a null session throws a NullPointerException
	 * there, before any remote call can happen.
	 */
	private final String sessionId;
    private final AuthorizationClientInterface aci ;


    public AuthorizationImpl(XmLoginSessionTO session, AuthorizationClientInterface delegate) {
        this.sessionId = session.getSessionId();
        this.aci = delegate;
    }

    
    /**
     * typesFilter is passed on as given, with no copy or null check here, so what an empty filter
     * selects is decided by the delegate.
     */
    @Override
    public List<AdminObjectTO> getAUChildren(String parentId, Collection<ElementKind> typesFilter) throws ExamException, RemoteException {
        try {
            return aci.getAUChildren(sessionId, parentId, typesFilter);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    /**
     * Uses the same forwarding as getAUChildren but has no parent id, so only the session and the
     * type filter reach the delegate.
     */
    @Override
    public List<AdminObjectTO> getAUObjects(Collection<ElementKind> typesFilter) throws ExamException, RemoteException {
        try {
            return aci.getAUObjects(sessionId, typesFilter);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public List<UserBrowserTO> lookupUser(AUSearchQueryTO query) throws ExamException, RemoteException {
        try {
            return aci.lookupUser(sessionId, query);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    /**
     * Takes the same UUID list as getCircleSubjects but calls a different delegate method, which
     * yields UserBrowserTO rather than AdminBrowserTO entries.
     */
    @Override
    public List<UserBrowserTO> getCircleUsers(List<String> circleUUIDs) throws ExamException, RemoteException {
        try {
            return aci.getCircleUsers(sessionId, circleUUIDs);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    @Override
    public List<AdminBrowserTO> getCircleSubjects(List<String> circleUUIDs) throws ExamException, RemoteException {
        try {
            return aci.getCircleSubjects(sessionId, circleUUIDs);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }


    @Override
    public List<AdminBrowserTO> getAuthorizableSubjects(String containerId) throws ExamException, RemoteException {
        try {
            return aci.getAuthorizableSubjects(sessionId, containerId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

    /**
     * Needs no argument besides the session id, so what this returns depends only on the delegate
     * and the session.
     */
    @Override
    public List<UserBrowserTO> getAllUsers() throws ExamException, RemoteException {
       try {
            return aci.getAllUsers(sessionId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }
    
    
    @Override
    public List<AdminBrowserTO> getPotentialMembers(String containerId) throws ExamException, RemoteException {
        try {
            return aci.getPotentialMembers(sessionId, containerId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }

	/**
	 * The list overload sends the whole list in one delegate call and returns the delegate's list,
	 * so one FaultException fails the entire batch.
	 */
	@Override
	public List<AdminObjectTO> createAUSubjects(List<CreateAUSubjectTO> newElement) throws ExamException, RemoteException {
        try {
            return aci.createAUSubjects(sessionId, newElement);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
	}

	/**
	 * Java picks the delegate's single-element overload from the static type CreateAUSubjectTO, so
	 * this returns one AdminObjectTO and not a list.
	 */
	@Override
	public AdminObjectTO createAUSubjects(CreateAUSubjectTO newElement) throws ExamException, RemoteException {
        try {
            return aci.createAUSubjects(sessionId, newElement);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
	}
	/**
	 * The int is whatever the delegate returns; nothing is counted or checked on this side.
	 */
	@Override
	public int deleteAUSubjects(Collection<String> elementIds) throws ExamException, RemoteException {
        try {
            return aci.deleteAUSubjects(sessionId, elementIds);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
	}

	/**
	 * Returns nothing, so the caller learns of success only because no exception is thrown.
	 */
	@Override
	public void assignEmergencyUser(String AUSubjectId, String attributes) throws ExamException, RemoteException {
		try {
			 aci.assignEmergencyUser(sessionId, AUSubjectId, attributes);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
	    }
	}
	@Override
	public List<UserBrowserTO> getEmergencyUsers() throws ExamException, RemoteException {
		try {
            return aci.getEmergencyUsers(sessionId);
	    } catch (FaultException e) {
	        throw ExceptionFactory.transform(e);
	    }
	}

	/**
	 * The whole collection goes to the delegate in one call.
	 */
	@Override
	public void revokeEmergencyUser(Collection<String> AUSubjectId) throws ExamException, RemoteException {
		try {
			 aci.revokeEmergencyUser(sessionId, AUSubjectId);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
	    }
	}

	@Override
	public List<AURoleTO> getUserRoles() throws ExamException, RemoteException {
		try {
            return aci.getUserRoles(sessionId);
	    } catch (FaultException e) {
	        throw ExceptionFactory.transform(e);
	    }
	}

	@Override
	public AUGeneralPropertiesTO loadGeneralProperties(String elementId) throws ExamException, RemoteException {
		try{
			return aci.loadGeneralProperties(sessionId,elementId);
		}catch (FaultException e){
			throw ExceptionFactory.transform(e);
		}
		}

	/**
	 * Returns the object the delegate hands back, not the argument, so callers should use the
	 * returned value after saving.
	 */
	@Override
	public AUGeneralPropertiesTO saveGeneralProperties(AUGeneralPropertiesTO obj) throws ExamException, RemoteException {
		try{
			return aci.saveGeneralProperties(sessionId,obj);
		}catch (FaultException e){
			throw ExceptionFactory.transform(e);
		}
		
	}
	
	@Override
	public AUDetailPropertiesTO  loadDetailProperties(String elementId) throws ExamException, RemoteException {
		try{
			return  aci.loadDetailProperties (sessionId,elementId);
		}catch (FaultException e){
			throw ExceptionFactory.transform(e);
		}
	}
	
	@Override
	public AUUserRolesPropertiesTO loadRoleProperties(String elementId) throws ExamException, RemoteException {
		try{
			return aci.loadRoleProperties(sessionId,elementId);
		}catch (FaultException e){
			throw ExceptionFactory.transform(e);
		}
	}
	
	/**
	 * Works like saveGeneralProperties: the caller receives the delegate's returned object.
	 */
	@Override
	public AUUserRolesPropertiesTO saveRoleProperties(AUUserRolesPropertiesTO obj)throws ExamException, RemoteException {
		try{
			return aci.saveRoleProperties(sessionId, obj);
		}catch (FaultException e){
			throw ExceptionFactory.transform(e);	    
		}
	}
	
	

	@Override
	public AUCrowdCTO loadMembers(String AUSubjectId) throws ExamException, RemoteException {
		try{
			return aci.loadMembers(sessionId, AUSubjectId);
		}catch (FaultException e){
			throw ExceptionFactory.transform(e);	    
		}
	}



	/**
	 * Pairs with loadMembers; the returned AUCrowdCTO comes from the delegate, not from obj.
	 */
	@Override
	public AUCrowdCTO saveMembers(AUCrowdCTO obj) throws ExamException, RemoteException {
		try{
			return aci.saveMembers(sessionId,obj);
		}catch (FaultException e){
			throw ExceptionFactory.transform(e);	    
		}
	}

	/**
	 * newName comes before AUSubjectUUID here and in the delegate call, so swapping them would
	 * rename using the wrong value without any error on this side.
	 */
	@Override
	public String renameAUSubject(String newName, String AUSubjectUUID) throws ExamException, RemoteException {
		try{
			return aci.renameAUSubject(sessionId, newName, AUSubjectUUID);
		}catch (FaultException e){
			throw ExceptionFactory.transform(e);	    
		}
	}
	
	@Override
	public AUDetailPropertiesTO  saveDetailProperties(AUDetailPropertiesTO obj) throws ExamException, RemoteException {
		try{
			return aci.saveDetailProperties(sessionId,obj);
		}catch (FaultException e){
			throw ExceptionFactory.transform(e);
		}
	}
	
	@Override
	public AUMemberPropertiesTO loadAdmins(String elementId) throws ExamException, RemoteException {
		try{
			return  aci.loadAdmins (sessionId,elementId);
		}catch (FaultException e){
			throw ExceptionFactory.transform(e);	    
		}
	}
	
	/**
	 * Like the other save methods, this returns the delegate's object and sends no change
	 * notification.
	 */
	@Override
	public AUMemberPropertiesTO saveAdmins(AUMemberPropertiesTO obj) throws ExamException, RemoteException {
		try{
			return  aci.saveAdmins (sessionId,obj);
		}catch (FaultException e){
			throw ExceptionFactory.transform(e);	    
		}
	}
	
	/**
	 * Mirrors getPotentialMembers, but calls the delegate's admin variant with the same
	 * containerId.
	 */
	@Override
    public List<AdminBrowserTO> getPotentialAdmins(String containerId) throws ExamException, RemoteException {
        try {
            return aci.getPotentialAdmins(sessionId, containerId);
        } catch (FaultException e) {
            throw ExceptionFactory.transform(e);
        }
    }
	
}
