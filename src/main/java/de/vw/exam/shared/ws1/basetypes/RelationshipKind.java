package de.vw.exam.shared.ws1.basetypes;

/**
 * Kind of relationship between model elements.
 */
public enum RelationshipKind {
	INHERITANCE, DEPENDENCY, ASSOCIATION, REALIZATION
}
