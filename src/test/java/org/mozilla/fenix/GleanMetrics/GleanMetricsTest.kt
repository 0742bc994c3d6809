/*
 * Records into generated metric objects and reads them back with testGetValue to see which metrics
 * keep data. Enabled events store one map per record, with extras as strings under their declared
 * keys. Disabled metrics return null whatever was recorded.
 */
package org.mozilla.fenix.GleanMetrics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GleanMetricsTest {
    @Test
    fun `enabled metrics keep what their callers record and disabled ones drop it`() {
        TrackingProtection.privacyReportNotificationSent.record()
        Vpn.proxyUnavailable.record()
        Events.printFailure.record()

        // A record with no extras stores one empty map.
        assertEquals(listOf(emptyMap<String, String>()), TrackingProtection.privacyReportNotificationSent.testGetValue())
        assertNull(Vpn.proxyUnavailable.testGetValue())
        assertNull(Events.printFailure.testGetValue())
    }

    @Test
    fun `an enabled event keeps its extras under the declared keys`() {
        PowerSavingMode.changed.record(PowerSavingMode.ChangedExtra(true, "battery"))
        History.openedItemsInNewTabs.record(History.OpenedItemsInNewTabsExtra(3))

        assertEquals(listOf(mapOf("enabled" to "true", "trigger" to "battery")), PowerSavingMode.changed.testGetValue())
        assertEquals(listOf(mapOf("number_of_links" to "3")), History.openedItemsInNewTabs.testGetValue())
    }

    @Test
    fun `labeled counters count per label`() {
        TabsTray.accessPoint["home"].add()
        TabsTray.accessPoint["home"].add()
        TabsTray.accessPoint["menu"].add()
        // The template is declared after the labeled metric that reads it on first access.
        RecentSyncedTabs.recentSyncedTabOpened["desktop"].add(2)
        ListenToPage.sessionMaxThermalStatus["severe"].add()

        assertEquals(2, TabsTray.accessPoint["home"].testGetValue())
        assertEquals(1, TabsTray.accessPoint["menu"].testGetValue())
        // add(2) raises the count by two in a single call.
        assertEquals(2, RecentSyncedTabs.recentSyncedTabOpened["desktop"].testGetValue())
        // This labeled metric is disabled, so it returns null even after add.
        assertNull(ListenToPage.sessionMaxThermalStatus["severe"].testGetValue())
    }
}
