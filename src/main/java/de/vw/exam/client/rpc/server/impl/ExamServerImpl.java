/*
 * Holds one login session for the EXAM server and hands out per-area API objects bound to it. Each
 * thread gets its own ExamModelerClientService, built lazily by getClientService, while the
 * session, logged-in model name and cached rights are fields shared by all threads. The login
 * overloads, setConfiguration and logout replace or clear those fields and can then notify
 * configuration listeners. isConnected logs in again when the session has less than an hour left,
 * and every factory method from ad() to vmapping() goes through validateSession, so login must
 * succeed before any of them can be used.
 */
package de.vw.exam.client.rpc.server.impl;

import de.vw.exam.client.rpc.api.ActivityDiagram;
import de.vw.exam.client.rpc.api.Authorization;
import de.vw.exam.client.rpc.api.BusMapping;
import de.vw.exam.client.rpc.api.Classification;
import de.vw.exam.client.rpc.api.Composition;
import de.vw.exam.client.rpc.api.Debug;
import de.vw.exam.client.rpc.api.EMapping;
import de.vw.exam.client.rpc.api.ExamServer;
import de.vw.exam.client.rpc.api.Generator;
import de.vw.exam.client.rpc.api.GroovyScript;
import de.vw.exam.client.rpc.api.Job;
import de.vw.exam.client.rpc.api.Model;
import de.vw.exam.client.rpc.api.ModelConfig;
import de.vw.exam.client.rpc.api.Modeler;
import de.vw.exam.client.rpc.api.MultiEdit;
import de.vw.exam.client.rpc.api.Param;
import de.vw.exam.client.rpc.api.Properties;
import de.vw.exam.client.rpc.api.PythonBody;
import de.vw.exam.client.rpc.api.Refactoring;
import de.vw.exam.client.rpc.api.RelationDiagram;
import de.vw.exam.client.rpc.api.Requirements;
import de.vw.exam.client.rpc.api.Scripting;
import de.vw.exam.client.rpc.api.Search;
import de.vw.exam.client.rpc.api.SequenceDiagram;
import de.vw.exam.client.rpc.api.Softlock;
import de.vw.exam.client.rpc.api.SysConfig;
import de.vw.exam.client.rpc.api.TestCampaign;
import de.vw.exam.client.rpc.api.TestGroup;
import de.vw.exam.client.rpc.api.UpdateTestSuite;
import de.vw.exam.client.rpc.api.VMapping;
import de.vw.exam.client.rpc.api.VersionControl;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.api.exception.IllegalServerStateException;
import de.vw.exam.client.rpc.api.notifications.ConfigChangedNotifier;
import de.vw.exam.client.rpc.exammodeler.ExamModelerClientService;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.exammodeler.SessionClientInterface;
import de.vw.exam.client.rpc.server.factory.ExceptionFactory;
import de.vw.exam.client.utilities.util.log.Log;
import de.vw.exam.client.utilities.util.user.Login;
import de.vw.exam.client.utilities.util.user.UserInfo;
import de.vw.exam.shared.ecore.xml.FastXMLProcessor;
import de.vw.exam.shared.ws1.base.ConfigurationTO;
import de.vw.exam.shared.ws1.browser.UserBrowserTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
import de.vw.exam.shared.ws1.model.XmModelTO;
import de.vw.exam.shared.ws1.model.XmServerTO;
import de.vw.exam.shared.ws1.types.FunctionalRight;

import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumSet;
import java.util.Locale;
import java.util.UUID;

import org.apache.axis2.context.ConfigurationContext;
import org.eclipse.jdt.annotation.Checks;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Implementation of ExamServer API.
 */
public class ExamServerImpl implements ExamServer {

	/**
	 * The refresh delta time, which describes when an EXAM session is considered to be expired.
	 */
	private static final int REFRESH_DELTA = 60 * 60 * 1000;

	/**
	 * Indicates whether the current session is already being refreshed.
	 */
	private boolean isRefreshing = false;

