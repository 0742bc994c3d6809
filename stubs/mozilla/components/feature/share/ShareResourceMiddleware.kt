// Stand-in for the share feature's middleware: fetches a resource a tab asks to share into the cache and offers it to other apps.
package mozilla.components.feature.share

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.ShareResourceAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.content.ShareResourceState
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext

class ShareResourceMiddleware(
    private val context: Context,
    private val scope: CoroutineScope,
) : Middleware<BrowserState, BrowserAction> {
    override fun invoke(
        middlewareContext: MiddlewareContext<BrowserState, BrowserAction>,
        next: (BrowserAction) -> Unit,
        action: BrowserAction,
    ) {
        next(action)
        // Fetches with a plain URLConnection instead of the library's HTTP client. It never
        // dispatches a consume action for the tab's share request, which the library does.
        val resource = (action as? ShareResourceAction.AddShareAction)?.resource as? ShareResourceState.InternetResource ?: return
        scope.launch(Dispatchers.IO) {
            val connection = URL(resource.url).openConnection()
            resource.referrerUrl?.let { connection.setRequestProperty("Referer", it) }
            val file = runCatching {
                File(context.cacheDir, "shared").apply { mkdirs() }.resolve(resource.url.substringAfterLast('/').ifEmpty { "resource" })
                    .also { file -> connection.getInputStream().use { input -> file.outputStream().use { input.copyTo(it) } } }
            }.getOrNull() ?: return@launch
            val send = Intent(Intent.ACTION_SEND)
                .setType(connection.contentType ?: "application/octet-stream")
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "${context.packageName}.share", file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            withContext(Dispatchers.Main) {
                context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
