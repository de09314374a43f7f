/*
 * Adapts the Softlock interface onto a SoftlockClientInterface delegate and sends the session id
 * taken at construction with each call. The collection forms of acquire and release first collect
 * ids, dropping null elements and ids that IdUtil.isNull rejects. When no id remains, they skip
 * the remote call entirely. refresh collects ids without that filter. The single-element release
 * reuses the collection release, while the single-element acquire and isLocked send the id
 * directly. Any FaultException is rethrown as built by ExceptionFactory.transform.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.Softlock;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.SoftlockClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.basetypes.devel.IdUtil;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * This class is an implementation of the Softlock API of the exammodeler.
 * 
 */
public class SoftlockImpl implements Softlock {

	private final String sessionId;
	private final SoftlockClientInterface sci;

	/**
	 * Constructor
	 * 
	 * @param session an object for representing a session to the exammodeler server
	 * @param delegate private exammodeler API
	 */
	public SoftlockImpl(XmLoginSessionTO session,
			SoftlockClientInterface delegate) {
		this.sessionId = session.getSessionId();
		this.sci = delegate;
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.Softlock#acquire(java.util.Collection)
	 */
	public List<LockedObjectTO> acquire(
			Collection<? extends ModelElementTO> elements)
			throws ExamException, RemoteException {
		List<String> ids = new ArrayList<String>();
		for (ModelElementTO e : elements) {
			// Null elements and ids rejected by IdUtil.isNull are skipped. For example, three
			// elements, one null and one whose id IdUtil.isNull rejects, yield a single id to
			// lock.
			if (e != null && !IdUtil.isNull(e.getId())) {
				ids.add(e.getId());
			}
		}
		// With no usable id the server is not called, and a new, empty, modifiable list is
		// returned instead of null.
		if (ids.isEmpty()) {
			return new ArrayList<LockedObjectTO>();
		}
		try {
			return this.sci.acquire(sessionId, ids);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.Softlock#acquire(de.vw.exam.shared.ws1.base.ModelElementTO)
	 */
	public LockedObjectTO acquire(ModelElementTO element)
			throws ExamException, RemoteException {
		try {
			// Unlike the collection form, nothing is filtered here: a null element throws a
			// NullPointerException and the id is sent as is.
			return this.sci.acquire(sessionId, element.getId());
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.Softlock#refresh(java.util.Collection)
	 */
	public List<LockedObjectTO> refresh(
			Collection<? extends ModelElementTO> elements)
			throws ExamException, RemoteException {
		List<String> ids = new ArrayList<String>();
		for (ModelElementTO e : elements) {
			// Nothing is filtered here: a null element throws a NullPointerException, and each
			// element's id is sent as returned.
			ids.add(e.getId());
		}
		if (ids.isEmpty()) {
			return new ArrayList<LockedObjectTO>();
		}
		try {
			return this.sci.refresh(sessionId, ids);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.Softlock#isLocked(de.vw.exam.shared.ws1.base.ModelElementTO)
	 */
	public LockedObjectTO isLocked(ModelElementTO elements)
			throws ExamException, RemoteException {
		try {
			return this.sci.isLocked(sessionId, elements.getId());
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.Softlock#release(java.util.Collection)
	 */
	public List<LockedObjectTO> release(
			Collection<? extends ModelElementTO> elements)
			throws ExamException, RemoteException {
		List<String> ids = new ArrayList<String>();
		for (ModelElementTO e : elements) {
			if (e != null && !IdUtil.isNull(e.getId())) {
				ids.add(e.getId());
			}
		}
		if (ids.isEmpty()) {
			return new ArrayList<LockedObjectTO>();
		}
		try {
			return this.sci.release(sessionId, ids);
		} catch (FaultException e) {
			throw ExceptionFactory.transform(e);
		}
	}

	/* (non-Javadoc)
	 * @see de.vw.exam.client.rpc.api.Softlock#release(de.vw.exam.shared.ws1.base.ModelElementTO)
	 */
	public LockedObjectTO release(ModelElementTO element)
			throws ExamException, RemoteException {
		// Wraps the element in a one-item list so the filter and the empty shortcut of the
		// collection release apply. A null element or a rejected id gives an empty list, and this
		// method then returns null.
		List<LockedObjectTO> list = release(Collections.singletonList(element));
		if (!list.isEmpty()) {
			// Only the first entry is returned; any further entries in the server's list are
			// dropped.
			return list.get(0);
		} else {
			return null;
		}
	}

}
