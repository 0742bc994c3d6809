package mozilla.components.feature.prompts

/**
 * Remembers whether the user still wants to see dialogs from the page.
 */
class PromptAbuserDetector {
    var shouldShowMoreDialogs: Boolean = true
}
