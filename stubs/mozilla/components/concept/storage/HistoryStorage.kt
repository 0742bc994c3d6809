// Stand-in for the components library's history storage concept: the pages the user visited.
package mozilla.components.concept.storage

interface HistoryStorage {
    suspend fun recordVisit(uri: String, title: String?)

    /** Visits, newest first. */
    suspend fun getVisitsPaginated(offset: Long, count: Long): List<VisitInfo>

    suspend fun getTopFrecentSites(numItems: Int): List<TopFrecentSiteInfo>

    suspend fun deleteEverything()
}
