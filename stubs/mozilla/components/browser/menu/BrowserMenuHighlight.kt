// Stand-in for the components library's menu highlight: whether it also marks the button that opens the menu.
package mozilla.components.browser.menu

open class BrowserMenuHighlight(val canPropagate: Boolean)
