package app.coroutines.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** [FlowCollector.emit] as a plain function of collector, value and continuation. */
object EmitReference {
    /**
     * Casting lets the suspend emit be called with its continuation passed explicitly.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val emitReference =
        FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
}
