/*
 * Renders one IconListItem in a ComposeView set as the activity's content. Through the merged
 * semantics tree, it checks that clicking the node with the Button role leaves the row's onClick
 * unfired, while clicking the row node fires it once.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.compose.click
import org.mozilla.fenix.compose.idleFrames
import org.mozilla.fenix.compose.label
import org.mozilla.fenix.compose.semanticsNodes
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListItemTest {
    @Test
    fun `the delete button of a list item takes its own click, the row the rest`() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var rowClicks = 0
        val view = ComposeView(activity).apply {
            setContent {
                IconListItem("Item", onClick = { rowClicks++ }, afterListAction = RowScopeComposableSingletonsListItemKtLambda4)
            }
        }
        activity.setContentView(view)
        idleFrames()
        // Merged semantics put the row's text on one node, so that node can be found by its label.
        val nodes = view.semanticsNodes(merged = true)
        val row = nodes.single { it.label == "Item" }
        // The button is found as the only node with the Button role; single fails the test if
        // there are none or several.
        val deleteButton = nodes.single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }

        deleteButton.click()
        assertEquals(0, rowClicks)
        row.click()
        assertEquals(1, rowClicks)
    }
}
