package org.ixravio.ironfox.updater

import kotlinx.coroutines.flow.MutableStateFlow

/** The installer's latest reported failure, shown by the settings screen. */
object InstallEvents {
    val latestFailure = MutableStateFlow<InstallFailure?>(null)
}
