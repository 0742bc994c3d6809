// Stand-in for the components library's engine settings: the user agent, whether pages run their scripts, and
// the app's other engine settings by name.
package mozilla.components.concept.engine

class Settings(
    var userAgentString: String? = null,
    var javascriptEnabled: Boolean = true,
    var preferences: Map<String, Boolean> = emptyMap(),
)
