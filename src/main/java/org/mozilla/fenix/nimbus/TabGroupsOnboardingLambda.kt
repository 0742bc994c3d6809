/*
 * On invoke, kind 1 builds a GoToHistoryIndexUseCase for a BrowserStore target, and any other kind
 * calls a Boolean callback target with true.
 */
package org.mozilla.fenix.nimbus

import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.feature.session.SessionUseCases

class TabGroupsOnboardingLambda(
        private val kind: Byte,
        private val target: Any
    ) : () -> Any? {
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun invoke(): Any? = when (kind.toInt()) {
                1 -> SessionUseCases.GoToHistoryIndexUseCase(target as BrowserStore)
                else -> (target as Function1<Boolean, Unit>).invoke(true)
            }
    }
