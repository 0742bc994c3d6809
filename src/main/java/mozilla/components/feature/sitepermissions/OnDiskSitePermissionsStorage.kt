/*
 * Keeps the site permissions database behind a lazy property filled by TranslationsLambda3 and
 * offers a suspending call that deletes every stored site permission. databaseInitializer calls
 * TranslationsLambda2 each time it is invoked.
 */
package mozilla.components.feature.sitepermissions

import android.content.Context
import mozilla.components.feature.sitepermissions.db.SitePermissionsDatabase
import org.mozilla.fenix.nimbus.TranslationsLambda2
import org.mozilla.fenix.nimbus.TranslationsLambda3

/**
 * Site permissions kept in the on-disk site permissions database, opened on first use.
 */
class OnDiskSitePermissionsStorage(context: Context) {
    val databaseInitializer: () -> SitePermissionsDatabase = { TranslationsLambda2(context, 2).invoke() as SitePermissionsDatabase }

    private val database by lazy(TranslationsLambda3(this, 1))

    suspend fun deleteAllSitePermissions() = (database as SitePermissionsDatabase).sitePermissionsDao().deleteAllSitePermissions()
}
