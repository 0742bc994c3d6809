/*
 * Dispatches on classId: 0 resolves body-line-one-text, else the default text for the variables'
 * context; any other id returns the manifest DAO.
 */
package org.mozilla.fenix.nimbus

import android.content.Context
import androidx.room.Room
import mozilla.components.feature.pwa.db.ManifestDatabase

class MarketingDataLambda1(private val target: Any, private val classId: Byte) : () -> Any? {
    override fun invoke(): Any? {
        return when(classId) {
        0.toByte() -> (target as MarketingData).let { data -> data._variables.getText("body-line-one-text") ?: data._defaults.bodyLineOneText.toString(data._variables.context) }
        else -> (target as Context).let { context ->
        // Lazily create the shared manifest database under the companion lock.
        val instance = synchronized(ManifestDatabase) {
            // Under the lock, a stored instance is reused; otherwise the manifests Room database
            // is built with the 1→2 and 2→3 migrations and stored, so callers here build it once.
            ManifestDatabase.instance ?: Room.databaseBuilder(context, ManifestDatabase::class.java, "manifests")
                .addMigrations(ManifestDatabase.MIGRATION_1_2, ManifestDatabase.MIGRATION_2_3)
                .build()
                .also { ManifestDatabase.instance = it }
        }
        instance.manifestDao()
    }
        }
    }
}
