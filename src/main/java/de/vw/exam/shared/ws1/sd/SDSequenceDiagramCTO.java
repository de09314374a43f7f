/*
 * No fields, methods or constructors are declared; only Object's members apply.
 */
package de.vw.exam.shared.ws1.sd;

public class SDSequenceDiagramCTO {
}