	/**
	 * Long time format used for date display, one per thread.
	 */
	private final ThreadLocal<SimpleDateFormat> format = ThreadLocal.withInitial(() -> new SimpleDateFormat("dd.MM.yyyy HH:mm"));

	/** ThreadLocal that contains data for current thread.
	 * Each thread will get it's copy of data. */
	private final ThreadLocal<ExamModelerClientService> threadLocal
			= new ThreadLocal<>();
	/** Currently logged in model. Filled on login(...). */
	protected String loggedInModelName;
	/** Current session. Filled on login(...). */
	protected XmLoginSessionTO session;
	/** Holds the functional rights. Filled on login(...). */
	protected EnumSet<FunctionalRight> functionalRights = null;
	/** UUID of the client. Filled when class is loaded. */
	protected static final String CLIENT_UUID = UUID.randomUUID().toString();
	/** Server URL */
	private final String targetEndpoint;

	/**
	 * Configuration context passed to the client services.
	 */
	private final ConfigurationContext context;

	/**
	 * Clients are created on demand for each thread.
	 * @param targetEndpoint EXAM Server WS1 URL
	 * @param context configuration context passed to the client services
	 */
	public ExamServerImpl(String targetEndpoint, ConfigurationContext context) {
		// Only the endpoint and context are kept here; no connection is opened until a thread
		// first asks for its client service.
		this.targetEndpoint = targetEndpoint;
		this.context = context;
		// Debug code to catch multiple ExamServerImpl instances
		Throwable t = new Throwable().fillInStackTrace();
		// The first stack frame belongs to this constructor, so it is skipped. The first frame
		// from any other class is the code creating the instance; it is printed to standard output
		// and the loop stops there.
		for (StackTraceElement line : t.getStackTrace()) {
			if (!"de.vw.exam.client.rpc.server.impl.ExamServerImpl".equals(line.getClassName())) {
				System.out.println("Creating ExamServerImpl in " + line.toString());
        		break;
        	}
        }
	}

	/**
	 * Returns the client service associated with the current thread.
	 * @return the client service made up of all important RPC services
	 * @throws RemoteException via factory
	 */
	protected synchronized ExamModelerClientService getClientService()  throws RemoteException{
		// The service is built and initialized at most once per thread and then reused for that
		// thread's later calls. It is stored only after initialize returns, so if initialize
		// throws, nothing is cached and the next call on that thread tries again.
		ExamModelerClientService clientService = threadLocal.get();
		if (clientService == null) {
			clientService = new ExamModelerClientService(new FastXMLProcessor(), context,targetEndpoint);
			clientService.initialize();
			threadLocal.set(clientService);
		}
		return clientService;
	}

    /**
     * convenience wrapper for {@code login(modelName, modelConfigUUID, true)}
     *
     * @see #login(String, String, boolean)
     */
	@Override
    public void login(String modelName, String modelConfigUUID)
        	throws ExamException, RemoteException {
        // Same as the three-argument form with listener notification turned on.
        login(modelName, modelConfigUUID, true);
    }

    /**
     * convenience wrapper to simplify (re)logins based on name of logged in model
     */
    @Override
    public void login(String modelName, String modelConfigUUID, boolean notifyConfigChangedListeners)
            throws ExamException, RemoteException {
        // Uses the JVM default locale in Locale.toString form, for example "de_DE".
        login(modelName, modelConfigUUID, Locale.getDefault().toString(), notifyConfigChangedListeners);
    }

    @Override
    public void login( final String modelName, final String modelConfigUUID, final String locale)
        throws ExamException, RemoteException
    {
        // Listener notification is turned on, as in the two-argument form.
        login(modelName,modelConfigUUID,locale,true);
    }


