/*
 * A suspending function whose body throws NullPointerException whenever it runs.
 */
package datastore

suspend fun placeholderContinuation() {
    throw NullPointerException()
}
