// Stand-in for the session storage: keeps each engine session's state in a file under the app's files folder.
package mozilla.components.browser.session.storage

import android.content.Context
import java.io.File
import org.mozilla.fenix.nimbus.VoiceSearchInDisplayModeLambda0

class FileEngineSessionStateStorage(val context: Context) {
    private val folder by lazy { File(VoiceSearchInDisplayModeLambda0(this, 1).invoke() as File, "session_state") }

    fun write(uuid: String, state: String) = File(folder.apply { mkdirs() }, uuid).writeText(state)

    fun read(uuid: String): String? = File(folder, uuid).takeIf { it.exists() }?.readText()
}