	@Override
	public void login( final String modelName, final String modelConfigUUID, final String locale, boolean notifyConfigChangedListeners )
			throws ExamException, RemoteException	{
		try {
			// The user name and domain come from the client login singleton. CLIENT_UUID is
			// created once when the class loads, so every login from every instance in this class
			// loader sends the same client id.
			UserInfo u = Login.instance().getUserInfo();
			SessionClientInterface c = getClientService().getSessionClient();
			XmLoginSessionTO s = c.login(modelName, u.getName(), u.getDomain(), locale, CLIENT_UUID, modelConfigUUID);
			// The new session is stored only after the maintenance checks below, so a model that
			// is closed leaves the stored session as it was.
			XmServerTO server = s.getServer();
			Log.logger(this).info(new String[]{"Connected to server '",
					server.getServerName(), "' Version '",
					server.getSoftwareVersion(), "'.\u00a0\nServer message is: '",
					server.getGreeting(), "'."});
			// Every model the server returns is checked in turn, and loggedInModelName ends up
			// holding the name of the last one.
			for (XmModelTO mod : s.getModels()) {
				Log.logger(this).info(new String[]{"Connected to model '", mod.getModelName(), "' "});
				Long till = mod.getInMaintenanceUntil();
				// A closed model aborts the login with a message built from a fixed text, the
				// server's maintenance text and, when the server gives one, the expected end time.
				if (!mod.isOpen()) {
					// 222 is only the starting capacity; the builder grows if the message is
					// longer.
					StringBuilder message= new StringBuilder(222);
					message.append("Model is in maintenance mode. No connections are allowed.\u00a0\n");
					message.append(mod.getInMaintenanceMessage());
					if (till != null) {
						// The server sends epoch milliseconds. The formatter comes from a
						// ThreadLocal because SimpleDateFormat instances must not be shared
						// between threads.
						Date date = new Date(till);
						// Times are formatted in the default time zone, for example 14.03.2024 18:30.
						message.append("\u00a0\nExpected end time: ").append(format.get().format(date));
					}
					throw new IllegalServerStateException(message.toString());
				}
				// An open model with a scheduled maintenance start does not stop the login; the
				// user is warned in the log and in a dialog, and the loop goes on.
				Long from = mod.getInMaintenanceFrom();
				if (from != null) {
					Date date = new Date(from);
					StringBuilder message= new StringBuilder(222);
					message.append("Model '").append(modelName).append("' will be down for maintenance from ");
					message.append(format.get().format(date)).append(".");
					String msg = mod.getInMaintenanceMessage();
					// An empty maintenance text adds no quoted line to the warning.
					if (!msg.isEmpty()) {
						message.append("\u00a0\n'").append(msg).append("'");
					}
					if (till != null) {
						date = new Date(till);
						message.append("\u00a0\nExpected end time: ").append(format.get().format(date)).append(".");
					}
					msg = message.toString();
					Log.logger(this).warn(msg);
					// This may run on a worker thread, which showWarning handles by moving the
					// dialog to the UI thread.
					showWarning("Model under Maintenance",msg);
				}
				loggedInModelName = mod.getModelName();
			}
			// The new session is stored only after every model passed the checks. The rights cache
			// is cleared so the next getFunctionalRights reads them from this session.
			session = s;
			functionalRights = null;
			if ( notifyConfigChangedListeners ) {
				// Listeners receive the model configuration of the session just stored.
				ConfigChangedNotifier.notifyConfigChanged(getCurrentConfiguration());
			}
		} catch (FaultException ex) {
			// Server faults reach callers as API exceptions built by ExceptionFactory.
			throw ExceptionFactory.transform(ex);
		}
	}

