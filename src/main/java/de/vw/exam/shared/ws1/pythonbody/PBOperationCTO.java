/*
 * Empty class with no members; an instance carries no state.
 */
package de.vw.exam.shared.ws1.pythonbody;

public class PBOperationCTO {
}
