/*
 * Suspending reads and upserts of per-day tracker totals and per-host counts; ProtectionsStorage
 * treats a null read as no row yet.
 */
package mozilla.components.feature.protection.dashboard.db

public interface TrackerDao {
    public suspend fun upsertTotal(tracker: TrackerTotalEntity)

    public suspend fun upsertByHost(tracker: TrackerByHostEntity)

    public suspend fun getTotal(date: Long): TrackerTotalEntity?

    public suspend fun getByHost(host: String): TrackerByHostEntity?
}
