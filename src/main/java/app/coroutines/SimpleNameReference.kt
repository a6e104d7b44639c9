/*
 * A bound property reference whose get yields the receiver's simple class name, not a property
 * value.
 */
package app.coroutines

import kotlin.jvm.internal.PropertyReference0Impl

class SimpleNameReference(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : PropertyReference0Impl(receiver, owner , name , signature, flags) {


    override fun get(): Any? = receiver.javaClass.simpleName
}
