/*
 * Drives PromptFeature against a store that has GeckoEngine middleware. Pages loaded as data URLs
 * raise alert, select, confirm and prompt requests, Robolectric shadow dialogs are clicked, and
 * the tests check which answers reach the engine session, that requests leave tab state and which
 * facts are recorded. Two tests start from HomeActivity, so the app's own wiring is used instead
 * of a feature built by hand. The last test calls PromptFeatureLambda7 directly to see how a
 * result value picks the request's callback and sets the abuse flag.
 */
package mozilla.components.feature.prompts

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import mozilla.components.browser.engine.gecko.GeckoEngine
import mozilla.components.browser.engine.gecko.GeckoEngineSession
import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.engine.EngineMiddleware
import mozilla.components.browser.state.state.ContentState
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.prompt.Choice
import mozilla.components.concept.engine.prompt.PromptRequest
import mozilla.components.feature.prompts.dialog.MultiButtonDialogFragment.ButtonType
import mozilla.components.support.base.facts.Fact
import mozilla.components.support.base.facts.Facts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.R
import org.mozilla.fenix.ext.components
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class PromptFeatureTest {
    /**
     * A processor is registered each time a test instance is created; the assertions only read
     * facts.last(), the most recent fact.
     */
    private val facts = mutableListOf<Fact>().also { list -> Facts.registerProcessor { list.add(it) } }

    @Test
    fun `a page's alert is shown, answered back and consumed, and asking for no more dialogs drops later ones`() {
        // The engine session is cast to GeckoEngineSession further down, so the tab's session must
        // come from this engine through the middleware.
        val store = BrowserStore(middleware = EngineMiddleware.create(GeckoEngine()))
        store.dispatch(TabListAction.AddTabAction(TabSessionState("t", ContentState("about:blank"))))
        // setup() moves the activity through create, start and resume, so the feature has a live
        // activity for its dialogs.
        val feature = PromptFeature(Robolectric.buildActivity(Activity::class.java).setup().get(), store)
        feature.start()

        // The data URL runs an inline script whose alert text is Hi there.
        store.dispatch(EngineAction.LoadUrlAction("t", "data:text/html,<script>alert('Hi there')</script>"))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Hi there", shadowOf(dialog).message)
        // While the dialog is open, the request stays in the tab's state.
        assertEquals(1, store.state.tabs[0].content.promptRequests.size)

        // The neutral button answers the alert and, as the checks below show, also turns off
        // further dialogs.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        // Idling runs the main-looper tasks posted by the click, so the answer and the removal of
        // the request are done before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        val session = store.state.tabs[0].engineState.engineSession as GeckoEngineSession
        // answers holds the replies sent back to the page, one false for this alert.
        assertEquals(listOf(false), session.answers)
        assertTrue(store.state.tabs[0].content.promptRequests.isEmpty())
        assertFalse(feature.promptAbuserDetector.shouldShowMoreDialogs)
        assertEquals("Alert", facts.last().item)

        // Reloading runs the script again, but with more dialogs turned off, no new dialog
        // appears, no request is kept and answers does not grow.
        store.dispatch(EngineAction.ReloadAction("t"))
        // The latest dialog is still the one from before the reload.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
        assertTrue(store.state.tabs[0].content.promptRequests.isEmpty())
        assertEquals(listOf(false), session.answers)
    }

    @Test
    fun `a page's choice is offered and the picked choice goes back to the page`() {
        val store = BrowserStore(middleware = EngineMiddleware.create(GeckoEngine()))
        store.dispatch(TabListAction.AddTabAction(TabSessionState("t", ContentState("about:blank"))))
        PromptFeature(Robolectric.buildActivity(Activity::class.java).setup().get(), store).start()

        // The first option has no value attribute and the second has value b, so picking the
        // second should produce Choice("b", "Blue").
        store.dispatch(EngineAction.LoadUrlAction("t", "data:text/html,<select><option>Red</option><option value=\"b\">Blue</option></select>"))
        // Index 1 is the second row, Blue; Red is index 0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        shadowOf(Looper.getMainLooper()).idle()
        val session = store.state.tabs[0].engineState.engineSession as GeckoEngineSession
        assertEquals(listOf(Choice("b", "Blue")), session.answers)
        assertTrue(store.state.tabs[0].content.promptRequests.isEmpty())
    }

    /**
     * Starts HomeActivity, types the page into the home URL field behind a data:text/html prefix,
     * presses go, then drains the main looper so that navigation and any prompt dialog are in
     * place before returning.
     */
    private fun openFromHome(page: String): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.requireViewById<EditText>(R.id.homeUrl).setText("data:text/html,$page")
        activity.requireViewById<View>(R.id.homeGo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun `from home, a page's confirm answered cancel and its prompt answered with typed text reach the page`() {
        val activity = openFromHome("<script>confirm('Sure?')</script>")
        assertEquals("Sure?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // The negative button cancels the confirm, which is recorded as false.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()

        // The second page is entered in the browser URL field and sent with the IME go action, not
        // with a button.
        val url = activity.requireViewById<EditText>(R.id.browserUrl)
        url.setText("data:text/html,<script>prompt('Name?', 'Ann')</script>")
        url.onEditorAction(EditorInfo.IME_ACTION_GO)
        // The prompt dialog's view is the text field, filled in with the default Ann.
        val input = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as EditText
        assertEquals("Ann", input.text.toString())
        input.setText("Bob")
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val session = activity.components.core.store.state.selectedTab!!.engineState.engineSession as GeckoEngineSession
        // answers keeps its order across both pages of the selected tab: false from the confirm,
        // then Bob from the prompt.
        assertEquals(listOf<Any>(false, "Bob"), session.answers)
    }

    @Test
    fun `with JavaScript off at start, a page's alert raises no prompt`() {
        // The setting is changed on the application before HomeActivity is built, so the page is
        // loaded with scripts already off.
        RuntimeEnvironment.getApplication().components.settings.ironfox.javascriptEnabled = false
        val activity = openFromHome("<script>alert('Hi')</script>")
        assertTrue(activity.components.core.store.state.selectedTab!!.content.promptRequests.isEmpty())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun `confirming calls the request's own callback, sets the abuse flag and reports even unknown kinds`() {
        // The activity is not set up and the store is empty, because only the lambda's handling of
        // a request is tested here, not any dialog.
        val feature = PromptFeature(Robolectric.buildActivity(Activity::class.java).get(), BrowserStore())
        val calls = mutableListOf<String>()
        // Each callback records its name and the flag it received, so the test can tell which one
        // ran.
        val confirm = PromptRequest.Confirm({ calls += "positive $it" }, { calls += "negative $it" }, { calls += "neutral $it" })
        // A first value of true makes the chosen callback receive false and sets
        // shouldShowMoreDialogs to false.
        PromptFeatureLambda7(Pair(true, ButtonType.NEUTRAL), feature, 0).invoke(confirm)
        assertEquals(listOf("neutral false"), calls)
        assertFalse(feature.promptAbuserDetector.shouldShowMoreDialogs)

        // A first value of false has the opposite effect: the text prompt callback gets true with
        // the text me, and the flag becomes true.
        PromptFeatureLambda7(Pair(false, "me"), feature, 0).invoke(PromptRequest.TextPrompt { shown, input -> calls += "$shown $input" })
        assertEquals("true me", calls.last())
        assertTrue(feature.promptAbuserDetector.shouldShowMoreDialogs)

        // A bare Boolean and an anonymous request type match no case. No callback runs, calls
        // stays at 2, the flag is unchanged, and a fact is still recorded with an empty item.
        PromptFeatureLambda7(true, feature, 0).invoke(object : PromptRequest() {})
        assertEquals(2, calls.size)
        assertTrue(feature.promptAbuserDetector.shouldShowMoreDialogs)
        assertEquals("", facts.last().item)
    }
}
