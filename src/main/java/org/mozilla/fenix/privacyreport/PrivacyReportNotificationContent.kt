package org.mozilla.fenix.privacyreport

/**
 * What the privacy report notification says.
 */
data class PrivacyReportNotificationContent(val title: String, val text: String)
