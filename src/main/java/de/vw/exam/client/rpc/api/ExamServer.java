/*
 * Declares a session with the model server: login, configuration switch and logout; queries of the
 * session state; and one accessor per service interface. The login, setConfiguration and logout
 * overloads differ only in an optional locale and a notifyConfigChangedListeners flag. The state
 * queries declare no checked exceptions.
 */
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.base.ConfigurationTO;
import de.vw.exam.shared.ws1.browser.UserBrowserTO;
import de.vw.exam.shared.ws1.model.XmModelTO;
import de.vw.exam.shared.ws1.types.FunctionalRight;

import java.rmi.RemoteException;
import java.util.EnumSet;

/**
 * One session with the model server and the accessors of its services.
 */
public interface ExamServer {

	/**
	 * The three-argument forms add either a locale or the notifyConfigChangedListeners flag, and
	 * the four-argument form adds both; the example client passes null as modelConfigUUID.
	 */
	void login(String modelName, String modelConfigUUID) throws ExamException, RemoteException;

	void login(String modelName, String modelConfigUUID, boolean notifyConfigChangedListeners) throws ExamException, RemoteException;

	void login(String modelName, String modelConfigUUID, String locale) throws ExamException, RemoteException;

	void login(String modelName, String modelConfigUUID, String locale, boolean notifyConfigChangedListeners) throws ExamException, RemoteException;

	void setConfiguration(String configUUID) throws ExamException, RemoteException;

	void setConfiguration(String configUUID, boolean notifyConfigChangedListeners) throws ExamException, RemoteException;

	void logout() throws ExamException, RemoteException;

	void logout(boolean notifyConfigChangedListeners) throws ExamException, RemoteException;

	boolean isConnected();

	/**
	 * Returns a String rather than a boolean.
	 */
	String isLoggedInTo();

	/**
	 * hasFunctionalRight tests a single FunctionalRight, whereas this method returns the whole
	 * EnumSet.
	 */
	EnumSet<FunctionalRight> getFunctionalRights();

	boolean hasFunctionalRight(FunctionalRight fc);

	boolean isVersioningActive();

	UserBrowserTO getCurrentUser();

	XmModelTO getCurrentModel();

	String getVersion();

	/**
	 * Each service accessor declares only RemoteException, not ExamException, while the calls on
	 * the returned services declare both.
	 */
	ActivityDiagram ad() throws RemoteException;

	Authorization auth() throws RemoteException;

	BusMapping busmapping() throws RemoteException;

	Classification classification() throws RemoteException;

	Composition composition() throws RemoteException;

	Debug debug() throws RemoteException;

	EMapping emapping() throws RemoteException;

	Generator generator() throws RemoteException;

	GroovyScript groovy() throws RemoteException;

	Job job() throws RemoteException;

	Model model() throws RemoteException;

	ModelConfig modelcfg() throws RemoteException;

	Modeler modeler() throws RemoteException;

	MultiEdit multiEdit() throws RemoteException;

	Param param() throws RemoteException;

	Properties properties() throws RemoteException;

	PythonBody pythonBody() throws RemoteException;

	RelationDiagram rd() throws RemoteException;

	Refactoring refactoring() throws RemoteException;

	Requirements requirements() throws RemoteException;

	Scripting scripting() throws RemoteException;

	SequenceDiagram sd() throws RemoteException;

	Search search() throws RemoteException;

	Softlock softlock() throws RemoteException;

	SysConfig sysconfig() throws RemoteException;

	TestCampaign testCampaign() throws RemoteException;

	TestGroup testGroup() throws RemoteException;

	UpdateTestSuite updateTestSuite() throws RemoteException;

	VersionControl versioning() throws RemoteException;

	VMapping vmapping() throws RemoteException;

	/**
	 * Returns a ConfigurationTO, while setConfiguration takes the configuration as a UUID string.
	 */
	ConfigurationTO getCurrentConfiguration();
}
