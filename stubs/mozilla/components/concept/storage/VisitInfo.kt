// Stand-in for the components library's visit record: one visit of a page.
package mozilla.components.concept.storage

data class VisitInfo(val url: String, val title: String?, val visitTime: Long)
