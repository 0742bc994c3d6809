/*
 * Function object that picks one of four results by kind; each branch casts target to the type it
 * needs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.mozilla.fenix.nimbus

import android.app.RemoteAction

import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28
import androidx.compose.ui.viewinterop.ViewFactoryHolder

import mozilla.components.feature.session.TrackingProtectionUseCases

class TabStripLambda0(
        private val kind: Byte,
        private val target: Any
    ) : () -> Any? {
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun invoke(): Any? = when (kind.toInt()) {
                // Kind 0 reads "allow-on-all-devices" from a TabStrip's variables and gives false
                // when that variable is unset.
                0 -> (target as TabStrip)._variables.getBool("allow-on-all-devices") ?: false
                1 -> TextClassificationHelperApi28.sendPendingIntent((target as RemoteAction).actionIntent)
                // Kind 2 invalidates the holder's layout node layer; any other kind builds a
                // FetchTotalTrackersBlockedUseCase from the engine.
                2 -> (target as ViewFactoryHolder<*>).layoutNode.invalidateLayer()
                else -> TrackingProtectionUseCases.FetchTotalTrackersBlockedUseCase((target as TrackingProtectionUseCases).engine)
            }
    }
