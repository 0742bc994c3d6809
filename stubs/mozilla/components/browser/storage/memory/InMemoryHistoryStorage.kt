// Stand-in for the components library's in-memory history storage: keeps visits for the process's life.
package mozilla.components.browser.storage.memory

import mozilla.components.concept.storage.HistoryStorage
import mozilla.components.concept.storage.TopFrecentSiteInfo
import mozilla.components.concept.storage.VisitInfo

class InMemoryHistoryStorage : HistoryStorage {
    private val visits = mutableListOf<VisitInfo>()

    override suspend fun recordVisit(uri: String, title: String?) {
        synchronized(visits) { visits.add(VisitInfo(uri, title, System.currentTimeMillis())) }
    }

    override suspend fun getVisitsPaginated(offset: Long, count: Long) = synchronized(visits) {
        visits.asReversed().drop(offset.toInt()).take(count.toInt())
    }

    override suspend fun getTopFrecentSites(numItems: Int) = synchronized(visits) {
        visits.groupBy { it.url }.entries.sortedByDescending { it.value.size }.take(numItems)
            .map { (url, urlVisits) -> TopFrecentSiteInfo(url, urlVisits.last().title) }
    }

    override suspend fun deleteEverything() {
        synchronized(visits) { visits.clear() }
    }
}
