/*
 * Declares no fields or methods, so instances hold no data of their own.
 */
package de.vw.exam.shared.ws1.model;

public class FoundElementTO {
}
