/*
 * Kind 1 builds a FetchTrackingLogUserCase from the use cases' store and engine; any other kind
 * calls a Boolean callback target with false.
 */
package org.mozilla.fenix.nimbus

import mozilla.components.feature.session.TrackingProtectionUseCases

class TabReloadCoverLambda0(
        private val kind: Byte,
        private val target: Any
    ) : () -> Any? {
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun invoke(): Any? = when (kind.toInt()) {
                // The first cast smart-casts target, so target.engine needs no second cast.
                1 -> TrackingProtectionUseCases.FetchTrackingLogUserCase((target as TrackingProtectionUseCases).store, target.engine)
                else -> (target as Function1<Boolean, Unit>).invoke(false)
            }
    }
