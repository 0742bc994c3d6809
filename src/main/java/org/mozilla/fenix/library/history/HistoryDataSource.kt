package org.mozilla.fenix.library.history

import mozilla.components.concept.storage.VisitInfo

/**
 * The pages of history items the history screen lists.
 */
class HistoryDataSource(private val historyProvider: DefaultPagedHistoryProvider) {
    suspend fun load(offset: Int, loadSize: Int): List<VisitInfo> = historyProvider.getHistory(offset, loadSize)
}
