package de.vw.exam.shared.ws1.basetypes;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Kind of a model element.
 */
public enum ElementKind {
	/**
	 * Declaration order fixes values(), VALUES and the iteration order of every EnumSet of kinds.
	 * Adding or reordering constants changes all three, as well as every ordinal().
	 */
	PACKAGE, CLASS, INTERFACE, OPERATION, PARAMETER, PARAMETER_SET, PARAMETER_GROUP, STEREOTYPE, TEST_CASE,
	TEST_SUITE, TEST_FLOW, MAIN_FLOW, SCRIPT, MODEL_DOMAIN, MODEL_CONFIGURATION, SYSTEM_CONFIGURATION, USER;

	/** Every kind, in declaration order. */
	public static final List<ElementKind> VALUES = Collections.unmodifiableList(Arrays.asList(values()));
}
