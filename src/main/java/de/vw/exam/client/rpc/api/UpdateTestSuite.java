/*
 * Declares the remote operations of the UpdateTestSuite service. It reads a structure for a
 * selStmtId and package, and applies changes either from an edited UTUpdateTestSuiteCTO or from
 * default settings. Both change calls take the same selStmtId and return an int.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.anyeditor.RefContextTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.updatetestsuite.UTSystemConfigTO;
import de.vw.exam.shared.ws1.updatetestsuite.UTUpdateTestSuiteCTO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Client API of the UpdateTestSuite service; UpdateTestSuiteImpl holds the implementation.
 */
public interface UpdateTestSuite {

	RefContextTO getStructure(String selStmtId, String packageId) throws ExamException, RemoteException;

	/**
	 * Takes the edited composite with its pool of contained ModelElementTO entries.
	 */
	int refactor(UTUpdateTestSuiteCTO updatetestsuite, List<ModelElementTO> containedElementsPool, String selStmtId) throws ExamException, RemoteException;

	UTSystemConfigTO getSystemConfiguration(String sysconfigId) throws ExamException, RemoteException;

	RefContextTO getTestSuite(String testSuiteId) throws ExamException, RemoteException;

	/**
	 * Takes two text strings, description and beschreibung, beside the sort and removeReferences
	 * flags.
	 */
	int refactorDefaults(boolean sortAlphabetically, String packageId, String description, String beschreibung, String selStmtId, boolean removeReferences) throws ExamException, RemoteException;
}
