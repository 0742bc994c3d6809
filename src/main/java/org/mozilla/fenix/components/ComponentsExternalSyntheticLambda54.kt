package org.mozilla.fenix.components

/**
 * Shared lambda; with [classId] 0: the components' lens image uploader.
 */
class ComponentsExternalSyntheticLambda54(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {
    override fun invoke(): Any? = (captured as Components).lensImageUploader
}
