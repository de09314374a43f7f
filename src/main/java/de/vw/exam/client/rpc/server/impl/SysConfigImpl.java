/*
 * Adapts the SysConfig interface onto a SystemConfigurationClientInterface delegate and sends the
 * session id taken at construction with every call. load comes in a single-id form and an id-list
 * form, each mapped to the matching delegate overload. save sends only the configuration's id
 * together with the assignments and lock version. It notifies ElementChangedNotifier only once the
 * delegate returns. Any FaultException is rethrown as built by ExceptionFactory.transform.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.SysConfig;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.api.notifications.ElementChangedNotifier;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.SystemConfigurationClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.base.InterfaceTO;
import de.vw.exam.shared.ws1.base.SystemConfigurationTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
import de.vw.exam.shared.ws1.sysconfig.SCAssignmentTO;
import de.vw.exam.shared.ws1.sysconfig.SCImplementationClassTO;
import de.vw.exam.shared.ws1.sysconfig.SCSystemConfigurationCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * This class is an implementation of the SystemConfig API of the
 * exammodeler.
 * 
 */
public class SysConfigImpl implements SysConfig {

	private final String sessionId;
	private final SystemConfigurationClientInterface sci;

	/**
	 * Constructor
	 * 
	 * @param session
	 *            an object for representing a session to the exammodeler server
	 * @param delegate
	 *            private exammodeler API
	 */
	public SysConfigImpl(XmLoginSessionTO session,
			SystemConfigurationClientInterface delegate) {
		this.sessionId = session.getSessionId();
		this.sci = delegate;
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.SysConfig#load(java.lang.String)
	 */
	public SCSystemConfigurationCTO load(String sysconfigId)
			throws ExamException, RemoteException {
		try {
			return this.sci.load(sessionId, sysconfigId);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.SysConfig#save(de.vw.exam.shared.ws1.base.SystemConfigurationTO, java.util.List, int)
	 */
	public LockedObjectTO save(SystemConfigurationTO sysConfig,
			List<SCAssignmentTO> assignments, int lockVersion)
			throws ExamException, RemoteException {
		try {
			// Only the id of sysConfig goes to the server, along with the assignments and the
			// caller's lockVersion unchanged; other fields of sysConfig are not sent by this call.
			LockedObjectTO result = this.sci.save(sessionId, sysConfig.getId(),
					assignments, lockVersion);
			// Skipped when save throws, so listeners hear only about saves the delegate accepted.
			// The full sysConfig object, not just its id, is passed to them.
			ElementChangedNotifier.notifyElementDetailsModified(sysConfig);
			return result;
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.SysConfig#getClassesForInterface(de.vw.exam.shared.ws1.base.InterfaceTO)
	 */
	public List<SCImplementationClassTO> getClassesForInterface(InterfaceTO itf)
			throws ExamException, RemoteException {
		try {
			// Only the interface's id is sent; a null itf throws a NullPointerException before any
			// remote call.
			return this.sci.getClassesForInterface(sessionId, itf.getId());
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.SysConfig#load(java.util.List)
	 */
	public List<SCSystemConfigurationCTO> load(List<String> sysconfigIds)
			throws ExamException, RemoteException {
		try {
			// The whole id list goes out in one request, and the delegate's list of loaded
			// configurations is returned unchanged.
			return this.sci.load(sessionId, sysconfigIds);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}
}
