// Stand-in for the components library's engine settings: the user agent and whether pages run their scripts.
package mozilla.components.concept.engine

class Settings(
    var userAgentString: String? = null,
    var javascriptEnabled: Boolean = true,
)
