package org.mozilla.fenix.library.history

import mozilla.components.concept.storage.HistoryStorage
import mozilla.components.concept.storage.VisitInfo

/**
 * Reads the history one page at a time, newest visits first.
 */
class DefaultPagedHistoryProvider(private val historyStorage: HistoryStorage) {
    suspend fun getHistory(offset: Int, numberOfItems: Int): List<VisitInfo> =
        historyStorage.getVisitsPaginated(offset.toLong(), numberOfItems.toLong())
}
