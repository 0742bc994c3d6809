/*
 * Either reads enabled from a VoiceSearchInDisplayMode target, giving false when unset, or returns
 * the files directory of the context held by a session-state file storage.
 */
package org.mozilla.fenix.nimbus

import mozilla.components.browser.session.storage.FileEngineSessionStateStorage

// Shared function object; classId selects which body runs on target.
class VoiceSearchInDisplayModeLambda0 (private val target: Any, private val classId: Byte): () -> Any {
    /**
     * Any classId other than 0 returns that directory.
     */
    override fun invoke(): Any = when (this.classId) {
        (0).toByte() -> {
            (target as VoiceSearchInDisplayMode)._variables.getBool("enabled")
                ?: false
        }
        else -> { (target as FileEngineSessionStateStorage).context.filesDir }
    }
}
