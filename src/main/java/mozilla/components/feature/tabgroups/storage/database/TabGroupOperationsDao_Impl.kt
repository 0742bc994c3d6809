/*
 * Implementation of TabGroupOperationsDao bound to its concrete database; it adds no members.
 */
package mozilla.components.feature.tabgroups.storage.database

public class TabGroupOperationsDao_Impl(
    private val database: TabGroupDatabase_Impl,
) : TabGroupOperationsDao
