package org.mozilla.fenix.components

import android.content.Context
import mozilla.components.lib.crash.CrashReporter
import mozilla.components.support.remotesettings.RemoteSettingsService

/**
 * The suggestions of the address bar, fed from remote settings.
 */
class FxSuggest(
    private val context: Context,
    private val remoteSettingsService: RemoteSettingsService,
    private val crashReporter: CrashReporter,
)
