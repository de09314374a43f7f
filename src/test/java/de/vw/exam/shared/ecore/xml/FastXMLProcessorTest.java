/*
 * Checks that `FastXMLProcessor` keeps the shape of a value through a round trip: each value is
 * written to an Axiom element and read back with the same declared type. One test covers list
 * items whose runtime class is a subclass of the declared item type. The other covers `EnumSet`
 * fields and fields left null.
 */
package de.vw.exam.shared.ecore.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.base.ScriptTO;
import de.vw.exam.shared.ws1.model.XmLoginSessionTO;
import de.vw.exam.shared.ws1.types.FunctionalRight;

import java.util.EnumSet;
import java.util.List;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.junit.jupiter.api.Test;

class FastXMLProcessorTest {

	private final FastXMLProcessor processor = new FastXMLProcessor();

	/**
	 * This field exists only to supply the generic type `List<ModelElementTO>` through reflection.
	 * It must be public because `getField` finds public fields only.
	 */
	public List<ModelElementTO> elements;

	/**
	 * The same declared type is given to `write` and `read`, so the read can rely only on what the
	 * written element carries to restore subclasses.
	 */
	private Object roundTrip(java.lang.reflect.Type type, Object value) {
		OMElement element = processor.write(OMAbstractFactory.getOMFactory(), "value", type, value);
		return processor.read(element, type);
	}

	@Test
	void aSubclassInASuperclassListComesBackAsItself() throws Exception {
		ScriptTO script = new ScriptTO();
		script.setId("s-1");
		ModelElementTO plain = new ModelElementTO();
		plain.setId("e-1");

		// A `ScriptTO` placed in a list declared as `ModelElementTO` items must come back as a
		// `ScriptTO`, while the plain element keeps its exact class.
		List<?> read = (List<?>) roundTrip(getClass().getField("elements").getGenericType(), List.of(script, plain));
		assertInstanceOf(ScriptTO.class, read.get(0));
		assertEquals("s-1", ((ScriptTO) read.get(0)).getId());
		assertEquals(ModelElementTO.class, read.get(1).getClass());
	}

	@Test
	void enumSetsAndNullFieldsKeepTheirShape() {
		XmLoginSessionTO session = new XmLoginSessionTO();
		session.setSessionId("s-1");
		session.setFunctionalRights(EnumSet.of(FunctionalRight.PUBLISH));

		XmLoginSessionTO read = (XmLoginSessionTO) roundTrip(XmLoginSessionTO.class, session);
		assertInstanceOf(EnumSet.class, read.getFunctionalRights());
		assertEquals(EnumSet.of(FunctionalRight.PUBLISH), read.getFunctionalRights());
		// The server was never set, so a null field must stay null rather than come back as an
		// empty object.
		assertNull(read.getServer());
		assertEquals("s-1", read.getSessionId());
	}
}
