/*
 * Kind 0 reads a TabStrip's "enabled" variable and defaults to true when it is unset; any other
 * kind returns a new FetchEarliestTrackingDateUseCase built from the engine.
 */
package org.mozilla.fenix.nimbus

import mozilla.components.feature.session.TrackingProtectionUseCases

class TabStripLambda1(
        private val kind: Byte,
        private val target: Any
    ) : () -> Any? {
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun invoke(): Any? = when (kind.toInt()) {
                0 -> (target as TabStrip)._variables.getBool("enabled") ?: true
                else -> TrackingProtectionUseCases.FetchEarliestTrackingDateUseCase((target as TrackingProtectionUseCases).engine)
            }
    }
