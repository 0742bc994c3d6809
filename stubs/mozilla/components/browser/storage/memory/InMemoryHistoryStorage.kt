// Stand-in for the components library's in-memory history storage: keeps visits for the life of the process.
package mozilla.components.browser.storage.memory

import java.util.concurrent.CopyOnWriteArrayList
import mozilla.components.concept.storage.HistoryStorage
import mozilla.components.concept.storage.TopFrecentSiteInfo
import mozilla.components.concept.storage.VisitInfo

class InMemoryHistoryStorage : HistoryStorage {
    private val visits = CopyOnWriteArrayList<VisitInfo>()

    override suspend fun recordVisit(uri: String, title: String?) {
        visits.add(0, VisitInfo(uri, title, System.currentTimeMillis()))
    }

    /**
     * The library's in-memory storage throws UnsupportedOperationException for pagination; this
     * stub pages through its list instead.
     */
    override suspend fun getVisitsPaginated(offset: Long, count: Long): List<VisitInfo> =
        visits.drop(offset.toInt()).take(count.toInt())

    override suspend fun getTopFrecentSites(numItems: Int) =
        visits.groupBy { it.url }.entries.sortedByDescending { it.value.size }.take(numItems)
            .map { (url, urlVisits) -> TopFrecentSiteInfo(url, urlVisits.first().title) }

    override suspend fun deleteEverything() = visits.clear()
}
