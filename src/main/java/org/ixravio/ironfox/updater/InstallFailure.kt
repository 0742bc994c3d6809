/*
 * Turns a PackageInstaller failure status into an InstallFailure for InstallEvents. The five named
 * failure statuses each map to their own value, and any other code, such as an abort or a generic
 * failure, becomes ABORTED.
 */
package org.ixravio.ironfox.updater

import android.content.pm.PackageInstaller

/** Why an update could not be installed, after the installer's failure statuses. */
enum class InstallFailure {
    BLOCKED, INCOMPATIBLE, CONFLICT, INVALID, STORAGE, ABORTED;

    companion object {
        fun forStatus(status: Int) = when (status) {
            PackageInstaller.STATUS_FAILURE_BLOCKED -> BLOCKED
            PackageInstaller.STATUS_FAILURE_INCOMPATIBLE -> INCOMPATIBLE
            PackageInstaller.STATUS_FAILURE_CONFLICT -> CONFLICT
            PackageInstaller.STATUS_FAILURE_INVALID -> INVALID
            PackageInstaller.STATUS_FAILURE_STORAGE -> STORAGE
            else -> ABORTED
        }
    }
}
