package app.callbacks;

import functions.KAnnotated;

/**
 * Four-argument callback; CursorFactoryAdapter passes database, driver, edit table and query, then
 * casts the result.
 */
public interface QueryCallback extends KAnnotated {
    Object invoke(Object first, Object second, Object third, Object fourth);
}
