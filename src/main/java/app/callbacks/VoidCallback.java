package app.callbacks;

import functions.KAnnotated;

/**
 * Declares no members beyond those it inherits from KAnnotated.
 */
public interface VoidCallback extends KAnnotated {
}
