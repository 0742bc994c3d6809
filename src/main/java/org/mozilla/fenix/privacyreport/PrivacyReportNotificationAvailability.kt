package org.mozilla.fenix.privacyreport

/**
 * Whether the privacy report notification can be shown, or what keeps it from showing.
 */
enum class PrivacyReportNotificationAvailability {
    APP_NOTIFICATIONS_DISABLED,
    CHANNEL_MISSING,
    CHANNEL_DISABLED,
    AVAILABLE,
}
