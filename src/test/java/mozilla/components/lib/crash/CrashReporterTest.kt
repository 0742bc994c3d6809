/*
 * Checks that the app's crash reporter is the default uncaught exception handler, and that once
 * installed over another handler, it stores an uncaught throwable as an UNCAUGHT crash and passes
 * that same throwable on to the other handler.
 */
package mozilla.components.lib.crash

import mozilla.components.lib.crash.db.CrashType
import mozilla.components.lib.crash.db.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.BrowserApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrashReporterTest {
    @Test
    fun `the app stores uncaught crashes and hands them to the previous handler`() {
        val reporter = (RuntimeEnvironment.getApplication() as BrowserApplication).components.analytics.crashReporter
        assertSame(reporter, Thread.getDefaultUncaughtExceptionHandler())

        val handed = mutableListOf<Throwable>()
        // A recording handler is set first so that install finds it as the handler already in
        // place.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handed += e }
        reporter.install()
        val boom = RuntimeException("boom")
        // The handler is called directly instead of throwing, so the test thread keeps running.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), boom)

        assertEquals(listOf(boom), handed)
        // await polls the LiveData until a crash is listed, because the write can finish after the
        // call returns.
        val crash = reporter.database.crashDao().getCrashesWithReports().await { it.isNotEmpty() }.single().crash
        assertEquals(CrashType.UNCAUGHT, crash.crashType)
        assertTrue(crash.stacktrace.contains("boom"))
    }
}
