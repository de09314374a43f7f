/*
 * Holds nothing: the class body is empty and declares no state.
 */
package de.vw.exam.shared.ws1.evtmapping;

public class EMEventMappingCTO {
}
