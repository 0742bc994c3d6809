/*
 * Starts HomeActivity through its full Robolectric lifecycle and checks that components exist,
 * that the navigation host in container starts at homeFragment, and that the menu button is
 * present.
 */
package org.mozilla.fenix

import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.ext.components
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Test
    fun `app starts at the home screen with its components`() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertNotNull(activity.components)
        assertEquals(R.id.homeFragment, activity.findNavController(R.id.container).currentDestination?.id)
        assertNotNull(activity.findViewById(R.id.menuButton))
    }
}
