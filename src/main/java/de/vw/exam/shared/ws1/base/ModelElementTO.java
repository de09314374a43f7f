package de.vw.exam.shared.ws1.base;

/**
 * An element of the model.
 */
public class ModelElementTO extends ObjectTO {
}
