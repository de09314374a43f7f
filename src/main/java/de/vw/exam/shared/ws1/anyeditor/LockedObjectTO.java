/*
 * Empty class with no members; the save and Softlock calls return it.
 */
package de.vw.exam.shared.ws1.anyeditor;

public class LockedObjectTO {
}
