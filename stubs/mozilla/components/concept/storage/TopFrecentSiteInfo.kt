// Stand-in for the components library's often-visited site record.
package mozilla.components.concept.storage

data class TopFrecentSiteInfo(val url: String, val title: String?)
