package app.callbacks;

import functions.KAnnotated;

/**
 * Declares no methods of its own and only inherits KAnnotated.
 */
public interface UnitCallback2 extends KAnnotated {
}
