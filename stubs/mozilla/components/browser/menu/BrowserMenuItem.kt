// Stand-in for the components library's browser menu item: knows whether it is visible now.
package mozilla.components.browser.menu

interface BrowserMenuItem {
    val visible: () -> Boolean
}
