/*
 * Watches the browser store and, when the change key built from the selected tab differs from the
 * last one seen, shows each of that tab's prompt requests that is not already on screen. show
 * chooses where a request appears: the strong password bar, the notification permission fragment,
 * or an AlertDialog built for its kind. Answers go through the confirm closure, which runs
 * PromptFeatureLambda7 with the value and the request, forgets the request and dispatches
 * ConsumePromptRequestAction for it. Nothing is shown until start is called, and stop ends the
 * observation.
 */
package mozilla.components.feature.prompts

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import mozilla.components.browser.state.action.ContentAction
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.prompt.Choice
import mozilla.components.concept.engine.prompt.PromptRequest
import mozilla.components.feature.prompts.dialog.MultiButtonDialogFragment.ButtonType
import mozilla.components.feature.prompts.login.SuggestStrongPasswordBar
import mozilla.components.feature.sitepermissions.NotificationPermissionDialogFragment
import org.mozilla.fenix.R

/**
 * Shows the prompt requests of the selected tab in dialogs (a generated password in the strong password bar)
 * and answers them back to the page.
 */
class PromptFeature(
    private val context: Context,
    private val store: BrowserStore,
    @Suppress("UNCHECKED_CAST")
    private val choiceFilter: (String, String) -> Boolean = PromptFeatureLambda3(0) as (String, String) -> Boolean,
    private val fragmentManager: FragmentManager? = null,
    private val passwordBar: SuggestStrongPasswordBar? = null,
) {
    /**
     * Checked before every request; once shouldShowMoreDialogs is false, new requests are consumed
     * without a dialog.
     */
    val promptAbuserDetector = PromptAbuserDetector()
    /**
     * Requests whose dialog or bar is up, so a later state carrying the same request does not show
     * it twice; a request leaves the set when it is answered or consumed.
     */
    private val shown = mutableSetOf<PromptRequest>()
    /**
     * Compared element by element; it starts null, so the first state the observer sees always
     * counts as a change.
     */
    private var lastKey: Array<*>? = null
    private var unsubscribe: (() -> Unit)? = null

    // Kinds that answer with a value this screen cannot collect (a date, a color, a login...): they get no answer.
    private val valueKinds = setOf(
        PromptRequest.TimeSelection::class, PromptRequest.Color::class, PromptRequest.MultipleChoice::class,
        PromptRequest.Authentication::class, PromptRequest.SaveCreditCard::class, PromptRequest.SaveAddress::class,
        PromptRequest.SaveLoginPrompt::class, PromptRequest.IdentityCredential.SelectProvider::class,
        PromptRequest.IdentityCredential.SelectAccount::class, PromptRequest.SelectLoginPrompt::class,
    )

    fun start() {
        val changeKey = PromptFeatureStart1Lambda0()
        // The observer runs for each emitted state, and the key check below skips states whose key
        // equals the last one.
        unsubscribe = store.observe { state ->
            val tab = state.selectedTab
            val key = changeKey(tab) as Array<*>
            if (lastKey?.contentEquals(key) != true) {
                lastKey = key
                // With no selected tab nothing is shown, but lastKey is still replaced.
                tab?.content?.promptRequests?.forEach { if (it !in shown) show(tab.id, it) }
            }
        }
    }

    fun stop() {
        // Clearing the reference makes a second stop do nothing.
        unsubscribe?.invoke()
        unsubscribe = null
    }

    private fun show(tabId: String, request: PromptRequest) {
        // This path never adds the request to shown, so it is consumed without the page getting an
        // answer value.
        if (!promptAbuserDetector.shouldShowMoreDialogs) {
            store.dispatch(ContentAction.ConsumePromptRequestAction(tabId, request))
            return
        }
        shown += request
        // The value depends on the surface: the password String, a Boolean, a Choice, a Pair of
        // Boolean and ButtonType, or a Pair of Boolean and the typed text.
        val confirm = { value: Any ->
            PromptFeatureLambda7(value, this, 0).invoke(request)
            shown -= request
            store.dispatch(ContentAction.ConsumePromptRequestAction(tabId, request))
        }
        // Without a bar this request falls through to the plain OK dialog, whose button answers
        // false.
        if (request is PromptRequest.PasswordGeneratorPrompt && passwordBar != null) {
            passwordBar.isVisible = true
            // The bar stays up until its listener runs; the listener hides it, reports the
            // generated password and then answers with it.
            passwordBar.passwordPromptListener = SuggestStrongPasswordBar.Listener {
                passwordBar.isVisible = false
                request.onSavedGeneratedPassword(request.generatedPassword)
                confirm(request.generatedPassword)
            }
            return
        }
        if (request is PromptRequest.NotificationPermission && fragmentManager != null) {
            val dialog = NotificationPermissionDialogFragment()
            // Any dismissal, Not now included, denies the permission and answers false.
            dialog.onDismissed = { request.onDeny(); confirm(false) }
            return dialog.show(fragmentManager, null)
        }
        // Titled with the request's class name unless a branch replaces it; not cancelable, so
        // back or an outside tap cannot close it without an answer.
        val builder = AlertDialog.Builder(context).setTitle(request::class.simpleName).setCancelable(false)
        when (request) {
            is PromptRequest.SingleChoice -> builder.setChoices(request.choices, confirm)
            is PromptRequest.MenuChoice -> builder.setChoices(request.choices, confirm)
            is PromptRequest.Alert -> builder.setTitle(request.title).setMessage(request.message)
                .setPositiveButton(android.R.string.ok) { _, _ -> confirm(false) }
                .setNeutralButton(R.string.browser_prompt_no_more_dialogs) { _, _ -> confirm(true) }
            // Asking for no more dialogs cancels the page's question.
            is PromptRequest.Confirm -> builder.setTitle(request.title).setMessage(request.message)
                .setPositiveButton(android.R.string.ok) { _, _ -> confirm(false to ButtonType.POSITIVE) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> confirm(false to ButtonType.NEGATIVE) }
                .setNeutralButton(R.string.browser_prompt_no_more_dialogs) { _, _ -> confirm(true to ButtonType.NEGATIVE) }
            is PromptRequest.TextPrompt -> {
                val input = EditText(context).apply { setText(request.inputValue) }
                // The text, prefilled from inputValue, is read when a button is pressed, not when
                // the dialog is built.
                builder.setTitle(null).setMessage(request.message).setView(input)
                    .setPositiveButton(android.R.string.ok) { _, _ -> confirm(false to input.text.toString()) }
                    .setNeutralButton(R.string.browser_prompt_no_more_dialogs) { _, _ -> confirm(true to input.text.toString()) }
            }
            else -> builder.setPositiveButton(android.R.string.ok) { _, _ ->
                if (request::class in valueKinds) {
                    // These kinds are forgotten and consumed without passing through confirm.
                    shown -= request
                    store.dispatch(ContentAction.ConsumePromptRequestAction(tabId, request))
                } else {
                    confirm(false)
                }
            }
        }
        builder.show()
    }

    private fun AlertDialog.Builder.setChoices(choices: Array<Choice>, confirm: (Any) -> Unit) {
        val visible = choices.filter { choiceFilter(it.id, it.label) }
        // which indexes the filtered list: with choices a, b and c and b filtered out, tapping row
        // 1 confirms c.
        setItems(visible.map { it.label }.toTypedArray()) { _, which -> confirm(visible[which]) }
    }
}
