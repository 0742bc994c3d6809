package org.mozilla.fenix.GleanMetrics

/**
 * The menu's "all add-ons" click handler; it captures nothing, so it has nothing to act on.
 */
class `Events$$ExternalSyntheticLambda22`(val classId: Byte) : () -> Unit {
    override fun invoke() = Unit
}
