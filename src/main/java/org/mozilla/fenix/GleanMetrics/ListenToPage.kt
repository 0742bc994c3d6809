/*
 * Declares every metric of the listen_to_page category as a Glean metric inside one object, each
 * built on first use except the sub-metric that backs the labeled counter. Events are sent in the
 * events ping and take typed extras from the nested data classes, which flatten their fields into
 * string maps keyed by the names the matching event lists. Distributions, the labeled counter and
 * the string metric are sent in the metrics ping. All of them are created with disabled set and
 * with ping lifetime, so Glean records nothing from them while that flag stays set, and a value
 * that is recorded lasts only until the ping that carries it is sent.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.CustomDistributionMetricType
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.HistogramType
import mozilla.telemetry.glean.private.LabeledMetricType
import mozilla.telemetry.glean.private.NoExtraKeys
import mozilla.telemetry.glean.private.StringMetricType
import mozilla.telemetry.glean.private.TimeUnit
import mozilla.telemetry.glean.private.TimingDistributionMetricType

/**
 * As a Kotlin object this exists once per process, and each lazy delegate below uses Kotlin's
 * default synchronized mode, so threads that read a metric for the first time at the same moment
 * still share a single instance.
 */
object ListenToPage {
    /**
     * The NoExtraKeys type and the empty allowed-key list go together: this event is recorded with
     * no extras at all.
     */
    val audioRanOut by lazy {
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "listen_to_page",
                name = "audio_ran_out",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    /**
     * 100 exponential buckets between 1000 and 500000000 make each bucket edge roughly (500000000
     * / 1000)^(1/99) ≈ 1.14 times the one before it. Small samples are therefore bucketed finely
     * and large ones coarsely, while samples outside the range fall into the lowest or highest
     * bucket.
     */
    val chunkAudioSize by lazy {
        CustomDistributionMetricType(
            CommonMetricData(
                category = "listen_to_page",
                name = "chunk_audio_size",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            rangeMin = 1000,
            rangeMax = 500000000,
            bucketCount = 100,
            histogramType = HistogramType.EXPONENTIAL
        )
    }
    /**
     * Samples passed in as raw numbers are read in the millisecond unit given here. Timings taken
     * through the metric's own start and stop calls measure the elapsed time themselves.
     */
    val chunkGapDuration by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "listen_to_page",
                name = "chunk_gap_duration",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }
    /**
     * Built with the same millisecond timing-distribution setup as chunkGapDuration. Only the name
     * differs, so results from the two can be compared sample for sample.
     */
    val chunkSynthesisDuration by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "listen_to_page",
                name = "chunk_synthesis_duration",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }
    /**
     * The allowed keys here must stay in step with the keys that ContentReadyExtra.toExtraRecord
     * writes, so a key renamed on only one side no longer pairs with the other.
     */
    val contentReady by lazy {
        EventMetricType<ContentReadyExtra>(
            CommonMetricData(
                category = "listen_to_page",
                name = "content_ready",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("language", "language_source")
        )
    }
    /**
     * An event with no extras, like audioRanOut, so it carries nothing beyond the fact that it
     * happened and when.
     */
    val contentUnavailable by lazy {
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "listen_to_page",
                name = "content_unavailable",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    /**
     * A millisecond timing distribution sent in the metrics ping, so each ping holds the
     * distribution of samples gathered since the previous one rather than individual timings.
     */
    val extractionDuration by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "listen_to_page",
                name = "extraction_duration",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }
    /**
     * The one allowed key, language_code, is the key that NoOfflineVoiceExtra writes from its
     * languageCode field.
     */
    val noOfflineVoice by lazy {
        EventMetricType<NoOfflineVoiceExtra>(
            CommonMetricData(
                category = "listen_to_page",
                name = "no_offline_voice",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("language_code")
        )
    }
    /**
     * The range and buckets match chunkAudioSize exactly, so the two distributions line up bucket
     * for bucket and can be compared directly.
     */
    val openingChunkAudioSize by lazy {
        CustomDistributionMetricType(
            CommonMetricData(
                category = "listen_to_page",
                name = "opening_chunk_audio_size",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            rangeMin = 1000,
            rangeMax = 500000000,
            bucketCount = 100,
            histogramType = HistogramType.EXPONENTIAL
        )
    }
    /**
     * Millisecond timing distribution, set up the same way as chunkSynthesisDuration.
     */
    val openingSynthesisDuration by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "listen_to_page",
                name = "opening_synthesis_duration",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }
    /**
     * An event with no extras.
     */
    val pausePressed by lazy {
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "listen_to_page",
                name = "pause_pressed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    /**
     * The three keys listed match PlayPressedExtra, where resumed is a Boolean turned into the
     * text "true" or "false".
     */
    val playPressed by lazy {
        EventMetricType<PlayPressedExtra>(
            CommonMetricData(
                category = "listen_to_page",
                name = "play_pressed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("resumed", "speed", "voice_id")
        )
    }
    /**
     * Five allowed keys, filled by PlaybackEndedExtra. Two of them, at_document_end and
     * playback_duration_sec, come from non-string fields and are turned into text before
     * recording.
     */
    val playbackEnded by lazy {
        EventMetricType<PlaybackEndedExtra>(
            CommonMetricData(
                category = "listen_to_page",
                name = "playback_ended",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("at_document_end", "avg_throttle_level", "playback_duration_sec", "speed", "voice_id")
        )
    }
    /**
     * Both keys, reason and voice_id, are free-form strings taken from PlaybackFailedExtra without
     * any conversion.
     */
    val playbackFailed by lazy {
        EventMetricType<PlaybackFailedExtra>(
            CommonMetricData(
                category = "listen_to_page",
                name = "playback_failed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("reason", "voice_id")
        )
    }
    /**
     * A timing distribution in milliseconds, sent in the metrics ping.
     */
    val playbackStartDuration by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "listen_to_page",
                name = "playback_start_duration",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }
    /**
     * is_first_in_session is recorded as the text of PlaybackStartedExtra's Boolean field.
     */
    val playbackStarted by lazy {
        EventMetricType<PlaybackStartedExtra>(
            CommonMetricData(
                category = "listen_to_page",
                name = "playback_started",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("is_first_in_session", "speed", "voice_id")
        )
    }
    /**
     * Timing distribution in milliseconds, set up like the others in this object.
     */
    val preparationDuration by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "listen_to_page",
                name = "preparation_duration",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }
    /**
     * The source and voice_id extras both come unchanged from RequestedExtra.
     */
    val requested by lazy {
        EventMetricType<RequestedExtra>(
            CommonMetricData(
                category = "listen_to_page",
                name = "requested",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("source", "voice_id")
        )
    }
    /**
     * This distribution collects seek timings in aggregate. seekLatencyQueued below carries a
     * single latency value, along with direction and voice, on each event.
     */
    val seekLatency by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "listen_to_page",
                name = "seek_latency",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }
    /**
     * latency_ms reaches this event as the text of an Int. For example,
     * SeekLatencyQueuedExtra("back", 250, id) records "250" under latency_ms.
     */
    val seekLatencyQueued by lazy {
        EventMetricType<SeekLatencyQueuedExtra>(
            CommonMetricData(
                category = "listen_to_page",
                name = "seek_latency_queued",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("direction", "latency_ms", "voice_id")
        )
    }
    /**
     * A single allowed extra key, direction.
     */
    val seekPerformed by lazy {
        EventMetricType<SeekPerformedExtra>(
            CommonMetricData(
                category = "listen_to_page",
                name = "seek_performed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("direction")
        )
    }

    // Sub-metric shared by every label of sessionMaxThermalStatus.
    val sessionMaxThermalStatusLabel = CounterMetricType(
        CommonMetricData(
            category = "listen_to_page",
            name = "session_max_thermal_status",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = true
        )
    )

    /**
     * labels = null leaves the set of labels open, so the label is chosen by the caller at record
     * time. Each label's counter is built from sessionMaxThermalStatusLabel, which is declared
     * eagerly above so that it exists before this lazy block reads it.
     */
    val sessionMaxThermalStatus by lazy {
        LabeledMetricType<CounterMetricType>(
            category = "listen_to_page",
            name = "session_max_thermal_status",
            labels = null,
            lifetime = Lifetime.PING,
            disabled = true,
            sendInPings = listOf("metrics"),
            subMetric = sessionMaxThermalStatusLabel
        )
    }
    /**
     * An event with no extras.
     */
    val skipBackPressed by lazy {
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "listen_to_page",
                name = "skip_back_pressed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    /**
     * An event with no extras, the counterpart of skipBackPressed.
     */
    val skipForwardPressed by lazy {
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "listen_to_page",
                name = "skip_forward_pressed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    /**
     * An event with no extras.
     */
    val speedListDismissed by lazy {
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "listen_to_page",
                name = "speed_list_dismissed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    /**
     * An event with no extras, paired in naming with speedListDismissed.
     */
    val speedListOpened by lazy {
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "listen_to_page",
                name = "speed_list_opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    /**
     * speed is recorded exactly as the string passed to SpeedSelectedExtra, with no parsing or
     * formatting.
     */
    val speedSelected by lazy {
        EventMetricType<SpeedSelectedExtra>(
            CommonMetricData(
                category = "listen_to_page",
                name = "speed_selected",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("speed")
        )
    }
    /**
     * was_playing holds the Boolean from StoppedExtra, turned into text.
     */
    val stopped by lazy {
        EventMetricType<StoppedExtra>(
            CommonMetricData(
                category = "listen_to_page",
                name = "stopped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("was_playing")
        )
    }
    /**
     * An event with no extras.
     */
    val synthesisFailed by lazy {
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "listen_to_page",
                name = "synthesis_failed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    /**
     * Records thermal_status and voice_id as given by ThermalThrottlingEnteredExtra. The thermal
     * level is also tracked per label through sessionMaxThermalStatus.
     */
    val thermalThrottlingEntered by lazy {
        EventMetricType<ThermalThrottlingEnteredExtra>(
            CommonMetricData(
                category = "listen_to_page",
                name = "thermal_throttling_entered",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("thermal_status", "voice_id")
        )
    }
    /**
     * A millisecond timing distribution sent in the metrics ping.
     */
    val timeToFirstAudio by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "listen_to_page",
                name = "time_to_first_audio",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }
    /**
     * A single string value per ping. Setting it again replaces the previous value rather than
     * adding to it, and ping lifetime clears it once the metrics ping has been sent.
     */
    val ttsEngine by lazy {
        StringMetricType(
            CommonMetricData(
                category = "listen_to_page",
                name = "tts_engine",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = true
            )
        )
    }
    /**
     * An event with no extras.
     */
    val voiceListDismissed by lazy {
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "listen_to_page",
                name = "voice_list_dismissed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    /**
     * An event with no extras, paired in naming with voiceListDismissed.
     */
    val voiceListOpened by lazy {
        EventMetricType<NoExtraKeys>(
            CommonMetricData(
                category = "listen_to_page",
                name = "voice_list_opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            emptyList()
        )
    }
    /**
     * is_default is a Boolean turned into text by VoiceSelectedExtra; source is recorded as given.
     */
    val voiceSelected by lazy {
        EventMetricType<VoiceSelectedExtra>(
            CommonMetricData(
                category = "listen_to_page",
                name = "voice_selected",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("is_default", "source")
        )
    }

    /**
     * Turns the camelCase property names into the snake_case keys that contentReady lists. For
     * example, ContentReadyExtra("en", "page") becomes {language=en, language_source=page}.
     */
    data class ContentReadyExtra(val language: String, val languageSource: String) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("language" to language, "language_source" to languageSource)
    }

    /**
     * Produces a one-entry map whose key matches the only extra allowed by noOfflineVoice.
     */
    data class NoOfflineVoiceExtra(val languageCode: String) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf("language_code" to languageCode)
    }

    /**
     * Extras for playPressed. The Boolean field is written out through toString, and the two
     * strings go into the map unchanged.
     */
    data class PlayPressedExtra(
        val resumed: Boolean,
        val speed: String,
        val voiceId: String,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("resumed" to resumed.toString(), "speed" to speed, "voice_id" to voiceId)
    }

    /**
     * Extras for playbackEnded. For example, atDocumentEnd = false and playbackDurationSec = 42
     * produce "false" and "42", while avgThrottleLevel, speed and voiceId are stored unchanged.
     */
    data class PlaybackEndedExtra(
        val atDocumentEnd: Boolean,
        val avgThrottleLevel: String,
        val playbackDurationSec: Int,
        val speed: String,
        val voiceId: String,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf(
            "at_document_end" to atDocumentEnd.toString(),
            "avg_throttle_level" to avgThrottleLevel,
            "playback_duration_sec" to playbackDurationSec.toString(),
            "speed" to speed,
            "voice_id" to voiceId,
        )
    }

    /**
     * Extras for playbackFailed. Both fields go into the map without any conversion.
     */
    data class PlaybackFailedExtra(val reason: String, val voiceId: String) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("reason" to reason, "voice_id" to voiceId)
    }

    /**
     * Extras for playbackStarted. For example, isFirstInSession = true is stored as "true" under
     * is_first_in_session.
     */
    data class PlaybackStartedExtra(
        val isFirstInSession: Boolean,
        val speed: String,
        val voiceId: String,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf(
            "is_first_in_session" to isFirstInSession.toString(),
            "speed" to speed,
            "voice_id" to voiceId,
        )
    }

    /**
     * Extras for requested. The map keys match that event's allowed list one for one.
     */
    data class RequestedExtra(val source: String, val voiceId: String) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("source" to source, "voice_id" to voiceId)
    }

    /**
     * Extras for seekLatencyQueued. Only latencyMs needs converting, so a negative or very large
     * Int is simply recorded as its decimal text.
     */
    data class SeekLatencyQueuedExtra(
        val direction: String,
        val latencyMs: Int,
        val voiceId: String,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf(
            "direction" to direction,
            "latency_ms" to latencyMs.toString(),
            "voice_id" to voiceId,
        )
    }

    /**
     * Extras for seekPerformed, holding one key with the direction string unchanged.
     */
    data class SeekPerformedExtra(val direction: String) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf("direction" to direction)
    }

    /**
     * Extras for speedSelected. The speed string is passed through without being checked.
     */
    data class SpeedSelectedExtra(val speed: String) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mapOf("speed" to speed)
    }

    /**
     * Extras for stopped. The Boolean becomes "true" or "false" under was_playing.
     */
    data class StoppedExtra(val wasPlaying: Boolean) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("was_playing" to wasPlaying.toString())
    }

    /**
     * Extras for thermalThrottlingEntered. The map keys match that event's allowed list.
     */
    data class ThermalThrottlingEnteredExtra(
        val thermalStatus: String,
        val voiceId: String,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("thermal_status" to thermalStatus, "voice_id" to voiceId)
    }

    /**
     * Extras for voiceSelected. For example, VoiceSelectedExtra(true, "menu") becomes
     * {is_default=true, source=menu}.
     */
    data class VoiceSelectedExtra(val isDefault: Boolean, val source: String) : EventExtras {
        override fun toExtraRecord(): Map<String, String> =
            mapOf("is_default" to isDefault.toString(), "source" to source)
    }
}
