package org.mozilla.fenix.GleanMetrics

/**
 * The menu's "discover more" click handler; it captures nothing, so it has nothing to act on.
 */
class `Events$$ExternalSyntheticLambda21`(val classId: Byte) : () -> Unit {
    override fun invoke() = Unit
}
