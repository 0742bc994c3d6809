// Stand-in for the summarize feature's language model, which these machines lack: it reads the text of a simple
// data: page (its markup, scripts and styles removed) and keeps its first sentences as the summary.
package mozilla.components.feature.summarize

import java.net.URLDecoder

class PageSummarizer(private val maxSentences: Int = 3) {
    /**
     * The summary of the page at [url], or null when the page has no text to summarize (or is not a data: page).
     */
    fun summarize(url: String): String? {
        if (!url.startsWith("data:")) return null
        val page = URLDecoder.decode(url.substringAfter(',', "").replace("+", "%2B"), "UTF-8")
        val text = page
            .replace(Regex("(?is)<(script|style)\\b.*?</\\1\\s*>"), " ")
            .replace(Regex("(?i)<br\\s*/?>|</(p|div|h[1-6]|li|title|tr)\\s*>"), "\n")
            .replace(Regex("<[^>]*>"), " ")
        val sentences = text.split(Regex("(?<=[.!?])\\s+|\\n"))
            .map { it.replace(Regex("\\s+"), " ").trim() }
            .filter { it.isNotEmpty() }
        return sentences.take(maxSentences).joinToString(" ").ifEmpty { null }
    }
}
