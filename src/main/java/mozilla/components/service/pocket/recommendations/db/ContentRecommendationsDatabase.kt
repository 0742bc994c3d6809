/*
 * Abstract Room database giving access to two DAOs, so content recommendations and sponsored
 * contents share one database.
 */
package mozilla.components.service.pocket.recommendations.db

import androidx.room.RoomDatabase
import mozilla.components.service.pocket.mars.db.SponsoredContentsDao

internal abstract class ContentRecommendationsDatabase : RoomDatabase() {
    abstract fun contentRecommendationsDao(): ContentRecommendationsDao

    abstract fun sponsoredContentsDao(): SponsoredContentsDao
}
