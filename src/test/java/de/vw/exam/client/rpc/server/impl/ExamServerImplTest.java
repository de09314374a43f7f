/*
 * Exercises the session lifecycle of ExamServerImpl through connect() and login() from
 * StandInTestBase: the login overloads, configuration switches, logout, refusal of a closed model,
 * the warning dialog for an announced maintenance, functional rights, and session renewal or
 * expiry. A listener is registered with ConfigChangedNotifier before each test and collects every
 * announced configuration into told, so tests can check how many were announced and in what order.
 * After each test the listener is removed, and the session lifetime and rights on standIn are
 * reset to eight hours and all rights, because several tests change them and later tests expect
 * the defaults.
 */
package de.vw.exam.client.rpc.server.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.vw.exam.client.rpc.api.ExamServer;
import de.vw.exam.client.rpc.api.exception.IllegalServerStateException;
import de.vw.exam.client.rpc.api.notifications.ConfigChangedNotifier;
import de.vw.exam.client.rpc.api.notifications.ConfigChangedNotifier.ConfigChangedListener;
import de.vw.exam.client.rpc.server.StandInTestBase;
import de.vw.exam.shared.ws1.base.ConfigurationTO;
import de.vw.exam.shared.ws1.types.FunctionalRight;

import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ExamServerImplTest extends StandInTestBase {

	/**
	 * Milliseconds in an hour: 60 * 60 * 1000 = 3,600,000, made long so sums with
	 * System.currentTimeMillis() stay long.
	 */
	private static final long HOUR = 60 * 60 * 1000L;

	/**
	 * Configurations in the order they were announced; a logout shows up as a null entry.
	 */
	private final List<ConfigurationTO> told = new ArrayList<>();

	/**
	 * Kept in a field so the same instance given to addListener can be passed to removeListener
	 * after the test.
	 */
	private final ConfigChangedListener listener = told::add;

	@BeforeEach
	void listen() {
		ConfigChangedNotifier.addListener(listener);
	}

	@AfterEach
	void reset() {
		ConfigChangedNotifier.removeListener(listener);
		// Tests such as the refresh and expiry cases shorten the lifetime, so it is restored here
		// for the tests that follow.
		standIn.setSessionLifetime(8 * HOUR);
		standIn.setRights(EnumSet.allOf(FunctionalRight.class));
	}

	@Test
	void logsInSwitchesConfigurationAndLogsOut() throws Exception {
		ExamServer server = connect();
		// The second argument is the configuration uuid, and it is the first one announced to the
		// listener.
		server.login("Session", "config-1");
		assertEquals("Session", server.isLoggedInTo());
		assertEquals("config-1", told.get(0).getUuid());

		server.setConfiguration("config-2");
		assertEquals("config-2", server.getCurrentConfiguration().getUuid());
		assertEquals("config-2", told.get(1).getUuid());

		// Logout both disconnects and announces a null configuration, so told ends as config-1,
		// config-2, null.
		server.logout();
		assertFalse(server.isConnected());
		assertNull(server.isLoggedInTo());
		assertEquals(3, told.size());
		assertNull(told.get(2));
	}

	@Test
	void eachLoginOverloadSendsItsArguments() throws Exception {
		List<String> logged = new ArrayList<>();
		// Collects the messages logged by ExamServerImpl's logger, because the locale a login
		// sends appears in them inside parentheses.
		Handler handler = new Handler() {
			@Override
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		};
		Logger.getLogger(ExamServerImpl.class.getName()).addHandler(handler);
		try {
			ExamServer server = connect();
			server.login("A", "c1", "de_DE");
			assertTrue(logged.stream().anyMatch(m -> m.contains("(de_DE)")));
			assertEquals("c1", told.get(0).getUuid());

			// Without a locale argument the JVM default locale is logged. Only the first login is
			// announced, because told has one entry at the end, so the overloads given false
			// (login, setConfiguration and logout) notify no listener.
			server.login("B", "c2", false);
			assertTrue(logged.stream().anyMatch(m -> m.contains("(" + Locale.getDefault() + ")")));
			server.login("C", "c3", "fr_FR", false);
			assertTrue(logged.stream().anyMatch(m -> m.contains("(fr_FR)")));
			assertEquals("C", server.getCurrentModel().getModelName());
			assertEquals("c3", server.getCurrentConfiguration().getUuid());
			server.setConfiguration("c4", false);
			server.logout(false);
			assertEquals(1, told.size());
		} finally {
			// Removed in finally so later tests do not log into this list.
			Logger.getLogger(ExamServerImpl.class.getName()).removeHandler(handler);
		}
	}

	@Test
	void aClosedModelIsRefusedWithItsMaintenanceMessageAndEnd() throws Exception {
		long until = System.currentTimeMillis() + 2 * HOUR;
		// With false and no start time the model counts as closed, as the refused login below
		// shows; the end lies two hours ahead.
		standIn.setMaintenance("Closed", false, null, until, "Upgrade to 2.0");
		ExamServer server = connect();

		IllegalServerStateException e = assertThrows(IllegalServerStateException.class, () -> server.login("Closed", null));
		assertTrue(e.getMessage().contains("Upgrade to 2.0"));
		// The message ends with the end time in dd.MM.yyyy HH:mm, formatted in the default time
		// zone like the code under test.
		assertTrue(e.getMessage().endsWith("Expected end time: " + new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date(until))));
		// A refused login leaves no session and announces no configuration.
		assertNull(server.isLoggedInTo());
		assertFalse(server.isConnected());
		assertTrue(told.isEmpty());
	}

	@Test
	void anAnnouncedMaintenanceIsShownInAWarningDialog() throws Exception {
		long from = System.currentTimeMillis() + HOUR;
		standIn.setMaintenance("Announced", true, from, from + HOUR, "Upgrade to 2.0");
		ExamServer server = connect();
		List<String> shown = new ArrayList<>();
		// The dialog opens during login and blocks it, so a timer on this display finds the
		// dialog, reads its texts and closes it to let login return.
		Display display = new Display();
		try {
			// The first run comes after 100 ms. If no shell is visible yet it reschedules itself
			// every 50 ms. It stops after closing the first visible shell.
			display.timerExec(100, new Runnable() {
				@Override
				public void run() {
					for (Shell shell : display.getShells()) {
						if (shell.isVisible()) {
							shown.add(shell.getText());
							texts(shell, shown);
							shell.close();
							return;
						}
					}
					display.timerExec(50, this);
				}
			});
			server.login("Announced", null);
		} finally {
			// Disposed in finally so a failing login does not leave the display open.
			display.dispose();
		}
		// The shell title comes first, followed by the texts of its labels.
		assertEquals("Model under Maintenance", shown.get(0));
		assertTrue(shown.stream().anyMatch(t -> t.startsWith("Model 'Announced' will be down for maintenance from "
				+ new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date(from))) && t.contains("'Upgrade to 2.0'")));
		assertEquals("Announced", server.isLoggedInTo());
	}

	/**
	 * Walks the widget tree depth first, adding the text of every Label. A Shell is a Composite,
	 * so all of its nested labels are reached.
	 */
	private static void texts(Control control, List<String> texts) {
		if (control instanceof Label) {
			texts.add(((Label) control).getText());
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				texts(child, texts);
			}
		}
	}

	@Test
	void reportsTheSessionsState() throws Exception {
		ExamServer server = connect();
		// connect() alone is not connected: services throw RemoteException and there is no current
		// model until a login.
		assertFalse(server.isConnected());
		assertThrows(RemoteException.class, server::modeler);
		assertNull(server.getCurrentModel());

		server.login("State", "config-1");
		assertTrue(server.isConnected());
		assertEquals("State", server.getCurrentModel().getModelName());
		assertEquals("1.0", server.getVersion());
		// The user name is taken from the JVM's user.name property.
		assertEquals(System.getProperty("user.name"), server.getCurrentUser().getName());
		assertTrue(server.isVersioningActive());
		assertEquals(EnumSet.allOf(FunctionalRight.class), server.getFunctionalRights());
	}

	@Test
	void rightsComeFromTheSessionAndAllAreGrantedWhenNoneAreKnown() throws Exception {
		// Rights are read from the session at login, so logging in again after changing them picks
		// up the new set.
		standIn.setRights(EnumSet.of(FunctionalRight.EDIT_MODEL));
		ExamServer server = login("Rights");
		assertTrue(server.hasFunctionalRight(FunctionalRight.EDIT_MODEL));
		assertFalse(server.hasFunctionalRight(FunctionalRight.PUBLISH));
		server.logout();
		standIn.setRights(EnumSet.of(FunctionalRight.PUBLISH));
		server.login("Rights", "config-1");
		assertTrue(server.hasFunctionalRight(FunctionalRight.PUBLISH));

		// When the session carries no rights, getFunctionalRights gives null and
		// hasFunctionalRight grants every right.
		standIn.setRights(null);
		ExamServer unknown = login("Rights");
		assertNull(unknown.getFunctionalRights());
		assertTrue(unknown.hasFunctionalRight(FunctionalRight.PUBLISH));
	}

	@Test
	void aSessionEndingWithinTheHourIsRefreshedByANewLogin() throws Exception {
		// A half-hour lifetime is within the hour, so the session counts as due for renewal.
		standIn.setSessionLifetime(HOUR / 2);
		ExamServerImpl server = (ExamServerImpl) login("Refresh");
		String first = server.session.getSessionId();

		// Only isConnected runs between reading the id and comparing it, so that check renews the
		// session, and the configuration config-1 is kept.
		assertTrue(server.isConnected());
		assertNotEquals(first, server.session.getSessionId());
		assertEquals("config-1", server.getCurrentConfiguration().getUuid());
	}

	@Test
	void anExpiredSessionRefusesTheServices() throws Exception {
		// A negative lifetime means the session has already ended at login, so the server reports
		// itself disconnected and services throw RemoteException.
		standIn.setSessionLifetime(-1);
		ExamServer server = login("Expired");

		assertFalse(server.isConnected());
		assertThrows(RemoteException.class, server::search);
	}
}
