/*
 * Declares the "vpn" category's event metrics as lazily built Glean EventMetricType properties on
 * a singleton object. On first read, each property builds its metric from three things: a
 * CommonMetricData (category "vpn", a snake_case name, ping lifetime and the "events" ping), the
 * NoExtras type argument, and a list of allowed extra keys. Every metric here sets disabled =
 * true, so Glean ignores record calls on it. Callers reach a metric through the object and record
 * on it; the only state the object keeps is each property's cached instance.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Event metrics of the "vpn" category, all sent in the "events" ping.
 */
object Vpn {
    /**
     * The lazy delegate builds the metric on first read and returns that same instance afterwards;
     * in its default mode, the first build is synchronized across threads.
     */
    val bandwidthLimitError by lazy {
        // The empty list after CommonMetricData is the allowed extra keys, so this event carries
        // no extras.
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "bandwidth_limit_error",
                sendInPings = listOf("events"),
            ),
            listOf(),
        )
    }

    /**
     * Category and name together identify the metric, here "vpn.entitled_account_unauthenticated".
     * Names must stay unique within the category, or two properties would report under one
     * identifier.
     */
    val entitledAccountUnauthenticated by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "entitled_account_unauthenticated",
                sendInPings = listOf("events"),
            ),
            listOf(),
        )
    }

    /**
     * As with every metric in this object, disabled = true means Glean drops record calls on this
     * event while the flag stays set.
     */
    val errorEncountered by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "error_encountered",
                sendInPings = listOf("events"),
            ),
            listOf(),
        )
    }

    /**
     * Lifetime.PING keeps recorded events only until the "events" ping is assembled and sent;
     * after that they are cleared.
     */
    val fxAccountFlowCompleted by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "fx_account_flow_completed",
                sendInPings = listOf("events"),
            ),
            listOf(),
        )
    }

    /**
     * sendInPings names the ping that carries the event. Listing a second ping name would send
     * each recorded event in both pings.
     */
    val fxAuthorizationFlowCompleted by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "fx_authorization_flow_completed",
                sendInPings = listOf("events"),
            ),
            listOf(),
        )
    }

    /**
     * "entrypoint" is the only extra key this event permits. The four onboarding events and
     * settingsPageTapped use the same key.
     */
    val getStartedTapped by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "get_started_tapped",
                sendInPings = listOf("events"),
            ),
            listOf("entrypoint"),
        )
    }

    /**
     * No extra keys are allowed, so this event records only that a location change happened, not
     * which location.
     */
    val locationChanged by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "location_changed",
                sendInPings = listOf("events"),
            ),
            listOf(),
        )
    }

    /**
     * This event is paired with locationChanged, and both allow no extras.
     */
    val locationReset by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "location_reset",
                sendInPings = listOf("events"),
            ),
            listOf(),
        )
    }

    /**
     * The event has the same shape as the other tap events without extras: disabled, ping
     * lifetime, "events" ping.
     */
    val locationSelectorTapped by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "location_selector_tapped",
                sendInPings = listOf("events"),
            ),
            listOf(),
        )
    }

    /**
     * "error_code" is the only permitted extra, so failure details travel under that one key.
     */
    val locationSwitchError by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "location_switch_error",
                sendInPings = listOf("events"),
            ),
            listOf("error_code"),
        )
    }

    /**
     * Uses the same "error_code" extra key as locationSwitchError, so both location failure events
     * describe errors the same way.
     */
    val locationUpdateError by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "location_update_error",
                sendInPings = listOf("events"),
            ),
            listOf("error_code"),
        )
    }

    /**
     * Menu events come as a tap entry plus a turned-on and turned-off pair, and none of them allow
     * extras.
     */
    val menuTryItTapped by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "menu_try_it_tapped",
                sendInPings = listOf("events"),
            ),
            listOf(),
        )
    }

    /**
     * Changing the name string here changes the identifier reported as "vpn.menu_turned_off", so
     * any reader of that identifier must change with it.
     */
    val menuTurnedOff by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "menu_turned_off",
                sendInPings = listOf("events"),
            ),
            listOf(),
        )
    }

    /**
     * This is the on counterpart of menuTurnedOff; the two differ only in name.
     */
    val menuTurnedOn by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "menu_turned_on",
                sendInPings = listOf("events"),
            ),
            listOf(),
        )
    }

    /**
     * Each of the four onboarding events allows the "entrypoint" extra, so every step of that flow
     * can report where it started.
     */
    val onboardingBrowseWithProtectionTapped by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "onboarding_browse_with_protection_tapped",
                sendInPings = listOf("events"),
            ),
            listOf("entrypoint"),
        )
    }

    /**
     * Same configuration as the other onboarding events; only the name differs.
     */
    val onboardingDismissed by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "onboarding_dismissed",
                sendInPings = listOf("events"),
            ),
            listOf("entrypoint"),
        )
    }

    val onboardingNotNowTapped by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "onboarding_not_now_tapped",
                sendInPings = listOf("events"),
            ),
            listOf("entrypoint"),
        )
    }

    /**
     * Because of lazy initialization, this metric object is created only when code first reads
     * onboardingShown.
     */
    val onboardingShown by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "onboarding_shown",
                sendInPings = listOf("events"),
            ),
            listOf("entrypoint"),
        )
    }

    /**
     * Unlike the location and error-code events, this error event allows no extras.
     */
    val proxyUnavailable by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "proxy_unavailable",
                sendInPings = listOf("events"),
            ),
            listOf(),
        )
    }

    val settingsLearnMoreTapped by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "settings_learn_more_tapped",
                sendInPings = listOf("events"),
            ),
            listOf(),
        )
    }

    /**
     * Of the settings events, this is the only one that allows the "entrypoint" extra; the
     * learn-more and toggle events allow none.
     */
    val settingsPageTapped by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "settings_page_tapped",
                sendInPings = listOf("events"),
            ),
            listOf("entrypoint"),
        )
    }

    val settingsTurnedOff by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "settings_turned_off",
                sendInPings = listOf("events"),
            ),
            listOf(),
        )
    }

    /**
     * This is the on half of the settings toggle pair, mirroring settingsTurnedOff.
     */
    val settingsTurnedOn by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "settings_turned_on",
                sendInPings = listOf("events"),
            ),
            listOf(),
        )
    }

    /**
     * The trust panel events follow the same pattern as the menu events: a try-it tap and an
     * on/off pair, with no extras.
     */
    val trustPanelTryItTapped by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "trust_panel_try_it_tapped",
                sendInPings = listOf("events"),
            ),
            listOf(),
        )
    }

    val trustPanelTurnedOff by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "trust_panel_turned_off",
                sendInPings = listOf("events"),
            ),
            listOf(),
        )
    }

    /**
     * This is the last property in the object. A new metric for this category would follow the
     * same pattern: a lazy EventMetricType with category "vpn", Lifetime.PING and the "events"
     * ping.
     */
    val trustPanelTurnedOn by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                disabled = true,
                category = "vpn",
                lifetime = Lifetime.PING,
                name = "trust_panel_turned_on",
                sendInPings = listOf("events"),
            ),
            listOf(),
        )
    }
}
