// Stand-in for the downloads feature's use cases: removes what the app has downloaded (the files of its downloads folder).
package mozilla.components.feature.downloads

import android.content.Context
import android.os.Environment

class DownloadsUseCases(context: Context) {
    val removeAllDownloads = RemoveAllDownloadsUseCase(context)

    class RemoveAllDownloadsUseCase(private val context: Context) {
        operator fun invoke() {
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
