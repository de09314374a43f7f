package de.vw.exam.shared.ws1.basetypes;

/**
 * Direction in which relations are followed.
 */
public enum Direction {
	INCOMING, OUTGOING, BOTH
}
