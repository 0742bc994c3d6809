// Stand-in for the components library's bookmark node: one bookmark with its id, address and title.
package mozilla.components.concept.storage

data class BookmarkNode(
    val guid: String,
    val url: String,
    val title: String,
)
