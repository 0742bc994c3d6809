// Stand-in for the components library's highlightable menu item: a menu item with a highlight it may show.
package mozilla.components.browser.menu

interface HighlightableMenuItem : BrowserMenuItem {
    val highlight: BrowserMenuHighlight
    val isHighlighted: () -> Boolean
}
