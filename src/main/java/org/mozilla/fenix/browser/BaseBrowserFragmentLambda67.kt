package org.mozilla.fenix.browser

/**
 * The browser screen's callback for the settings it watches: shows their new values on [target].
 */
class BaseBrowserFragmentLambda67(private val target: BrowserFragment) : () -> Unit {
    override fun invoke() = target.updateSecureScreen()
}
