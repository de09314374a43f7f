/*
 * Adds nothing to ObjectTO, so its own data is just the inherited id.
 */
package de.vw.exam.shared.ws1.base;

public class TestSuiteTO extends ObjectTO {
}
