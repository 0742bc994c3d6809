/*
 * Defines the SQLite schema for content recommendations, sponsored content and sponsored content
 * impressions, and connects it to Room's open, validation, invalidation and clearing steps. When
 * the database opens, Room calls the open delegate: createAllTables builds a fresh schema, onOpen
 * enables foreign keys and starts invalidation tracking, and onValidateSchema compares each live
 * table with the expected columns, keys and indices. The two DAOs are built lazily and both
 * receive this database instance, so every query they run goes through it.
 */
package mozilla.components.service.pocket.recommendations.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import mozilla.components.service.pocket.mars.db.SponsoredContentsDao
import mozilla.components.service.pocket.mars.db.SponsoredContentsDao_Impl

import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class ContentRecommendationsDatabase_Impl : ContentRecommendationsDatabase() {
    /**
     * Created on the first call to contentRecommendationsDao and reused afterwards; Kotlin's
     * default lazy is synchronized, so concurrent first calls still share one instance.
     */
    private val contentRecommendationsDaoLazy: Lazy<ContentRecommendationsDao> =
        lazy { ContentRecommendationsDao_Impl(this) }

    /**
     * Same one-time lazy creation for the sponsored contents DAO.
     */
    private val sponsoredContentsDaoLazy: Lazy<SponsoredContentsDao> =
        lazy { SponsoredContentsDao_Impl(this) }

    /**
     * The open delegate carries schema version 3 and two identity hashes; the first hash is the
     * same one createAllTables writes into room_master_table.
     */
    override fun createOpenDelegate(): RoomOpenDelegateMarker = object : RoomOpenDelegate(3, "f5749abb17fccdddf795c446e17b96b6",
	"f0411c2211e302d4f9b1d3ae6af60757") {
        // Each statement is prepared, stepped once and closed in finally, so a failure still
        // releases its statement before the error propagates; IF NOT EXISTS makes each call
        // harmless when the table already exists.
        override fun createAllTables(connection: SQLiteConnection) {
            // corpusItemId is the sole primary key, and topic is the only column allowed to be
            // NULL, which is why the DAO checks it before reading.
            val _statement_0_1718400892: SQLiteStatement = connection.prepare("CREATE TABLE IF NOT EXISTS `content_recommendations` (`corpusItemId` TEXT NOT NULL, `scheduledCorpusItemId` TEXT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `excerpt` TEXT NOT NULL, `topic` TEXT, `publisher` TEXT NOT NULL, `isTimeSensitive` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `tileId` INTEGER NOT NULL, `receivedRank` INTEGER NOT NULL, `recommendedAt` INTEGER NOT NULL, `impressions` INTEGER NOT NULL, PRIMARY KEY(`corpusItemId`))")
            try {
                _statement_0_1718400892.step()
            } finally {
                _statement_0_1718400892.close()
            }
            // sponsored_content is keyed by url, the column that the impressions table refers to.
            val _statement_1_1718400892: SQLiteStatement = connection.prepare("CREATE TABLE IF NOT EXISTS `sponsored_content` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, `clickUrl` TEXT NOT NULL, `impressionUrl` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `domain` TEXT NOT NULL, `excerpt` TEXT NOT NULL, `sponsor` TEXT NOT NULL, `blockKey` TEXT NOT NULL, `flightCapCount` INTEGER NOT NULL, `flightCapPeriod` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`url`))")
            try {
                _statement_1_1718400892.step()
            } finally {
                _statement_1_1718400892.close()
            }
            // Each impression row points at a sponsored_content url, and ON DELETE CASCADE removes
            // an item's impressions along with it, but only while foreign keys are on, which
            // onOpen ensures. AUTOINCREMENT keeps impressionId values from being reused after rows
            // are deleted.
            val _statement_2_1718400892: SQLiteStatement = connection.prepare("CREATE TABLE IF NOT EXISTS `sponsored_content_impressions` (`url` TEXT NOT NULL, `impressionDateInSeconds` INTEGER NOT NULL, `impressionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`url`) REFERENCES `sponsored_content`(`url`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            try {
                _statement_2_1718400892.step()
            } finally {
                _statement_2_1718400892.close()
            }
            // Non-unique index on url, so lookups and cascading deletes by url can avoid scanning
            // the whole impressions table.
            val _statement_3_1718400892: SQLiteStatement = connection.prepare("CREATE INDEX IF NOT EXISTS `index_sponsored_content_impressions_url` ON `sponsored_content_impressions` (`url`)")
            try {
                _statement_3_1718400892.step()
            } finally {
                _statement_3_1718400892.close()
            }
            val _statement_4_1718400892: SQLiteStatement = connection.prepare("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            try {
                _statement_4_1718400892.step()
            } finally {
                _statement_4_1718400892.close()
            }
            // room_master_table is always written with the same id, so INSERT OR REPLACE
            // overwrites the stored identity hash instead of adding a second row.
            val _statement_5_1718400892: SQLiteStatement = connection.prepare("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f5749abb17fccdddf795c446e17b96b6')")
            try {
                _statement_5_1718400892.step()
            } finally {
                _statement_5_1718400892.close()
            }
        }

        // Drops the three data tables; each table's index goes with it, and room_master_table is
        // left in place.
        override fun dropAllTables(connection: SQLiteConnection) {
            val _statement_0_1718400893: SQLiteStatement = connection.prepare("DROP TABLE IF EXISTS `content_recommendations`")
            try {
                _statement_0_1718400893.step()
            } finally {
                _statement_0_1718400893.close()
            }
            val _statement_1_1718400893: SQLiteStatement = connection.prepare("DROP TABLE IF EXISTS `sponsored_content`")
            try {
                _statement_1_1718400893.step()
            } finally {
                _statement_1_1718400893.close()
            }
            val _statement_2_1718400893: SQLiteStatement = connection.prepare("DROP TABLE IF EXISTS `sponsored_content_impressions`")
            try {
                _statement_2_1718400893.step()
            } finally {
                _statement_2_1718400893.close()
            }
        }

        // Nothing extra runs on first creation, since the tables come from createAllTables.
        override fun onCreate(connection: SQLiteConnection) {
        }

        override fun onOpen(connection: SQLiteConnection) {
            // SQLite leaves foreign key enforcement off for each new connection, so it is enabled
            // on every open; without it, deleting from sponsored_content would not cascade to
            // sponsored_content_impressions.
            val _statement: SQLiteStatement = connection.prepare("PRAGMA foreign_keys = ON")
            try {
                _statement.step()
            } finally {
                _statement.close()
            }
            // Starts the tracker built by createInvalidationTracker on this connection, so writes
            // to the tracked tables can notify observers.
            internalInitInvalidationTracker(connection)
        }

        // Runs before migration steps and removes full-text-search sync triggers; none of the
        // tables created here are FTS tables.
        override fun onPreMigrate(connection: SQLiteConnection) {
            dropFtsSyncTriggers(connection)
        }

        // No work is needed after a migration.
        override fun onPostMigrate(connection: SQLiteConnection) {
        }

        // Checks the tables in a fixed order and returns at the first mismatch, so a broken
        // content_recommendations table hides any problem in the later ones; success requires all
        // three to match.
        override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
            val _columnsContentRecommendations: MutableMap<String, TableInfo.Column> = mutableMapOf()
            // primaryKeyPosition 1 marks the single primary key column, and every other column
            // uses 0 to show that it is not part of the key.
            _columnsContentRecommendations.put("corpusItemId", TableInfo.Column(name = "corpusItemId", type = "TEXT", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsContentRecommendations.put("scheduledCorpusItemId", TableInfo.Column(name = "scheduledCorpusItemId", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsContentRecommendations.put("url", TableInfo.Column(name = "url", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsContentRecommendations.put("title", TableInfo.Column(name = "title", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsContentRecommendations.put("excerpt", TableInfo.Column(name = "excerpt", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            // The expected notNull false must match the live table: if topic had been created NOT
            // NULL, read would report notNull true and validation would fail with a message naming
            // content_recommendations.
            _columnsContentRecommendations.put("topic", TableInfo.Column(name = "topic", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsContentRecommendations.put("publisher", TableInfo.Column(name = "publisher", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsContentRecommendations.put("isTimeSensitive", TableInfo.Column(name = "isTimeSensitive", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsContentRecommendations.put("imageUrl", TableInfo.Column(name = "imageUrl", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsContentRecommendations.put("tileId", TableInfo.Column(name = "tileId", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsContentRecommendations.put("receivedRank", TableInfo.Column(name = "receivedRank", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsContentRecommendations.put("recommendedAt", TableInfo.Column(name = "recommendedAt", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsContentRecommendations.put("impressions", TableInfo.Column(name = "impressions", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            // This table declares no foreign keys and no indices, so empty sets are expected.
            val _foreignKeysContentRecommendations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesContentRecommendations: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoContentRecommendations: TableInfo = TableInfo(name = "content_recommendations", columns = _columnsContentRecommendations, foreignKeys = _foreignKeysContentRecommendations, indices = _indicesContentRecommendations)
            // read loads the live table's columns, foreign keys and indices from the connection in
            // the same TableInfo shape, so the two can be compared with equals.
            val _existingContentRecommendations: TableInfo = read(connection, "content_recommendations")
            // The failure message gives the entity class, the expected schema and the schema
            // found, so a drift between the stored tables and the entities can be seen in the
            // message.
            if (!_infoContentRecommendations.equals(_existingContentRecommendations)) {
                return ValidationResult(false, "content_recommendations(mozilla.components.service.pocket.recommendations.db.ContentRecommendationEntity).\n" + " Expected:\n" + _infoContentRecommendations + "\n" + " Found:\n" + _existingContentRecommendations)
            }
            // sponsored_content is checked the same way, with url as its only primary key column.
            val _columnsSponsoredContent: MutableMap<String, TableInfo.Column> = mutableMapOf()
            _columnsSponsoredContent.put("url", TableInfo.Column(name = "url", type = "TEXT", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsSponsoredContent.put("title", TableInfo.Column(name = "title", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsSponsoredContent.put("clickUrl", TableInfo.Column(name = "clickUrl", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsSponsoredContent.put("impressionUrl", TableInfo.Column(name = "impressionUrl", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsSponsoredContent.put("imageUrl", TableInfo.Column(name = "imageUrl", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsSponsoredContent.put("domain", TableInfo.Column(name = "domain", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsSponsoredContent.put("excerpt", TableInfo.Column(name = "excerpt", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsSponsoredContent.put("sponsor", TableInfo.Column(name = "sponsor", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsSponsoredContent.put("blockKey", TableInfo.Column(name = "blockKey", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsSponsoredContent.put("flightCapCount", TableInfo.Column(name = "flightCapCount", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsSponsoredContent.put("flightCapPeriod", TableInfo.Column(name = "flightCapPeriod", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsSponsoredContent.put("priority", TableInfo.Column(name = "priority", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysSponsoredContent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesSponsoredContent: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoSponsoredContent: TableInfo = TableInfo(name = "sponsored_content", columns = _columnsSponsoredContent, foreignKeys = _foreignKeysSponsoredContent, indices = _indicesSponsoredContent)
            val _existingSponsoredContent: TableInfo = read(connection, "sponsored_content")
            if (!_infoSponsoredContent.equals(_existingSponsoredContent)) {
                return ValidationResult(false, "sponsored_content(mozilla.components.service.pocket.mars.db.SponsoredContentEntity).\n" + " Expected:\n" + _infoSponsoredContent + "\n" + " Found:\n" + _existingSponsoredContent)
            }
            val _columnsSponsoredContentImpressions: MutableMap<String, TableInfo.Column> = mutableMapOf()
            _columnsSponsoredContentImpressions.put("url", TableInfo.Column(name = "url", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            _columnsSponsoredContentImpressions.put("impressionDateInSeconds", TableInfo.Column(name = "impressionDateInSeconds", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            // impressionId is the primary key here, while url is a plain NOT NULL column that
            // refers to sponsored_content.
            _columnsSponsoredContentImpressions.put("impressionId", TableInfo.Column(name = "impressionId", type = "INTEGER", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysSponsoredContentImpressions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            // The expected foreign key has to match the CREATE statement exactly, including
            // CASCADE on delete and NO ACTION on update.
            _foreignKeysSponsoredContentImpressions.add(TableInfo.ForeignKey(referenceTable = "sponsored_content", onDelete = "CASCADE", onUpdate = "NO ACTION", columnNames = listOf("url"), referenceColumnNames = listOf("url")))
            val _indicesSponsoredContentImpressions: MutableSet<TableInfo.Index> = mutableSetOf()
            // Mirrors the CREATE INDEX statement: non-unique, on url, ascending.
            _indicesSponsoredContentImpressions.add(TableInfo.Index(name = "index_sponsored_content_impressions_url", unique = false, columns = listOf("url"), orders = listOf("ASC")))
            val _infoSponsoredContentImpressions: TableInfo = TableInfo(name = "sponsored_content_impressions", columns = _columnsSponsoredContentImpressions, foreignKeys = _foreignKeysSponsoredContentImpressions, indices = _indicesSponsoredContentImpressions)
            val _existingSponsoredContentImpressions: TableInfo = read(connection, "sponsored_content_impressions")
            if (!_infoSponsoredContentImpressions.equals(_existingSponsoredContentImpressions)) {
                return ValidationResult(false, "sponsored_content_impressions(mozilla.components.service.pocket.mars.db.SponsoredContentImpressionEntity).\n" + " Expected:\n" + _infoSponsoredContentImpressions + "\n" + " Found:\n" + _existingSponsoredContentImpressions)
            }
            // Reached only when all three tables matched.
            return ValidationResult(true, null)
        }
    }

    /**
     * No shadow tables or views are mapped, so only the three named tables are watched for
     * changes.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "content_recommendations", "sponsored_content", "sponsored_content_impressions")
    }

    /**
     * Empties the three listed data tables; room_master_table is not among them, so the stored
     * identity hash survives.
     */
    public override fun clearAllTables() {
        super.performClear(false, "content_recommendations",
            "sponsored_content", "sponsored_content_impressions")
    }

    /**
     * Both DAOs map to empty lists, so neither requires a type converter class.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(ContentRecommendationsDao::class, emptyList())
        _typeConvertersMap.put(SponsoredContentsDao::class, emptyList())
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs are declared, so the set is always empty.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns an empty list whatever specs are passed, so no automatic migrations are contributed.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Returns the same lazily built instance on every call.
     */
    public override fun contentRecommendationsDao(): ContentRecommendationsDao =
        contentRecommendationsDaoLazy.value

    public override fun sponsoredContentsDao(): SponsoredContentsDao = sponsoredContentsDaoLazy.value
}
