// Stand-in for the components library's browser actions: what the browser store reduces.
package mozilla.components.browser.state.action

import mozilla.components.lib.state.Action

sealed class BrowserAction : Action
