/*
 * Declares the remote soft lock operations on model elements. Acquire and release come in single
 * and collection forms, refresh comes only in collection form, and isLocked queries one element.
 * Each call returns LockedObjectTO results.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

/**
 * Client API of the Softlock service; SoftlockImpl holds the implementation.
 */
public interface Softlock {

	/**
	 * Accepts any collection of ModelElementTO subtypes through the wildcard.
	 */
	List<LockedObjectTO> acquire(Collection<? extends ModelElementTO> elements) throws ExamException, RemoteException;

	LockedObjectTO acquire(ModelElementTO element) throws ExamException, RemoteException;

	List<LockedObjectTO> refresh(Collection<? extends ModelElementTO> elements) throws ExamException, RemoteException;

	/**
	 * Takes one element despite the parameter name.
	 */
	LockedObjectTO isLocked(ModelElementTO elements) throws ExamException, RemoteException;

	List<LockedObjectTO> release(Collection<? extends ModelElementTO> elements) throws ExamException, RemoteException;

	LockedObjectTO release(ModelElementTO element) throws ExamException, RemoteException;
}
