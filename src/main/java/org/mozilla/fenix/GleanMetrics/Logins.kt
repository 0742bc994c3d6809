package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Every event here goes only to the "events" ping with ping lifetime, so a recorded event is held
 * until that ping is sent and then cleared. All are built with disabled = true, so Glean drops
 * whatever is recorded on them.
 */
object Logins {
    /**
     * Each metric is built on first access through a synchronized lazy, so reading one event does
     * not construct the others, and the instance is then reused.
     */
    val deleted by lazy {
        // NoExtras with an empty key list means this event carries no extra values.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "deleted",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }
    
    /**
     * This metric was generated to correspond to the Glean event
     * {@code logins.management_logins_tapped}.
     */
    val managementLoginsTapped by lazy {
        // The category "logins" plus this name forms the identifier
        // logins.management_logins_tapped. Renaming either field changes which metric the records
        // land under.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "management_logins_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }
    
    /**
     * This metric was generated to correspond to the Glean event
     * {@code logins.modified}.
     */
    val modified by lazy {
        // This event and save_edited_login are separate metrics, so recording one does not record
        // the other.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "modified",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }
    
    /**
     * This metric was generated to correspond to the Glean event
     * {@code logins.management_add_tapped}.
     */
    val managementAddTapped by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "management_add_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }
    
    /**
     * This metric was generated to correspond to the Glean event
     * {@code logins.saved}.
     */
    val saved by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "saved",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }
    
    /**
     * This metric was generated to correspond to the Glean event
     * {@code logins.delete_saved_login}.
     */
    val deleteSavedLogin by lazy {
        // This is separate from deleted above. The two have distinct names, so they are reported
        // under different identifiers.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "delete_saved_login",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }
    
    /**
     * This metric was generated to correspond to the Glean event
     * {@code logins.open_individual_login}.
     */
    val openIndividualLogin by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "open_individual_login",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }
    
    /**
     * This metric was generated to correspond to the Glean event
     * {@code logins.view_password_login}.
     */
    val viewPasswordLogin by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "view_password_login",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }
    
    /**
     * This metric was generated to correspond to the Glean event
     * {@code logins.copy_login}.
     */
    val copyLogin by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "copy_login",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }
    
    /**
     * This metric was generated to correspond to the Glean event
     * {@code logins.save_logins_setting_changed}.
     */
    val saveLoginsSettingChanged by lazy {
        // This is the only event in this object with extras. "setting" is its single declared key,
        // so the extras a caller records must use that exact snake_case spelling.
        EventMetricType<EventExtras>(
            CommonMetricData(
                category = "logins",
                name = "save_logins_setting_changed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf("setting")
        )
    }
    
    /**
     * This metric was generated to correspond to the Glean event
     * {@code logins.save_edited_login}.
     */
    val saveEditedLogin by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "save_edited_login",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }
    
    /**
     * This metric was generated to correspond to the Glean event {@code logins.open_logins}.
     */
    val openLogins by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "open_logins",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }
    
    /**
     * This metric was generated to correspond to the Glean event
     * {@code logins.open_login_editor}.
     */
    val openLoginEditor by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "logins",
                name = "open_login_editor",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = true
            ),
            listOf()
        )
    }
    
}
