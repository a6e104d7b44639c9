/*
 * Calls the suspending function with the value and returns its result.
 */
package datastore

suspend fun InvokeWithValue(value: Any?, function: suspend (Any?) -> Any?): Any? {
    return function(value)
}
