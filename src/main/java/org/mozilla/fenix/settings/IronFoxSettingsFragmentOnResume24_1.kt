/*
 * Singleton Runnable whose only action is exiting the process with status zero.
 */
package org.mozilla.fenix.settings

import kotlin.system.exitProcess

object IronFoxSettingsFragmentOnResume24_1 : Runnable {
    override fun run() {
        exitProcess(0)
    }
}
