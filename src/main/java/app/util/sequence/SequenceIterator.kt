/*
 * Walks a lazily generated chain: the first element comes from the generator's source and each
 * later one from applying its function to the previous element, ending at the first null. A source
 * giving 1 and a function returning x + 1 while x < 3, else null, yields 1, 2, 3.
 */
package app.util.sequence

class SequenceIterator(private val generator: TransformingSequence) : Iterator<Any> {
    // -2: nothing computed yet, -1: next value must be computed, 0: done, 1: next value ready
    private var state = -2

    /** The value computed last; valid if [state] is 1. */
    private var nextValue: Any? = null

    private fun computeNext() {
        val next = if (state == -2) {
            @Suppress("unchecked_cast")
            (generator.source as () -> Any?)()
        } else {
            @Suppress("unchecked_cast")
            (generator.function as Function1<Any?, Any?>)(nextValue as Any)
        }
        nextValue = next
        state = if (next == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): Any {
        if (state < 0) {
            computeNext()
        }

        if (state == 0)
            throw NoSuchElementException()
        @Suppress("unchecked_cast") val result = nextValue as Any
        // Marks the value consumed, so the next one is computed only when asked for.
        state = -1
        return result
    }
}
