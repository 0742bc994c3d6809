// Stand-in for the components library's engine settings.
package mozilla.components.concept.engine

class Settings(var userAgentString: String? = null)
