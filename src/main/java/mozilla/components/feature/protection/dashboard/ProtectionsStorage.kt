package mozilla.components.feature.protection.dashboard

import android.content.Context
import android.net.Uri
import mozilla.components.concept.engine.Engine
import mozilla.components.feature.protection.dashboard.db.TrackerByHostEntity
import mozilla.components.feature.protection.dashboard.db.TrackerDao
import mozilla.components.feature.protection.dashboard.db.TrackerTotalEntity
import org.mozilla.fenix.nimbus.`HomepageWrexhamWidget$$ExternalSyntheticLambda0`
import org.mozilla.fenix.nimbus.`Homescreen$$ExternalSyntheticLambda0`
import java.util.Calendar

/**
 * Tracker statistics kept in the trackers database, opened on first use.
 */
class ProtectionsStorage(context: Context) {
    val database: Lazy<Any> = lazy(`HomepageWrexhamWidget$$ExternalSyntheticLambda0`(context, 2))

    private val trackerDao by lazy(`Homescreen$$ExternalSyntheticLambda0`(this, 2))

    suspend fun getTrackersTotal(date: Long): TrackerTotalEntity? = (trackerDao as TrackerDao).getTotal(date)

    /**
     * Counts a blocked tracker (a script or sub-resource) in its day's total and in its host's row.
     */
    suspend fun addTracker(tracker: Engine.BlockedTracker) {
        val dao = trackerDao as TrackerDao
        val date = startOfDay(tracker.time)
        val total = dao.getTotal(date) ?: TrackerTotalEntity(date, 0, 0, 0, 0, 0, 0, 0, 0, 0)
        dao.upsertTotal(total.copy(scriptsAndSubResourcesCount = total.scriptsAndSubResourcesCount + 1))
        val host = Uri.parse(tracker.url).host ?: return
        val byHost = dao.getByHost(host) ?: TrackerByHostEntity(host, 0, 0, 0, 0, 0, 0, 0, 0, 0)
        dao.upsertByHost(byHost.copy(scriptsAndSubResourcesCount = byHost.scriptsAndSubResourcesCount + 1))
    }

    companion object {
        /**
         * The key of a day's totals: the local start, in millis, of the day [daysBefore] days before the one holding [time].
         */
        fun startOfDay(time: Long, daysBefore: Int = 0): Long = Calendar.getInstance().run {
            timeInMillis = time
            add(Calendar.DAY_OF_YEAR, -daysBefore)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            timeInMillis
        }
    }
}
