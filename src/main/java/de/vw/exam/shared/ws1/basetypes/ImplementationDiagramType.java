package de.vw.exam.shared.ws1.basetypes;

/**
 * Kind of diagram that implements a test flow.
 */
public enum ImplementationDiagramType {
	ACTIVITY_DIAGRAM, SEQUENCE_DIAGRAM
}
