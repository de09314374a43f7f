package de.vw.exam.shared.ws1.basetypes;

/**
 * How an operation is implemented.
 */
public enum ImplementationType {
	/**
	 * SEQUENCE_DIAGRAM also exists in ImplementationDiagramType. The two constants belong to
	 * different enums and never compare equal.
	 */
	PYTHON, GROOVY, SEQUENCE_DIAGRAM
}
