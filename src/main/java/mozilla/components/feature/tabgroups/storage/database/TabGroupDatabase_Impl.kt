/*
 * Room implementation of TabGroupDatabase over the stored_tab_groups and
 * stored_tab_group_assignments tables. Opening is handled by TabGroupDatabaseOpenDelegate, which
 * calls back into initInvalidationTracker, and the DAO is created once, lazily, through
 * TabGroupDatabaseImplLambda. It declares no auto-migrations and no auto-migration specs.
 */
package mozilla.components.feature.tabgroups.storage.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

public class TabGroupDatabase_Impl : TabGroupDatabase() {
    private val _tabGroupOperationsDao: Lazy<TabGroupOperationsDao> =
        lazy { TabGroupDatabaseImplLambda(this, 0).invoke() as TabGroupOperationsDao }

    protected override fun createOpenDelegate(): RoomOpenDelegateMarker = TabGroupDatabaseOpenDelegate(this)

    // Lets the open delegate, which is not a subclass, start invalidation tracking on open.
    internal fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    protected override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "stored_tab_groups", "stored_tab_group_assignments")

    public override fun clearAllTables() {
        // Clears both tables, the same two the invalidation tracker watches.
        super.performClear(false, "stored_tab_groups", "stored_tab_group_assignments")
    }

    /**
     * The operations DAO needs no type converters.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mapOf(TabGroupOperationsDao::class to emptyList())

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    public override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = emptyList()

    public override fun tabGroupOperationsDao(): TabGroupOperationsDao = _tabGroupOperationsDao.value
}
