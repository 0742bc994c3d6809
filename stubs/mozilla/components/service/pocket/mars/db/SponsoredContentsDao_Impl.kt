// Stand-in for the generated sponsored contents DAO: bound to the database that creates it.
package mozilla.components.service.pocket.mars.db

import androidx.room.RoomDatabase

class SponsoredContentsDao_Impl(private val db: RoomDatabase) : SponsoredContentsDao