	private static void showWarning(final String title,final String message) {
		// Display.getCurrent is non-null only on the UI thread. There the dialog opens at once and
		// blocks until closed. On any other thread asyncExec queues it on the workbench display
		// and returns immediately, so the login does not wait for the user.
		Display current = Display.getCurrent();
		if ( current != null ) {
			MessageDialog.openWarning(current.getActiveShell(), title, message);
		} else {
			PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
				@Override
				public void run() {
					MessageDialog.openWarning(PlatformUI.getWorkbench().getDisplay().getActiveShell(), title, message);
					
				}

			});
		}
	}

	/**
     * convenience wrapper for {@code setConfiguration(configUUID, true)}
     *
     * @see #setConfiguration(String, boolean)
     */
    @Override
    public void setConfiguration(String configUUID) throws ExamException, RemoteException {
        // Listener notification is turned on.
        setConfiguration(configUUID, true);
    }

    @Override
    public void setConfiguration(String configUUID, boolean notifyConfigChangedListeners) throws ExamException, RemoteException {
        try {
            // Without a session this fails with the given message before any server call is made.
            // That failure is not a FaultException, so ExceptionFactory does not transform it.
            XmLoginSessionTO currentSession = Checks.requireNonNull(session, "Not logged in, cannot setConfiguration()");
            SessionClientInterface c = getClientService().getSessionClient();
            // The server returns a new session object, which replaces the stored one.
            // loggedInModelName is left as it is.
            session = c.setConfiguration(currentSession.getSessionId(), configUUID);
            // The rights belong to the old session, so the cache is cleared and refilled from the
            // new one on next use.
            functionalRights = null;
            if ( notifyConfigChangedListeners ) {
                ConfigChangedNotifier.notifyConfigChanged(getCurrentConfiguration());
            }
        }  catch (FaultException ex) {
            throw ExceptionFactory.transform(ex);
        }
    }

    /*
     * ========== operations on session object and model ===========
     */

    /**
     * convenience wrapper for {@code logout(true)}
     *
     * @see #logout(boolean)
     */
    @Override
    public void logout() throws ExamException, RemoteException {
        // Listener notification is turned on.
        logout(true);
    }

    @Override
    public void logout( boolean notifyConfigChangedListeners) throws ExamException, RemoteException {
        try {
            // Without a session this fails before the server is contacted, but the finally block
            // below still runs.
            XmLoginSessionTO currentSession = Checks.requireNonNull(session, "Not logged in, cannot logout()");
            SessionClientInterface c = getClientService().getSessionClient();
            // The server is told which session to end; the local fields are cleared afterwards.
            c.logout(currentSession.getSessionId());
        } catch (FaultException ex) {
        	throw ExceptionFactory.transform(ex);
        } finally {
            // Clearing happens in finally, so the client always ends up logged out, even when
            // there was no session or the server logout failed. Because the session is already
            // null, listeners are then notified with a null configuration.
            session = null;
            loggedInModelName = null;
            functionalRights = null;
            if ( notifyConfigChangedListeners ) {
                ConfigChangedNotifier.notifyConfigChanged(getCurrentConfiguration());
            }
        }
    }

    @Override
	public boolean isConnected() {
    	// The field is read into a local so the null check and the expiry check use the same
    	// session object.
    	XmLoginSessionTO sess = this.session;
    	if (sess == null)
    		return false;
		// Times are epoch milliseconds and REFRESH_DELTA is 3,600,000 ms, one hour. A session
		// expiring in 30 minutes triggers a refresh; one expiring in two hours does not. No
		// refresh is tried without a logged-in model name.
		if (sess.getExpirationTime() < new Date().getTime() + REFRESH_DELTA
				&& loggedInModelName != null) {
			tryRefresh();
		}
    	// The field is read again because tryRefresh may have replaced the session. After a failed
    	// refresh the old session still counts as connected until its expiration time has passed.
    	sess = this.session;
		if (sess != null && sess.getExpirationTime() > new Date().getTime())
			return true;
		return false;
    }

	private synchronized void tryRefresh() {
		// The lock is reentrant, so a call back into isConnected from the same thread while the
		// login below runs, for example from a config listener, would enter again. The flag makes
		// such nested calls return without starting a second login.
		if (isRefreshing) {
			return;
		}
		
		Log.logger(this).info("EXAM session has expired. Starting refresh...");
		try {
			isRefreshing = true;
			XmLoginSessionTO sess = session;
			String modelName = loggedInModelName;
			// Both values are read from the fields once, so the check and the login use the same
			// session and model name.
			if (modelName != null && sess != null) {
				ConfigurationTO config = sess.getModelConfig();
				// Logs in again through the two-argument form, so the JVM default locale is sent
				// rather than any locale given at the first login, and listeners are notified. The
				// configuration UUID is taken from the current session, or null when it has no
				// model configuration.
				login(modelName, config == null ? null : config.getUuid());
				Log.logger(this).info("Refresh for EXAM session successful");
			} else {
				// This exception is caught just below, so a missing session or model name is only
				// logged.
				throw new RemoteException("No valid Session. Cannot refresh()!");
			}
		} catch (Exception e) {
			// Every failure, including a failed login, is logged and not passed on; isConnected
			// then decides from the old session's expiry time.
			Log.logger(this).warn("Refresh for EXAM session failed", e);
		} finally {
			// The flag is reset in finally so a failed refresh does not stop later ones.
			isRefreshing = false;
		}
	}

    @Override
    public String isLoggedInTo() {
        // Null before the first login and after logout.
        return loggedInModelName;
    }

    /** Checks, if there is an active session.
     * @return valid session
     * @throws RemoteException on invalid session
     */
    protected XmLoginSessionTO validateSession() throws RemoteException {
    	// isConnected may refresh the session, so the field is read only after it returns to get
    	// the current session.
    	boolean connected = isConnected();
    	XmLoginSessionTO sess = this.session;
    	if (!connected || sess == null) {
            throw new RemoteException("No valid Session. Call login() first!");
        }
        return sess;
    }

    @Override
    public EnumSet<FunctionalRight> getFunctionalRights() {
		// The rights are cached from the current session. Login, setConfiguration and logout clear
		// this cache when they replace the session.
		EnumSet<FunctionalRight> fr = this.functionalRights;
		// Both fields are read once so a session replaced by another thread is not mixed with a
		// different cache.
		XmLoginSessionTO sess = this.session;
		// On first use after a session change, the rights are read from the session and cached. If
		// there is no session, null is returned and nothing is cached.
		if (fr == null && sess != null) {
    		fr = sess.getFunctionalRights();    	
    		functionalRights = fr;
		}
		return fr;
    }
    
    @Override
    public boolean hasFunctionalRight( FunctionalRight fc) {
    	// Each check calls getFunctionalRights, which fills the cache from the session when it is
    	// empty.
    	EnumSet<FunctionalRight> fr = getFunctionalRights();
    	if ( fr != null ) {
    		return fr.contains(fc);
    	}
    	// When no rights are known, because no one is logged in or the session has none, every
    	// right is reported as granted.
    	return true;
    }

    // ===== model information

    @Override
	public boolean isVersioningActive() {
    	// Only the first model in the session decides; with no session or no models the result is
    	// false.
    	XmLoginSessionTO sess = this.session;
		if (sess != null) {
			for (XmModelTO m : sess.getModels()) {
				return m.isVersioningActive();
			}
		}
		return false;
    }

    @Override
    public UserBrowserTO getCurrentUser() {
    	XmLoginSessionTO sess = this.session;
		if (sess != null) {
    		return sess.getUser();
		}
		return null;
    }

    @Override
	public XmModelTO getCurrentModel() {
    	XmLoginSessionTO sess = this.session;
		if (sess != null) {
			// Returns the first model in the session, or null when there is no session or the
			// session has no models.
			for (XmModelTO m : sess.getModels()) {
				return m;
			}
		}
		return null;
    }

    @Override
    public String getVersion() {
    	// Null when no one is logged in or the session carries no server details.
    	XmLoginSessionTO sess = this.session;
		if (sess != null) {
    		XmServerTO server = sess.getServer();
			if (server != null) {
	    		return server.getSoftwareVersion();
			}
		}
		return null;
    }

	/*
	 * === start of ExamServer specific methods ===
	 */

    /**
     * Returns an instance of ActivityDiagram delegating all calls to
     * delegate for the current session
     *
     * @return the ActivityDiagram implementation
     * @throws RemoteException on invalid session
     */
    @Override
    public ActivityDiagram ad() throws RemoteException {
    	// Each call builds a new wrapper over the session valid at this moment and over this
    	// thread's client, so wrappers should be fetched on the thread that will use them.
    	XmLoginSessionTO sess = validateSession();
        return new ActivityDiagramImpl(sess, getClientService().getActivityDiagramClient());
    }

    @Override
    public Authorization auth() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new AuthorizationImpl(sess, getClientService().getAuthorizationClient());
    }

    @Override
    public BusMapping busmapping() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new BusMappingImpl(sess, getClientService().getBusMappingClient());
    }

    @Override
    public Classification classification() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new ClassificationImpl(sess, getClientService().getClassificationClient());
    }

    @Override
    public Composition composition() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new CompositionImpl(sess, getClientService().getComposerClient());
    }

    @Override
    public Debug debug() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new DebugImpl(sess, getClientService().getDebugClient());
    }

    @Override
    public EMapping emapping() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        // EMappingImpl copies the session id in its constructor, so a wrapper fetched before a new
        // login keeps sending the old id.
        return new EMappingImpl(sess, getClientService().getEventMappingClient());
    }

    @Override
    public Generator generator() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new GeneratorImpl(sess, getClientService().getGeneratorClient());
    }

    @Override
    public GroovyScript groovy() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new GroovyScriptImpl(sess, getClientService().getGroovyScriptClient());
    }

    @Override
    public Job job() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new JobImpl(sess, getClientService().getJobClient());
    }

    @Override
    public Model model() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new ModelImpl(sess, getClientService().getModelClient());
    }

    @Override
    public ModelConfig modelcfg() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new ModelConfigImpl(sess, getClientService().getModelConfigurationClient());
    }

    @Override
    public Modeler modeler() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new ModelerImpl(sess, getClientService().getModelerClient());
    }

    @Override
    public MultiEdit multiEdit() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new MultiEditImpl(sess, getClientService().getMultiEditClient());
    }

    @Override
    public Param param() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new ParamImpl(sess, getClientService().getParameterManagerClient());
    }

    @Override
    public Properties properties() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new PropertiesImpl(sess, getClientService().getPropertiesClient());
    }

    @Override
    public PythonBody pythonBody() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new PythonBodyImpl(sess, getClientService().getPythonBodyClient());
    }

    @Override
    public RelationDiagram rd() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new RelationDiagramImpl(sess, getClientService().getRelationshipDiagramClient());
    }

    @Override
    public Refactoring refactoring() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new RefactoringImpl(sess, getClientService().getRefactoringClient());
    }

    @Override
    public Requirements requirements() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new RequirementsImpl(sess, getClientService().getRequirementsClient());
    }

    @Override
    public Scripting scripting() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new ScriptingImpl(sess, getClientService().getScriptingClient());
    }

    @Override
    public SequenceDiagram sd() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new SequenceDiagramImpl(sess, getClientService().getSequenceDiagramClient());
    }

    @Override
    public Search search() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new SearchImpl(sess, getClientService().getSearchClient());
    }

    @Override
    public Softlock softlock() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new SoftlockImpl(sess, getClientService().getSoftlockClient());
    }

    @Override
    public SysConfig sysconfig() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new SysConfigImpl(sess, getClientService().getSystemConfigurationClient());
    }

    @Override
    public TestCampaign testCampaign() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new TestCampaignImpl(sess, getClientService().getTestCampaignClient());
    }

    @Override
    public TestGroup testGroup() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new TestGroupImpl(sess, getClientService().getTestGroupClient());
    }

    @Override
    public UpdateTestSuite updateTestSuite() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new UpdateTestSuiteImpl(sess, getClientService().getUpdateTestSuiteClient());
    }

    @Override
    public VersionControl versioning() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new VersionControlImpl(sess, getClientService().getVersionControlClient());
    }

    @Override
    public VMapping vmapping() throws RemoteException {
    	XmLoginSessionTO sess = validateSession();
        return new VMappingImpl(sess, getClientService().getVariableMappingClient());
    }

    @Override
    public ConfigurationTO getCurrentConfiguration() {
        // Null when no one is logged in.
        XmLoginSessionTO sess = this.session;
        if ( sess != null ) {
            return sess.getModelConfig();
        }
        return null;
    }
}
