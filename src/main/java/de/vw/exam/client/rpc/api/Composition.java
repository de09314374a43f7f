/*
 * Declares the test-case composition calls: loading a composition, listing its possible parameter
 * sets and their details, and saving it together with a pool of contained elements.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.shared.ws1.anyeditor.LockedObjectTO;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.composition.CPPackageTO;
import de.vw.exam.shared.ws1.composition.CPParameterContainerTO;
import de.vw.exam.shared.ws1.composition.CPTestCaseCompositionCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Client API of the Composition service; CompositionImpl holds the implementation.
 */
public interface Composition {

	RefContextTO load(String com) throws ExamException, RemoteException;

	List<CPPackageTO> getPossibleParameterSets(String com) throws ExamException, RemoteException;

	List<CPParameterContainerTO> getParameterSetDetails(String com) throws ExamException, RemoteException;

	/**
	 * Of the methods in this interface, only save also declares FaultException from the
	 * exammodeler package, which callers must be ready for.
	 */
	LockedObjectTO save(CPTestCaseCompositionCTO com, List<ModelElementTO> containedElementsPool) throws FaultException, RemoteException, ExamException;
}
