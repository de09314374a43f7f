/*
 * Checks how server faults become client exceptions and whether each fault reaches
 * ServerErrorNotifier listeners exactly once. A listener is added before each test and removed
 * after it, and it collects every reported Fault into told. Two tests drive ModelServerStandIn
 * through a logged-in ExamServer. The other two call ExceptionFactory.transform directly with
 * hand-built Fault and CausedBy objects, covering an unknown id, a FaultException that carries no
 * Fault, and a cause class that cannot be loaded.
 */
package de.vw.exam.client.rpc.server.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.vw.exam.client.rpc.api.ExamServer;
import de.vw.exam.client.rpc.api.Modeler;
import de.vw.exam.client.rpc.api.exception.AuthorizationException;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.api.exception.IllegalOperationException;
import de.vw.exam.client.rpc.api.exception.InternalServerError;
import de.vw.exam.client.rpc.api.notifications.ServerErrorNotifier;
import de.vw.exam.client.rpc.api.notifications.ServerErrorNotifier.ServerErrorListener;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.client.rpc.server.StandInTestBase;
import de.vw.exam.shared.ws1.types.CausedBy;
import de.vw.exam.shared.ws1.types.Fault;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ExceptionFactoryTest extends StandInTestBase {

	/**
	 * JUnit creates a new test object for each test method, so told starts empty every time and
	 * index 0 is always that test's first report.
	 */
	private final List<Fault> told = new ArrayList<>();

	/**
	 * The same instance has to go to both addListener and removeListener, so it is kept in a field
	 * rather than written inline twice.
	 */
	private final ServerErrorListener listener = told::add;

	@BeforeEach
	void listen() {
		ServerErrorNotifier.addListener(listener);
	}

	@AfterEach
	void stopListening() {
		ServerErrorNotifier.removeListener(listener);
	}

	@Test
	void anExpiredSessionIsReportedAsAnAuthorizationException() throws Exception {
		ExamServer server = login("Faults");
		Modeler modeler = server.modeler();
		// Logging out before the modeler is used leaves it holding a session that the server
		// reports as SESSIONEXPIRED.
		server.logout();

		AuthorizationException e = assertThrows(AuthorizationException.class, () -> modeler.findById("e-1"));
		Fault fault = told.get(0);
		assertEquals("SESSIONEXPIRED", fault.getFaultID());
		// The message is built from the fault's first argument and its tracking id, so the test
		// reads both back from the reported Fault instead of fixing their values.
		assertEquals("Session '" + fault.getArguments().get(0) + "' has expired. Please log in again. (Tracking ID: "
				+ fault.getTrackingID() + ")", e.getMessage());
		// The cause is rebuilt from the server's data: it has the same exception class, and its
		// stack frames come from the server, which is why ModelServerStandIn appears in them.
		Throwable serverSide = e.getCause();
		assertEquals(AuthorizationException.class, serverSide.getClass());
		assertTrue(Arrays.stream(serverSide.getStackTrace())
				.anyMatch(line -> line.getClassName().equals("modelserver.ModelServerStandIn")));
	}

	@Test
	void anEmptyArgumentIsReportedWithTheServersCause() throws Exception {
		ExamServer server = login("Faults");

		IllegalOperationException e = assertThrows(IllegalOperationException.class,
				() -> server.modeler().findByFullname(""));
		// Only the prefix is checked, because the tracking id ends the message.
		assertTrue(e.getMessage().startsWith("Illegal parameter 'arg1': must not be empty (Tracking ID: "));
		// The server's IllegalArgumentException sits two levels below e, and its top frame is the
		// server method answer.
		Throwable cause = e.getCause().getCause();
		assertEquals(IllegalArgumentException.class, cause.getClass());
		assertEquals("Argument 1 of findByFullname is empty", cause.getMessage());
		assertEquals("answer", cause.getStackTrace()[0].getMethodName());
		// A single fault means a single report, even though it is wrapped in several exception
		// layers.
		assertEquals(1, told.size());
	}

	@Test
	void unmappedAndIncompleteFaultsBecomeInternalServerErrors() {
		Fault fault = new Fault();
		fault.setFaultID("NOSUCHID");
		fault.getArguments().add("x");
		// An id with no mapping gives an InternalServerError that has no cause, and its message
		// lists the id and the arguments, here NOSUCHID with [x]. The fault is still passed to
		// listeners.
		ExamException unmapped = ExceptionFactory.transform(new FaultException("unmapped", fault));
		assertEquals(InternalServerError.class, unmapped.getClass());
		assertEquals("Unknown exception id 'NOSUCHID' with arguments [x]", unmapped.getMessage());
		assertNull(unmapped.getCause());
		assertSame(fault, told.get(0));

		// A FaultException with no Fault becomes an InternalServerError whose cause is that
		// FaultException itself. Nothing new is reported, so told keeps its one entry.
		FaultException empty = new FaultException("empty", null);
		ExamException incomplete = ExceptionFactory.transform(empty);
		assertEquals(InternalServerError.class, incomplete.getClass());
		assertSame(empty, incomplete.getCause());
		assertEquals(1, told.size());
	}

	@Test
	void causesThatCannotBeRecreatedKeepTheirClassNameInTheMessage() {
		CausedBy unknown = new CausedBy();
		unknown.setClassName("no.such.Failure");
		unknown.setMessage("disk full");
		unknown.getStack().add("a.B;run;;x");
		Fault fault = new Fault();
		fault.setFaultID("SERVERINTERNALERROR");
		fault.getArguments().add("boom");
		fault.setCausedBy(unknown);

		ExamException e = ExceptionFactory.transform(new FaultException("internal", fault));
		// SERVERINTERNALERROR builds its message from the first argument, so "boom" gives
		// "Internal server error: boom".
		assertEquals("Internal server error: boom", e.getMessage());
		Throwable cause = e.getCause();
		// The class no.such.Failure cannot be loaded, so a plain RuntimeException is used in its
		// place, with the class name put in brackets before the message: "(no.such.Failure) disk
		// full".
		assertEquals(RuntimeException.class, cause.getClass());
		assertEquals("(no.such.Failure) disk full", cause.getMessage());
		StackTraceElement line = cause.getStackTrace()[0];
		assertEquals("a.B.run", line.getClassName() + "." + line.getMethodName());
		assertNull(line.getFileName());
		assertEquals(0, line.getLineNumber());
	}
}
