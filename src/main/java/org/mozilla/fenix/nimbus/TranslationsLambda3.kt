/*
 * Either reads global-site-settings-enabled from a Translations target, giving true when unset, or
 * runs the database initializer of an on-disk site-permissions storage and returns its result.
 */
package org.mozilla.fenix.nimbus

import mozilla.components.feature.sitepermissions.OnDiskSitePermissionsStorage

// Shared function object; classId selects which body runs on target.
class TranslationsLambda3 (private val target: Any, private val classId: Byte): () -> Any {
    /**
     * Any classId other than 0 takes the storage branch.
     */
    override fun invoke(): Any = when (this.classId) {
        (0).toByte() -> {
            (target as Translations)._variables.getBool("global-site-settings-enabled")
                ?: true
        }
        else -> { (target as OnDiskSitePermissionsStorage).databaseInitializer.invoke() }
    }
}
