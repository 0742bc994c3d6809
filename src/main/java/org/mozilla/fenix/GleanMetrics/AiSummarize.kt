package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.TimeUnit
import mozilla.telemetry.glean.private.TimingDistributionMetricType

/**
 * Most events here carry session_id, which lets started, consent_displayed, requested,
 * first_response, completed, feedback and closed from one session be joined; any new event in this
 * flow should use the same key name.
 */
object AiSummarize {
    /**
     * Emitted when the user closes the AI Summarize.
     *
     * Extra keys:
     *   * engine_available: Whether the engine was available.
     *   * model: The backend model that generated the summary.
     *   * session_id: A per-session identifier.
     */
    val closed: EventMetricType<ClosedExtra> by lazy {
        // Takes the same three extras as started, so an open and its matching close can be paired
        // by session_id. With disabled set, recording this event has no effect.
        EventMetricType<ClosedExtra>(
            CommonMetricData(
                category = "ai_summarize",
                name = "closed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = listOf("engine_available", "model", "session_id")
        )
    }

    /**
     * Emitted when the user has completed an 'Ai Summarize' action.
     *
     * Extra keys:
     *   * connection_type: The connection type the user was on while waiting for the summary to be produced.
     *   * content_type: What the result of the Ai Summarize action performed was.
     *   * error_code: If the user received an error, what error code they got.
     *   * error_type: If the user received an error, what error type they got.
     *   * language: What language the input text was in
     *   * length_chars: The length of the input text in characters.
     *   * length_words: The length of the input text in words.
     *   * model: The backend model that generated the summary.
     *   * session_id: A per-session identifier.
     *   * success: Whether or not this "Ai Summarize" operation was successful.
     *   * summarize_duration_ms: How long it took to produce the summary, in milliseconds.
     */
    val completed: EventMetricType<CompletedExtra> by lazy {
        // The keys are listed alphabetically and have to stay in step with the fields of
        // CompletedExtra. The error_code and error_type keys only carry values when the user
        // received an error.
        EventMetricType<CompletedExtra>(
            CommonMetricData(
                category = "ai_summarize",
                name = "completed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = listOf(
                "connection_type",
                "content_type",
                "error_code",
                "error_type",
                "language",
                "length_chars",
                "length_words",
                "model",
                "session_id",
                "success",
                "summarize_duration_ms"
            )
        )
    }

    /**
     * Emitted when the consent dialog for "AI Summarize" is displayed.
     *
     * Extra keys:
     *   * agreed: Whether the user chose to agree or not.
     *   * session_id: A per-session identifier.
     */
    val consentDisplayed: EventMetricType<ConsentDisplayedExtra> by lazy {
        EventMetricType<ConsentDisplayedExtra>(
            CommonMetricData(
                category = "ai_summarize",
                name = "consent_displayed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = listOf("agreed", "session_id")
        )
    }

    /**
     * Emitted when the user submits feedback.
     *
     * Extra keys:
     *   * model: The backend model that generated the summary.
     *   * rating: Whether the user provided thumbs down (false) or thumbs up (true) as feedback.
     *   * session_id: A per-session identifier.
     */
    val feedback: EventMetricType<FeedbackExtra> by lazy {
        EventMetricType<FeedbackExtra>(
            CommonMetricData(
                category = "ai_summarize",
                name = "feedback",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = listOf("model", "rating", "session_id")
        )
    }

    /**
     * Emitted when the first response of the summarizer is received.
     *
     * Extra keys:
     *   * model: The backend model that generated the summary.
     *   * session_id: A per-session identifier.
     */
    val firstResponse: EventMetricType<FirstResponseExtra> by lazy {
        EventMetricType<FirstResponseExtra>(
            CommonMetricData(
                category = "ai_summarize",
                name = "first_response",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = listOf("model", "session_id")
        )
    }

    /**
     * Emitted when the summarization provider is initialized.
     *
     * Extra keys:
     *   * model: The backend model that generates the summary.
     */
    val providerInitialized: EventMetricType<ProviderInitializedExtra> by lazy {
        // This is the only event here without session_id; provider setup is recorded with the
        // model alone.
        EventMetricType<ProviderInitializedExtra>(
            CommonMetricData(
                category = "ai_summarize",
                name = "provider_initialized",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = listOf("model")
        )
    }

    /**
     * Emitted when the user requests a summary.
     *
     * Extra keys:
     *   * length_chars: The length of the input text in characters.
     *   * length_words: The length of the input text in words.
     *   * model: The backend model that generated the summary.
     *   * session_id: A per-session identifier.
     */
    val requested: EventMetricType<RequestedExtra> by lazy {
        EventMetricType<RequestedExtra>(
            CommonMetricData(
                category = "ai_summarize",
                name = "requested",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = listOf("length_chars", "length_words", "model", "session_id")
        )
    }

    /**
     * Emitted when the user opens the AI Summarize.
     *
     * Extra keys:
     *   * engine_available: Whether the engine was available.
     *   * model: The backend model that generated the summary.
     *   * session_id: A per-session identifier.
     */
    val started: EventMetricType<StartedExtra> by lazy {
        EventMetricType<StartedExtra>(
            CommonMetricData(
                category = "ai_summarize",
                name = "started",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            allowedExtraKeys = listOf("engine_available", "model", "session_id")
        )
    }

    /**
     * Summarization duration in milliseconds.
     */
    val duration: TimingDistributionMetricType by lazy {
        // Samples are in milliseconds. As a timing distribution in the metrics ping, this
        // aggregates many durations, whereas summarize_duration_ms on completed carries a single
        // value per event.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "ai_summarize",
                name = "duration",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }

    data class ClosedExtra(
        val engineAvailable: Boolean,
        val model: String,
        val sessionId: String,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf(
            "engine_available" to engineAvailable.toString(),
            "model" to model,
            "session_id" to sessionId,
        )
    }

    data class CompletedExtra(
        val connectionType: String,
        val contentType: String,
        val errorCode: String,
        val errorType: String,
        val language: String,
        val lengthChars: Int,
        val lengthWords: Int,
        val model: String,
        val sessionId: String,
        val success: Boolean,
        val summarizeDurationMs: Int,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf(
            "connection_type" to connectionType,
            "content_type" to contentType,
            "error_code" to errorCode,
            "error_type" to errorType,
            "language" to language,
            "length_chars" to lengthChars.toString(),
            "length_words" to lengthWords.toString(),
            "model" to model,
            "session_id" to sessionId,
            "success" to success.toString(),
            "summarize_duration_ms" to summarizeDurationMs.toString(),
        )
    }

    data class ConsentDisplayedExtra(val agreed: Boolean, val sessionId: String) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("agreed" to agreed.toString(), "session_id" to sessionId)
    }

    data class FeedbackExtra(
        val model: String,
        val rating: Boolean,
        val sessionId: String,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("model" to model, "rating" to rating.toString(), "session_id" to sessionId)
    }

    data class FirstResponseExtra(val model: String, val sessionId: String) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("model" to model, "session_id" to sessionId)
    }

    data class ProviderInitializedExtra(val model: String) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf("model" to model)
    }

    data class RequestedExtra(
        val lengthChars: Int,
        val lengthWords: Int,
        val model: String,
        val sessionId: String,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf(
            "length_chars" to lengthChars.toString(),
            "length_words" to lengthWords.toString(),
            "model" to model,
            "session_id" to sessionId,
        )
    }

    data class StartedExtra(
        val engineAvailable: Boolean,
        val model: String,
        val sessionId: String,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf(
            "engine_available" to engineAvailable.toString(),
            "model" to model,
            "session_id" to sessionId,
        )
    }
}
