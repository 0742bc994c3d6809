// Stand-in for the components library's multi-button prompt dialog: only the button kinds are used.
package mozilla.components.feature.prompts.dialog

class MultiButtonDialogFragment {
    enum class ButtonType { POSITIVE, NEGATIVE, NEUTRAL }
}
