/*
 * Dispatches on classId: 0 resolves body-line-three-text, else the default text for the variables'
 * context; any other id builds an AddToHomescreenUseCase from the use cases' context, store and
 * shortcut manager.
 */
package org.mozilla.fenix.nimbus

import mozilla.components.feature.pwa.WebAppUseCases

class MarketingDataLambda2(private val target: Any, private val classId: Byte) : () -> Any? {
    override fun invoke(): Any? {
        return when(classId) {
        0.toByte() -> (target as MarketingData).let { data -> data._variables.getText("body-line-three-text") ?: data._defaults.bodyLineThreeText.toString(data._variables.context) }
        else -> (target as WebAppUseCases).let { WebAppUseCases.AddToHomescreenUseCase(it.applicationContext, it.store, it.shortcutManager) }
        }
    }
}
