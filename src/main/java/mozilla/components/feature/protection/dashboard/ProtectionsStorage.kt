package mozilla.components.feature.protection.dashboard

import android.content.Context
import mozilla.components.feature.protection.dashboard.db.TrackerDao
import mozilla.components.feature.protection.dashboard.db.TrackerTotalEntity
import org.mozilla.fenix.nimbus.`HomepageWrexhamWidget$$ExternalSyntheticLambda0`
import org.mozilla.fenix.nimbus.`Homescreen$$ExternalSyntheticLambda0`

/**
 * Tracker statistics kept in the trackers database, opened on first use.
 */
class ProtectionsStorage(context: Context) {
    val database: Lazy<Any> = lazy(`HomepageWrexhamWidget$$ExternalSyntheticLambda0`(context, 2))

    private val trackerDao by lazy(`Homescreen$$ExternalSyntheticLambda0`(this, 2))

    suspend fun getTrackersTotal(date: Long): TrackerTotalEntity? = (trackerDao as TrackerDao).getTotal(date)
}
