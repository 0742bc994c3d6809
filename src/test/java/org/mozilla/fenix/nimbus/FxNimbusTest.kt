/*
 * Checks that Nimbus features take their values from the JSON experiments file that LocalNimbus
 * reads and fall back to defaults field by field. Each test writes that file in the app's files
 * directory. Values the file leaves out come from defaults, and malformed JSON or wrongly typed
 * values leave the defaults in place. Calling FxNimbus.initialize with a new LocalNimbus makes
 * feature holders return the file's values, even holders that were read before. mergeWith
 * completes a partial remote card from a default card.
 */
package org.mozilla.fenix.nimbus

import mozilla.components.service.nimbus.messaging.ControlMessageBehavior
import mozilla.components.service.nimbus.messaging.FxNimbusMessaging
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.experiments.nimbus.JSONVariables
import org.mozilla.experiments.nimbus.StringHolder
import org.mozilla.fenix.BrowserApplication
import org.mozilla.fenix.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FxNimbusTest {
    private val app = RuntimeEnvironment.getApplication() as BrowserApplication

    /**
     * Replaces the whole file, so features written by an earlier call are gone.
     */
    private fun writeExperiments(text: String) = File(app.filesDir, LocalNimbus.FILE_NAME).writeText(text)

    @Test
    fun `features take the experiments file values over their defaults`() {
        writeExperiments(
            """{
            "doh": {"show-ui": false},
            "setup-checklist": {"setup-checklist-type": "collection-2"},
            "junoOnboarding": {"cards": {"welcome": {"title": "Hi", "ordering": 3,
                "extra-data": {"if-preference-updater-data": [{"switch-label": "Sync"}]}}}},
            "messaging": {"on-control": "show-none", "messages": {"survey": {"microsurvey-config":
                {"answers": [{"text": "Yes"}, {"text": "No", "ordering": 1}], "icon": "ic_onboarding_welcome"}}}}
            }""",
        )
        with(FxNimbus.features) {
            assertFalse(doh.value().showUi)
            assertFalse(doh.value().autoselectEnabled)
            // The file has no defaultBrowserPrompt entry, so 3 is the default value.
            assertEquals(3, defaultBrowserPrompt.value().maxPromptsShown)
            assertEquals(SetupChecklistType.COLLECTION_2, setupChecklist.value().setupChecklistType)
            val card = junoOnboarding.value().cards.getValue("welcome")
            assertEquals("Hi" to 3, card.title to card.ordering)
            // The card JSON has no prerequisites, so the default list holding ALWAYS is used.
            assertEquals(listOf("ALWAYS"), card.prerequisites)
            assertEquals("Sync", card.extraData!!.ifPreferenceUpdaterData.single().switchLabel)
        }
        val messaging = FxNimbusMessaging.features.messaging.value()
        assertEquals(ControlMessageBehavior.SHOW_NONE, messaging.onControl)
        val survey = messaging.messages.getValue("survey").microsurveyConfig!!
        // The first answer has no ordering and gets 0; the second keeps its 1.
        assertEquals(listOf("Yes" to 0, "No" to 1), survey.answers.map { it.text to it.ordering })
        // The icon string is resolved to the drawable resource of the same name.
        assertEquals(R.drawable.ic_onboarding_welcome, survey.icon)
        // maxNumberLines is not in the file, so the default 2 is used.
        assertEquals(2, survey.maxNumberLines)
    }

    @Test
    fun `a holder read before initialize follows the new source`() {
        // Read before any file is written, the holder gives the default true; after initialize,
        // the same holder returns the file's false.
        assertTrue(FxNimbus.features.doh.value().showUi)
        writeExperiments("""{"doh": {"show-ui": false}}""")
        FxNimbus.initialize { LocalNimbus(app, null) }
        assertFalse(FxNimbus.features.doh.value().showUi)
    }

    @Test
    fun `unreadable or mistyped values leave the defaults`() {
        // The JSON is cut off, so the file cannot be parsed and showUi stays at its default.
        writeExperiments("""{"doh": {"show-ui": false""")
        assertTrue(FxNimbus.features.doh.value().showUi)

        // Each value here has the wrong type or an unknown enum name; each such field falls back
        // to its own default without affecting the others.
        writeExperiments(
            """{"doh": {"show-ui": "no"}, "setup-checklist": {"setup-checklist-type": "collection-9"},
            "messaging": {"on-control": "sometimes", "messages": {"m": {"microsurvey-config": {"icon": "none"}}}}}""",
        )
        FxNimbus.initialize { LocalNimbus(app, null) }
        assertTrue(FxNimbus.features.doh.value().showUi)
        assertEquals(SetupChecklistType.COLLECTION_1, FxNimbus.features.setupChecklist.value().setupChecklistType)
        val messaging = FxNimbusMessaging.features.messaging.value()
        assertEquals(ControlMessageBehavior.SHOW_NEXT_MESSAGE, messaging.onControl)
        // An unknown icon name leaves icon null, while the rest of the survey config is still
        // built.
        assertNull(messaging.messages.getValue("m").microsurveyConfig!!.icon)
    }

    @Test
    fun `maps and cards merge experiment entries over their defaults`() {
        writeExperiments("""{"homescreen": {"sections-enabled": {"top-sites": false, "weather": false}}}""")
        val sections = FxNimbus.features.homescreen.value().sectionsEnabled
        // Every HomeScreenSection entry is expected to map to true except TOP_SITES, which the
        // file sets to false.
        assertEquals(HomeScreenSection.entries.associateWith { it != HomeScreenSection.TOP_SITES }, sections)

        val default = OnboardingCardData(title = StringHolder(null, "Welcome"), ordering = 5)
        // The remote card is built from JSON that holds only an ordering; merging fills in the
        // missing title from the default, and the remote ordering 1 wins over the default 5.
        val remote = OnboardingCardData.create(JSONVariables(app, JSONObject("""{"ordering": 1}""")))!!
        val merged = remote.mergeWith(default)
        assertEquals("Welcome" to 1, merged.title to merged.ordering)
    }
}
