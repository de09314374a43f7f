/*
 * Declares the remote load and save of a test group, plus a bulk test group lookup.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.testgroup.TGTestGroupCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Client API of the TestGroup service; TestGroupImpl holds the implementation.
 */
public interface TestGroup {

	RefContextTO load(String groupId) throws ExamException, RemoteException;

	LockedObjectTO save(TGTestGroupCTO group, List<ModelElementTO> containedElementsPool) throws RemoteException, ExamException;

	/**
	 * Takes a list of ids but returns a single RefContextTO.
	 */
	RefContextTO getTestGroup(List<String> testgroupIds) throws ExamException, RemoteException;
}
