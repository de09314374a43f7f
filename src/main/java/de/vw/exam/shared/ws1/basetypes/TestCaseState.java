package de.vw.exam.shared.ws1.basetypes;

/**
 * Review state of a test case.
 */
public enum TestCaseState {
	DRAFT, IN_REVIEW, RELEASED, OBSOLETE
}
