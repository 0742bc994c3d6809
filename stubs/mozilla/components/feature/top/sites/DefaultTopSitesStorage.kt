// Stand-in for the components library's top sites storage: pinned sites, then the most visited sites from history.
package mozilla.components.feature.top.sites

import mozilla.components.concept.storage.HistoryStorage

class DefaultTopSitesStorage(private val historyStorage: HistoryStorage) {
    /**
     * Pinned sites live only in this list and are lost with the object, while the library stores
     * them in its pinned-site database.
     */
    private val pinnedSites = mutableListOf<TopSite.Pinned>()

    @Volatile
    var cachedTopSites: List<TopSite> = emptyList()
        private set

    fun addTopSite(title: String, url: String) {
        pinnedSites += TopSite.Pinned(title, url)
        cachedTopSites = pinnedSites + cachedTopSites.filterIsInstance<TopSite.Frecent>()
    }

    suspend fun getTopSites(totalSites: Int): List<TopSite> {
        val pinned = pinnedSites.take(totalSites)
        val frecent = historyStorage.getTopFrecentSites(totalSites)
            .filter { site -> pinned.none { it.url == site.url } }
            .take(totalSites - pinned.size)
            .map { TopSite.Frecent(it.title, it.url) }
        return (pinned + frecent).also { cachedTopSites = it }
    }
}
