// Stand-in for the components library's history storage interface: visits, recorded and read back.
package mozilla.components.concept.storage

interface HistoryStorage {
    suspend fun recordVisit(uri: String, title: String?)

    suspend fun getVisitsPaginated(offset: Long, count: Long): List<VisitInfo>

    suspend fun getTopFrecentSites(numItems: Int): List<TopFrecentSiteInfo>

    suspend fun deleteEverything()
}
