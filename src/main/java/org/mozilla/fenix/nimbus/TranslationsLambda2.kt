/*
 * Runs one of four actions, chosen by classId, against target. It reads global-settings-enabled
 * with true when unset, calls a menu's dismiss callback, returns the shared site-permissions Room
 * database, or dispatches a root overflow menu click to a bookmarks store. Branches that act only
 * for effect return Unit to fit the Any result.
 */
package org.mozilla.fenix.nimbus

import android.content.Context
import androidx.room.Room
import mozilla.components.browser.menu2.view.MenuView
import mozilla.components.feature.sitepermissions.db.Migrations
import mozilla.components.feature.sitepermissions.db.SitePermissionsDatabase
import org.mozilla.fenix.bookmarks.BookmarksStore
import org.mozilla.fenix.bookmarks.RootOverflowMenuClicked

// Shared function object; classId selects which body runs on target.
class TranslationsLambda2 (private val target: Any, private val classId: Byte): () -> Any {
    override fun invoke(): Any = when (this.classId) {
        (0).toByte() -> {
            (target as Translations)._variables.getBool("global-settings-enabled")
                ?: true
        }
        (1).toByte() -> { (target as MenuView).onDismiss.invoke(); Unit }
        (2).toByte() -> {
            val context = target as Context
            
            // Locking on the companion makes the null check and the creation one step, so two
            // threads calling at once cannot both build a database.
            synchronized(SitePermissionsDatabase.Companion) {
                SitePermissionsDatabase.instance ?: run {
                    // Build the database once and keep it as the shared instance
                    val builder = Room.databaseBuilder(
                        context,
                        SitePermissionsDatabase::class.java,
                        "site_permissions_database",
                    )
                    // A migration is registered for each step from version 1 to 9, so Room can
                    // upgrade a stored database from any of those versions by chaining them;
                    // leaving one out would break that upgrade path.
                    builder.addMigrations(Migrations.migration_1_2)
                    builder.addMigrations(Migrations.migration_2_3)
                    builder.addMigrations(Migrations.migration_3_4)
                    builder.addMigrations(Migrations.migration_4_5)
                    builder.addMigrations(Migrations.migration_5_6)
                    builder.addMigrations(Migrations.migration_6_7)
                    builder.addMigrations(Migrations.migration_7_8)
                    builder.addMigrations(Migrations.migration_8_9)
                    // The new database is stored before it is returned, so every later call
                    // returns this same instance from the null check above.
                    builder.build().also { SitePermissionsDatabase.instance = it }
                }
            }
        }
        else -> { (target as BookmarksStore).dispatch(RootOverflowMenuClicked); Unit }
    }
}
