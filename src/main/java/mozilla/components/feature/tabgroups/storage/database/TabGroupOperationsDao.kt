/*
 * Operations interface for the tab group database; it declares no members.
 */
package mozilla.components.feature.tabgroups.storage.database

public interface TabGroupOperationsDao
