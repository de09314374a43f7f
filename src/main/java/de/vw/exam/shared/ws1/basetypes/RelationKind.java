package de.vw.exam.shared.ws1.basetypes;

/**
 * Kind of relation read by scripts.
 */
public enum RelationKind {
	/**
	 * Has the same names as RelationshipKind except REALIZATION, which this enum lacks. A
	 * conversion by name fails for that one.
	 */
	INHERITANCE, DEPENDENCY, ASSOCIATION
}
