package app.coroutines.flow

import kotlin.coroutines.CoroutineContext

/**
 * The context a flow is collected in, that an emitting context is checked against element by
 * element.
 */
class ContextMap(@JvmField val map: CoroutineContext)
