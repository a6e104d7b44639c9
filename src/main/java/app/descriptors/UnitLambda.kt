package app.descriptors

// Builder action that adds nothing.
val UnitLambda: DescriptorBuilder.() -> Unit = {}
