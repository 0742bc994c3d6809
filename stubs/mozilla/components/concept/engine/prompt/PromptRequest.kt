// Stand-in for the components library's prompt requests: what a page asks the user, each with the callback that answers the page.
package mozilla.components.concept.engine.prompt

import java.util.Date
import mozilla.components.concept.identitycredential.Account
import mozilla.components.concept.identitycredential.Provider
import mozilla.components.concept.storage.Address
import mozilla.components.concept.storage.CreditCardEntry
import mozilla.components.concept.storage.Login
import mozilla.components.concept.storage.LoginEntry

/**
 * The library's PromptRequest is sealed, and its requests also carry an id and dismiss callbacks;
 * these keep one answer callback and few fields.
 */
abstract class PromptRequest {
    class TimeSelection(val onConfirm: (Date) -> Unit) : PromptRequest()

    class Color(val onConfirm: (String) -> Unit) : PromptRequest()

    class Alert(val title: String, val message: String, val onConfirm: (Boolean) -> Unit) : PromptRequest()

    class SingleChoice(val choices: Array<Choice>, val onConfirm: (Choice) -> Unit) : PromptRequest()

    class MenuChoice(val choices: Array<Choice>, val onConfirm: (Choice) -> Unit) : PromptRequest()

    class BeforeUnload(val onLeave: () -> Unit) : PromptRequest()

    class Popup(val onAllow: () -> Unit) : PromptRequest()

    class Redirect(val onAllow: () -> Unit) : PromptRequest()

    class MultipleChoice(val onConfirm: (Array<Choice>) -> Unit) : PromptRequest()

    class Authentication(val onConfirm: (String, String) -> Unit) : PromptRequest()

    class TextPrompt(val message: String = "", val inputValue: String = "", val onConfirm: (Boolean, String) -> Unit) :
        PromptRequest()

    class Share(val onSuccess: () -> Unit) : PromptRequest()

    class SaveCreditCard(val onConfirm: (CreditCardEntry) -> Unit) : PromptRequest()

    class SaveAddress(val onConfirm: (Address) -> Unit) : PromptRequest()

    class SaveLoginPrompt(val onConfirm: (LoginEntry) -> Unit) : PromptRequest()

    class Confirm(
        val onConfirmPositiveButton: (Boolean) -> Unit,
        val onConfirmNegativeButton: (Boolean) -> Unit,
        val onConfirmNeutralButton: (Boolean) -> Unit,
        val title: String = "",
        val message: String = "",
    ) : PromptRequest()

    class Repost(val onConfirm: () -> Unit) : PromptRequest()

    abstract class IdentityCredential : PromptRequest() {
        class SelectProvider(val onConfirm: (Provider) -> Unit) : IdentityCredential()

        class SelectAccount(val onConfirm: (Account) -> Unit) : IdentityCredential()

        class PrivacyPolicy(val onConfirm: (Boolean) -> Unit) : IdentityCredential()
    }

    class SelectLoginPrompt(val onConfirm: (Login) -> Unit) : PromptRequest()

    class FolderUploadPrompt(val onConfirm: () -> Unit) : PromptRequest()

    class WebAuthnRelatedOriginPrompt(val onConfirm: () -> Unit) : PromptRequest()

    class PasswordGeneratorPrompt(val generatedPassword: String, val onSavedGeneratedPassword: (String) -> Unit) :
        PromptRequest()

    class NotificationPermission(val onDeny: () -> Unit) : PromptRequest()
}
