/*
 * Gets a ManifestDao from MarketingDataLambda1 and checks that a stored manifest reads back by its
 * start URL and that an unknown URL reads back as null.
 */
package mozilla.components.feature.pwa.db

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.nimbus.MarketingDataLambda1
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ManifestDatabaseTest {
    @Test
    fun `the lambda's manifest database stores a manifest and reads it back by start url`() = runBlocking {
        // The cast to ManifestDao throws if the lambda returns anything else.
        val dao = MarketingDataLambda1(RuntimeEnvironment.getApplication(), 1).invoke() as ManifestDao
        val manifest = ManifestEntity("https://app.example/", """{"name":"App"}""", 1, 2, 3)
        dao.insertManifest(manifest)
        assertEquals(manifest, dao.getManifest("https://app.example/"))
        assertNull(dao.getManifest("https://other.example/"))
        // The !! fails the test unless a shared ManifestDatabase instance exists by this point; it
        // is closed so it does not stay open after the test.
        ManifestDatabase.instance!!.close()
    }
}
