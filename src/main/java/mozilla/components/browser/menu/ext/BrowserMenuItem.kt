package mozilla.components.browser.menu.ext

import mozilla.components.browser.menu.BrowserMenuHighlight
import mozilla.components.browser.menu.BrowserMenuItem
import mozilla.components.browser.menu.HighlightableMenuItem

/**
 * The items that are visible now.
 */
@Suppress("UNCHECKED_CAST")
fun List<BrowserMenuItem>.getVisible(): List<BrowserMenuItem> =
    filter(`BrowserMenuItemKt$$ExternalSyntheticLambda0`(0) as (BrowserMenuItem) -> Boolean)

/**
 * The highlight of the first highlighted item whose highlight also marks the button that opens the menu.
 */
@Suppress("UNCHECKED_CAST")
fun List<BrowserMenuItem>.getHighlight(): BrowserMenuHighlight? = asSequence()
    .mapNotNull(`BrowserMenuItemKt$$ExternalSyntheticLambda1`(0) as (BrowserMenuItem) -> HighlightableMenuItem?)
    .filter(`BrowserMenuItemKt$$ExternalSyntheticLambda2`(0) as (HighlightableMenuItem) -> Boolean)
    .map(`BrowserMenuItemKt$$ExternalSyntheticLambda3`() as (HighlightableMenuItem) -> BrowserMenuHighlight)
    .firstOrNull(`BrowserMenuItemKt$$ExternalSyntheticLambda4`(0) as (BrowserMenuHighlight) -> Boolean)
