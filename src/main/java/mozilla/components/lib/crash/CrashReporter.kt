package mozilla.components.lib.crash

import android.content.Context
import androidx.room.Room
import mozilla.components.lib.crash.db.CrashDatabase
import mozilla.components.lib.crash.db.CrashEntity
import mozilla.components.lib.crash.db.CrashType
import java.util.UUID

/**
 * The app's crash reporter: stores uncaught crashes in the crash database, then hands them on to
 * the handler that was in place before [install].
 */
class CrashReporter(private val context: Context) : Thread.UncaughtExceptionHandler {
    internal val database: CrashDatabase by lazy {
        // The crash may happen on the main thread, where the store has to be written right away.
        Room.databaseBuilder(context, CrashDatabase::class.java, "crashes.db").allowMainThreadQueries().build()
    }

    private var previous: Thread.UncaughtExceptionHandler? = null

    fun install() {
        previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            database.crashDao().insertCrash(
                CrashEntity(
                    crashType = CrashType.UNCAUGHT,
                    uuid = UUID.randomUUID().toString(),
                    runtimeTags = emptyMap(),
                    breadcrumbs = null,
                    createdAt = System.currentTimeMillis(),
                    stacktrace = throwable.stackTraceToString(),
                    throwableData = null,
                    minidumpPath = null,
                    processVisibility = null,
                    processType = null,
                    extrasPath = null,
                    remoteType = null,
                ),
            )
        } finally {
            previous?.uncaughtException(thread, throwable)
        }
    }
}
