package app.descriptors

/**
 * Receiver of the actions that add elements to a class descriptor being built.
 */
class DescriptorBuilder
