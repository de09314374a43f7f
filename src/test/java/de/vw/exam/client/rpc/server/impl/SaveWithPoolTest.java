/*
 * Checks what saving an activity diagram does with the pool of elements passed along, and which
 * listeners hear of it. A listener registered with ElementChangedNotifier before each test
 * collects every change into told and is removed after the test. The refused case takes the
 * service before logging out, so the save reaches the server with an ended session.
 */
package de.vw.exam.client.rpc.server.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.vw.exam.client.rpc.api.ActivityDiagram;
import de.vw.exam.client.rpc.api.ExamServer;
import de.vw.exam.client.rpc.api.exception.AuthorizationException;
import de.vw.exam.client.rpc.api.notifications.ElementChangedNotifier;
import de.vw.exam.client.rpc.api.notifications.ElementChangedNotifier.ElementChangedListener;
import de.vw.exam.client.rpc.server.StandInTestBase;
import de.vw.exam.shared.ws1.ad.ADActivityDiagramCTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SaveWithPoolTest extends StandInTestBase {

	private final List<Object> told = new ArrayList<>();

	private final ElementChangedListener listener = told::add;

	@BeforeEach
	void listen() {
		ElementChangedNotifier.addListener(listener);
	}

	@AfterEach
	void stopListening() {
		ElementChangedNotifier.removeListener(listener);
	}

	@Test
	void aSaveMakesThePoolsElementsProxiesAndTellsTheListeners() throws Exception {
		ModelElementTO pooled = element("e-7");
		ADActivityDiagramCTO diagram = new ADActivityDiagramCTO();

		// After the save each pooled element is a proxy whose URI is exam:/ plus its id, e.g. e-7
		// gives exam:/e-7, and the saved diagram is the first change reported.
		assertNotNull(login("Save").ad().save(diagram, List.of(pooled)));
		assertTrue(pooled.eIsProxy());
		assertEquals("exam:/e-7", pooled.eProxyURI().toString());
		assertSame(diagram, told.get(0));
	}

	@Test
	void aRefusedSaveTellsNoListener() throws Exception {
		ExamServer server = login("Save");
		ActivityDiagram ad = server.ad();
		// The service is taken before the logout, so the save below still reaches the server but
		// without a valid session.
		server.logout();

		ModelElementTO pooled = element("e-8");
		// Even a refused save turns the pooled element into a proxy, yet no listener hears of it.
		assertThrows(AuthorizationException.class, () -> ad.save(new ADActivityDiagramCTO(), List.of(pooled)));
		assertTrue(pooled.eIsProxy());
		assertTrue(told.isEmpty());
	}
}
