/*
 * Maps a possibly null SessionState to a two-element array holding its content's prompt requests
 * and loading flag, with null in both slots when the state is null. classId is fixed at 0, so that
 * branch is the one taken.
 */
package mozilla.components.feature.prompts

import androidx.compose.ui.text.input.PlatformTextInputService
import mozilla.components.browser.state.state.SessionState

/* synthetic class */
class PromptFeatureStart1Lambda0 : Function1<Any?, Any?> {
    private val classId: Byte = 0

    override fun invoke(p1: Any?): Any? {
        when (this.classId.toInt()) {
            0 -> {
                val state = p1 as SessionState?
                return arrayOf(state?.content?.promptRequests, state?.content?.loading)
            }
            else -> return p1 as PlatformTextInputService
        }
    }
}
