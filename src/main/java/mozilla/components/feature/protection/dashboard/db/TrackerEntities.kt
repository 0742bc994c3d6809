/*
 * Row shapes for tracker statistics: one keyed by a day's local start in millis, the other by
 * host, each with the same nine per-category counters. ProtectionsStorage creates a missing row
 * with every counter at zero and raises only scriptsAndSubResourcesCount.
 */
package mozilla.components.feature.protection.dashboard.db

public data class TrackerTotalEntity(
    val date: Long,
    val adCount: Int,
    val analyticsCount: Int,
    val socialCount: Int,
    val contentCount: Int,
    val cryptominingCount: Int,
    val fingerprintingCount: Int,
    val mozillaSocialCount: Int,
    val emailCount: Int,
    val scriptsAndSubResourcesCount: Int,
)

public data class TrackerByHostEntity(
    val host: String,
    val adCount: Int,
    val analyticsCount: Int,
    val socialCount: Int,
    val contentCount: Int,
    val cryptominingCount: Int,
    val fingerprintingCount: Int,
    val mozillaSocialCount: Int,
    val emailCount: Int,
    val scriptsAndSubResourcesCount: Int,
)
