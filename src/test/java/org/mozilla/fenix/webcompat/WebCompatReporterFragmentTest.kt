/*
 * Opens the web compat report screen for a URL through HomeActivity's nav controller and reads its
 * Compose UI through the semantics nodes of the window's decor view. marked lists the test tags of
 * the parents of nodes labelled Chosen, which shows the selected reason option. Choosing another
 * reason moves the mark, leaving exactly one marked option.
 */
package org.mozilla.fenix.webcompat

import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.R
import org.mozilla.fenix.compose.click
import org.mozilla.fenix.compose.idleFrames
import org.mozilla.fenix.compose.label
import org.mozilla.fenix.compose.semanticsNodes
import org.mozilla.fenix.compose.tag
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebCompatReporterFragmentTest {
    @Test
    fun `the report screen shows title and URL, and choosing a reason marks it`() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        WebCompatReporterFragment.open(activity.findNavController(R.id.container), "https://example.com/")
        // idleFrames lets composition and layout settle before any nodes are read.
        idleFrames()
        val root = activity.window.decorView
        fun marked() = root.semanticsNodes().filter { it.label == "Chosen" }.map { it.parent?.tag }
        assertTrue(root.semanticsNodes().map { it.label }.containsAll(listOf("Report broken site", "https://example.com/")))
        assertEquals(emptyList<String>(), marked())

        // single throws when the tag matches no node or several nodes.
        root.semanticsNodes().single { it.tag == "broken.site.reason.option-Site is slow" }.click()
        assertEquals(listOf("broken.site.reason.option-Site is slow"), marked())
        root.semanticsNodes().single { it.tag == "broken.site.reason.option-Something else" }.click()
        assertEquals(listOf("broken.site.reason.option-Something else"), marked())
    }
}
