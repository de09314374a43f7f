/*
 * Declares an empty class with no fields or methods of its own.
 */
package de.vw.exam.shared.ws1.ad;

public class ADTestFlowTO {
}
