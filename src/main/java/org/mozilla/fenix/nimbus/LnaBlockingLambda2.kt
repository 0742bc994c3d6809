/*
 * Dispatches on classId: 0 reads enabled, falling back to the LnaBlocking default of true; any
 * other id returns the settings reached through the fragment's context.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.fenix.ext.components
import org.mozilla.fenix.settings.sitepermissions.SitePermissionsManagePhoneFeatureFragment

class LnaBlockingLambda2(private val target: Any, private val classId: Byte) : () -> Any? {
    override fun invoke(): Any? {
        return when(classId) {
        0.toByte() -> (target as LnaBlocking).let { feature -> feature._variables.getBool("enabled") ?: feature._defaults.enabled }
        else -> (target as SitePermissionsManagePhoneFeatureFragment).requireContext().components.settings
        }
    }
}
