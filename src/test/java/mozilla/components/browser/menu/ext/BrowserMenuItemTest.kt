/*
 * Tests the getVisible and getHighlight list extensions with stub items whose visible and
 * isHighlighted lambdas return values fixed at construction.
 */
package mozilla.components.browser.menu.ext

import mozilla.components.browser.menu.BrowserMenuHighlight
import mozilla.components.browser.menu.BrowserMenuItem
import mozilla.components.browser.menu.HighlightableMenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class BrowserMenuItemTest {
    private class Item(shown: Boolean) : BrowserMenuItem {
        override val visible = { shown }
    }

    private class Highlightable(
        override val highlight: BrowserMenuHighlight,
        highlighted: Boolean,
    ) : HighlightableMenuItem {
        override val visible = { true }
        override val isHighlighted = { highlighted }
    }

    @Test
    fun `only visible items are kept and the highlight comes from a highlighted item that propagates`() {
        val shown = Item(true)
        assertEquals(listOf(shown), listOf(shown, Item(false)).getVisible())

        val propagating = BrowserMenuHighlight(canPropagate = true)
        // Of the three highlightable items, only the last one is both highlighted and allowed to
        // propagate. The second propagates but is not highlighted, and the third is highlighted
        // but cannot propagate.
        val items = listOf(
            shown,
            Highlightable(BrowserMenuHighlight(canPropagate = true), highlighted = false),
            Highlightable(BrowserMenuHighlight(canPropagate = false), highlighted = true),
            Highlightable(propagating, highlighted = true),
        )
        // assertSame requires the very same highlight object to be returned, not an equal copy.
        assertSame(propagating, items.getHighlight())
        // Without the last item, no item is both highlighted and propagating, so the result is
        // null.
        assertEquals(null, items.take(3).getHighlight())
    }
}
