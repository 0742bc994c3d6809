// Stand-in for the components library's awesome bar actions; they leave the browser state as it is.
package mozilla.components.browser.state.action

sealed class AwesomeBarAction : BrowserAction() {
    data class EngagementFinished(val abandoned: Boolean) : AwesomeBarAction()
}
