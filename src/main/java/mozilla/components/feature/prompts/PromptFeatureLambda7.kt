/*
 * Serves as a one-argument function whose behavior is picked by classId. Branch 0 completes a
 * pending PromptRequest with the answer held in captured1, updates the abuse detector of the
 * PromptFeature in captured2, and then records a CONFIRM fact named after the request's class. Any
 * other id measures the item of one lazy grid line, using captured1 and captured2 as the line and
 * item providers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mozilla.components.feature.prompts

import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import java.util.Date
import mozilla.components.concept.engine.prompt.Choice
import mozilla.components.concept.engine.prompt.PromptRequest
import mozilla.components.concept.identitycredential.Account
import mozilla.components.concept.identitycredential.Provider
import mozilla.components.concept.storage.Address
import mozilla.components.concept.storage.CreditCardEntry
import mozilla.components.concept.storage.Login
import mozilla.components.concept.storage.LoginEntry
import mozilla.components.feature.prompts.dialog.MultiButtonDialogFragment
import mozilla.components.feature.prompts.facts.emitFact
import mozilla.components.support.base.facts.Action

/* synthetic class */
class PromptFeatureLambda7(
    private val captured1: Any,
    private val captured2: Any,
    private val classId: Byte,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (this.classId.toInt()) {
            0 -> {
                p1 as PromptRequest
                captured2 as PromptFeature
    
                // For Alert, Popup, Redirect, TextPrompt and Confirm, a true flag in captured1 (or
                // the first element of its pair) stops further dialogs: the detector gets its
                // negation. Other request types leave the detector untouched.
                val promptAbuserDetector = captured2.promptAbuserDetector
    
                // Each branch casts captured1 to the type its callback takes, so a mismatched
                // value throws before any callback runs. Types without a branch fall to else and
                // only emit the fact.
                when (p1) {
                    is PromptRequest.TimeSelection -> p1.onConfirm(captured1 as Date)
                    is PromptRequest.Color -> p1.onConfirm(captured1 as String)
                    is PromptRequest.Alert -> {
                        // Example: captured1 = true sets shouldShowMoreDialogs to false and calls
                        // onConfirm(false).
                        promptAbuserDetector.shouldShowMoreDialogs = !(captured1 as Boolean)
                        p1.onConfirm(!(captured1 as Boolean))
                    }
                    is PromptRequest.SingleChoice -> p1.onConfirm(captured1 as Choice)
                    is PromptRequest.MenuChoice -> p1.onConfirm(captured1 as Choice)
                    is PromptRequest.BeforeUnload -> p1.onLeave()
                    is PromptRequest.Popup -> {
                        promptAbuserDetector.shouldShowMoreDialogs = !(captured1 as Boolean)
                        p1.onAllow()
                    }
                    is PromptRequest.Redirect -> {
                        promptAbuserDetector.shouldShowMoreDialogs = !(captured1 as Boolean)
                        p1.onAllow()
                    }
                    is PromptRequest.MultipleChoice -> p1.onConfirm(captured1 as Array<Choice>)
                    is PromptRequest.Authentication -> {
                        // The pair must hold the username first and the password second.
                        val (username, password) = captured1 as Pair<String, String>
                        p1.onConfirm(username, password)
                    }
                    is PromptRequest.TextPrompt -> {
                        // Example: (false, "abc") sets the detector flag to true and calls
                        // onConfirm(true, "abc").
                        val (shouldDismiss, input) = captured1 as Pair<Boolean, String>
                        promptAbuserDetector.shouldShowMoreDialogs = !shouldDismiss
                        p1.onConfirm(!shouldDismiss, input)
                    }
                    is PromptRequest.Share -> p1.onSuccess()
                    is PromptRequest.SaveCreditCard -> p1.onConfirm(captured1 as CreditCardEntry)
                    is PromptRequest.SaveAddress -> p1.onConfirm(captured1 as Address)
                    is PromptRequest.SaveLoginPrompt -> p1.onConfirm(captured1 as LoginEntry)
                    is PromptRequest.Confirm -> {
                        // The second element picks which of the three button callbacks receives
                        // the negated dismiss flag.
                        val (shouldDismiss, result) = captured1 as Pair<Boolean, MultiButtonDialogFragment.ButtonType>
                        promptAbuserDetector.shouldShowMoreDialogs = !shouldDismiss
                        when (result) {
                            MultiButtonDialogFragment.ButtonType.POSITIVE -> p1.onConfirmPositiveButton(!shouldDismiss)
                            MultiButtonDialogFragment.ButtonType.NEGATIVE -> p1.onConfirmNegativeButton(!shouldDismiss)
                            MultiButtonDialogFragment.ButtonType.NEUTRAL -> p1.onConfirmNeutralButton(!shouldDismiss)
                        }
                    }
                    is PromptRequest.Repost -> p1.onConfirm()
                    is PromptRequest.IdentityCredential.SelectProvider -> p1.onConfirm(captured1 as Provider)
                    is PromptRequest.IdentityCredential.SelectAccount -> p1.onConfirm(captured1 as Account)
                    is PromptRequest.IdentityCredential.PrivacyPolicy -> p1.onConfirm(captured1 as Boolean)
                    is PromptRequest.SelectLoginPrompt -> p1.onConfirm(captured1 as Login)
                    is PromptRequest.FolderUploadPrompt -> p1.onConfirm()
                    is PromptRequest.WebAuthnRelatedOriginPrompt -> p1.onConfirm()
                    else -> Unit
                }
    
                // orEmpty keeps the fact item non-null when the class has no simple name, such as
                // an anonymous class.
                val simpleName = p1::class.simpleName.orEmpty()
                // The fact is emitted after the callback for every request type, including those
                // that reach else.
                emitFact(action = Action.CONFIRM, item = simpleName)
                return Unit
            }
            else -> {
                val lineProvider = captured1 as LazyGridMeasuredLineProvider
                val itemProvider = captured2 as LazyGridMeasuredItemProvider
                // The line index doubles as the item index, so each line is measured as one item.
                val lineIndex = p1 as Int
                val span = lineProvider.spanOf(lineIndex)
                val constraints = lineProvider.childConstraints(0, span)
                // The measured item is returned to the caller as Any?.
                return itemProvider.getAndMeasure(lineIndex, 0, span, constraints)
            }
        }
    }
}
