/*
 * Zero-argument function whose body classId picks: 0 builds FxSuggest from the captured
 * Components' context, remote settings service and crash reporter, and any other value reads the
 * autocomplete result held in a captured MutableState.
 */
package org.mozilla.fenix.components

import androidx.compose.runtime.MutableState

import mozilla.components.concept.toolbar.AutocompleteResult

/**
 * Shared lambda; [classId] selects which body runs on [captured].
 */
class ComponentsExternalSyntheticLambda26(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (classId.toInt()) {
            0 -> {
                val components = captured as Components
                FxSuggest(
                    components.context,
                    components.remoteSettingsService.value,
                    components.analytics.crashReporter,
                )
            }
            else -> (captured as MutableState<*>).value as AutocompleteResult?
        }
    }
}
