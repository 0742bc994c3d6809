/*
 * Reads, writes and deletes stored site permissions; lookups go by origin and give null when
 * absent, and the paging source feeds lists with Int page keys.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.paging.PagingSource

public interface SitePermissionsDao {
    public suspend fun insert(sitePermissions: SitePermissionsEntity): Long

    public suspend fun update(sitePermissions: SitePermissionsEntity)

    public suspend fun getSitePermissionsBy(origin: String): SitePermissionsEntity?

    public fun getSitePermissionsPaged(): PagingSource<Int, SitePermissionsEntity>

    public suspend fun deleteSitePermissions(sitePermissions: SitePermissionsEntity)

    public suspend fun deleteAllSitePermissions()
}
