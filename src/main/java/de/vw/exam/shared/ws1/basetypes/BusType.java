package de.vw.exam.shared.ws1.basetypes;

/**
 * Vehicle bus of a bus mapping import.
 */
public enum BusType {
	CAN, LIN, FLEXRAY, ETHERNET
}
