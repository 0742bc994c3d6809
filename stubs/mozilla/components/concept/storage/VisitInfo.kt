// Stand-in for the components library's visit record: a page and when it was visited.
package mozilla.components.concept.storage

data class VisitInfo(val url: String, val title: String?, val visitTime: Long)
