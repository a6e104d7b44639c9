package app.descriptors

/**
 * Base of the descriptors that a builder makes.
 */
abstract class DescriptorImpl : SerialDescriptor
