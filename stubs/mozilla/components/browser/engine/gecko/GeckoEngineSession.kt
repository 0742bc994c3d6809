// Stand-in for the engine's session: keeps the loaded urls as its history and records
// each visit into the history storage; a load reports the url and loading state,
// a data: page's alert(), confirm(), prompt(), <select>, password field (offering a generated password) or Notification.requestPermission()
// becomes a prompt request whose answer is kept in answers, its autoplay <audio>/<video> is reported,
// and its scripts from the web (third-party to a data: page) are blocked as trackers into blockedTrackers and passed to onTrackerBlocked.
// With JavaScript off in the engine's settings, the page's scripts do nothing (no dialog, no request, no script loaded).
package mozilla.components.browser.engine.gecko

import java.net.URLDecoder
import java.security.SecureRandom
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import mozilla.components.concept.engine.Engine
import mozilla.components.concept.engine.EngineSession
import mozilla.components.concept.engine.HitResult
import mozilla.components.concept.engine.Settings
import mozilla.components.concept.engine.prompt.Choice
import mozilla.components.concept.engine.prompt.PromptRequest
import mozilla.components.concept.storage.HistoryStorage

class GeckoEngineSession(
    private val historyStorage: HistoryStorage? = null,
    private val blockedTrackers: MutableList<Engine.BlockedTracker> = mutableListOf(),
    private val onTrackerBlocked: (Engine.BlockedTracker) -> Unit = {},
    private val settings: Settings = Settings(),
) : EngineSession() {
    val answers: MutableList<Any> = CopyOnWriteArrayList()

    private val history = mutableListOf<String>()
    private var index = -1
    // The page's first <img> source: what a long press on the page hits.
    private var image: String? = null

    override fun loadUrl(url: String) {
        history.subList(index + 1, history.size).clear()
        history.add(url)
        goToHistoryIndex(history.lastIndex)
    }

    override fun reload(flags: LoadUrlFlags) {
        history.getOrNull(index)?.let(::load)
    }

    override fun stopLoading() = notifyObservers { onLoadingStateChange(false) }

    override fun goForward() = goToHistoryIndex(index + 1)

    override fun longPress() = image?.let { HitResult.IMAGE(it) }

    override fun goToHistoryIndex(index: Int) {
        val url = history.getOrNull(index) ?: return
        this.index = index
        notifyObservers { onHistoryIndexChange(index) }
        notifyObservers { onLocationChange(url) }
        historyStorage?.let { runBlocking { it.recordVisit(url, null) } }
        load(url)
    }

    private fun load(url: String) {
        notifyObservers { onLoadingStateChange(true) }
        val page = if (url.startsWith("data:")) {
            URLDecoder.decode(url.substringAfter(',').replace("+", "%2B"), "UTF-8")
        } else {
            ""
        }
        val script = page.takeIf { settings.javascriptEnabled }.orEmpty()
        Regex("""alert\((['"])(.*?)\1\)""").findAll(script).forEach { match ->
            val request = PromptRequest.Alert("", match.groupValues[2]) { answers.add(it) }
            notifyObservers { onPromptRequest(request) }
        }
        Regex("""confirm\((['"])(.*?)\1\)""").findAll(script).forEach { match ->
            val message = match.groupValues[2]
            val request = PromptRequest.Confirm({ answers.add(true) }, { answers.add(false) }, { answers.add(false) }, message = message)
            notifyObservers { onPromptRequest(request) }
        }
        Regex("""prompt\((['"])(.*?)\1(?:\s*,\s*(['"])(.*?)\3)?\)""").findAll(script).forEach { match ->
            val request = PromptRequest.TextPrompt(match.groupValues[2], match.groupValues[4]) { _, text -> answers.add(text) }
            notifyObservers { onPromptRequest(request) }
        }
        Regex("""<select>(.*?)</select>""", RegexOption.DOT_MATCHES_ALL).findAll(page).forEach { select ->
            val choices = Regex("""<option(?: value="([^"]*)")?>([^<]*)</option>""").findAll(select.groupValues[1])
                .map { Choice(it.groupValues[1].ifEmpty { it.groupValues[2] }, it.groupValues[2]) }
                .toList().toTypedArray()
            val request = PromptRequest.SingleChoice(choices) { answers.add(it) }
            notifyObservers { onPromptRequest(request) }
        }
        if (Regex("""<input[^>]* type="password"""").containsMatchIn(page)) {
            val chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789-_.!#$%&*+=?@"
            val random = SecureRandom()
            val password = String(CharArray(16) { chars[random.nextInt(chars.length)] })
            val request = PromptRequest.PasswordGeneratorPrompt(password) { answers.add(it) }
            notifyObservers { onPromptRequest(request) }
        }
        if (Regex("""Notification\.requestPermission\(""").containsMatchIn(script)) {
            val request = PromptRequest.NotificationPermission { answers.add("denied") }
            notifyObservers { onPromptRequest(request) }
        }
        image = Regex("""<img[^>]* src="([^"]+)"""").find(page)?.groupValues?.get(1)
        if (Regex("""<(audio|video)[^>]* autoplay""").containsMatchIn(page)) notifyObservers { onAutoplayMedia() }
        Regex("""<script src="(https?://[^"]+)"""").findAll(script).forEach {
            val tracker = Engine.BlockedTracker(this, it.groupValues[1], System.currentTimeMillis())
            blockedTrackers.add(tracker)
            onTrackerBlocked(tracker)
        }
        notifyObservers { onLoadingStateChange(false) }
    }
}
