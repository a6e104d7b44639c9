/*
 * Kinds are compared by class name; anonymous subclasses make toString throw.
 */
package app.descriptors

abstract class SerialKind {
    final override fun hashCode(): Int = toString().hashCode()

    final override fun toString(): String = this::class.simpleName!!
}
