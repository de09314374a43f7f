/*
 * Declares loading an event mapping by id and saving an EMEventMappingCTO with a pool of contained
 * elements, which yields a LockedObjectTO; both calls may raise ExamException or RemoteException.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.evtmapping.EMEventMappingCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Client API of the EMapping service; EMappingImpl holds the implementation.
 */
public interface EMapping {

	RefContextTO load(String eMappingId) throws ExamException, RemoteException;

	LockedObjectTO save(EMEventMappingCTO toSave, List<ModelElementTO> containedElementsPool) throws ExamException, RemoteException;
}
