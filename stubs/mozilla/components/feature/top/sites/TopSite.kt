// Stand-in for the components library's top site: a shortcut the user pinned, or a site often visited.
package mozilla.components.feature.top.sites

sealed interface TopSite {
    val title: String?
    val url: String

    data class Pinned(override val title: String?, override val url: String) : TopSite
    data class Frecent(override val title: String?, override val url: String) : TopSite
}
