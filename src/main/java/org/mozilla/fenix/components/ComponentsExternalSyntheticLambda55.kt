package org.mozilla.fenix.components

/**
 * Shared lambda; with [classId] 0: the components' browser store.
 */
class ComponentsExternalSyntheticLambda55(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {
    override fun invoke(): Any? = (captured as Components).core.store
}
