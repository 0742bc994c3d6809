/*
 * Invoke returns a new FetchTrackingEventsUseCase built from the engine of a
 * TrackingProtectionUseCases target, without running it.
 */
package org.mozilla.fenix.nimbus

import mozilla.components.feature.session.TrackingProtectionUseCases

@Suppress("CAST_NEVER_SUCCEEDS")
class TabReloadCoverLambda1(
        private val target: Any
    ) : () -> Any? {
        override fun invoke(): Any? = TrackingProtectionUseCases.FetchTrackingEventsUseCase((target as TrackingProtectionUseCases).engine)
    }
