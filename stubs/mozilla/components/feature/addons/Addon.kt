// Stand-in for the add-ons feature's add-on: an installed or recommended web extension by id and name.
package mozilla.components.feature.addons

data class Addon(val id: String, val name: String)
