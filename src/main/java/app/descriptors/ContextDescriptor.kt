package app.descriptors

import kotlin.reflect.KClass

/**
 * A descriptor that wraps the [original] descriptor and adds the [kClass] to its name and equality,
 * so that two descriptors with the same structure for different types are told apart.
 */
class ContextDescriptor(
    original: DescriptorImpl,
    private val kClass: KClass<*>,
) : SerialDescriptor {
    private val original: SerialDescriptor = original
    /**
     * Built once, e.g. serialName "Foo" with kClass String gives "Foo<String>". A class without a
     * simple name gives "Foo<null>".
     */
    private val name = "${original.serialName}<${kClass.simpleName}>"

    override val serialName: String get() = name
    override val kind: SerialKind get() = original.kind
    override val elementsCount: Int get() = original.elementsCount

    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)

    /**
     * Equality compares the wrapped descriptor and the class, so equal structures for different
     * types stay distinct.
     */
    override fun equals(other: Any?): Boolean =
        other is ContextDescriptor && original == other.original && other.kClass == kClass

    /**
     * The hash mixes the class with the derived name.
     */
    override fun hashCode(): Int = kClass.hashCode() * 31 + name.hashCode()

    override fun toString(): String {
        return "ContextDescriptor(kClass: $kClass, original: $original)"
    }
}
