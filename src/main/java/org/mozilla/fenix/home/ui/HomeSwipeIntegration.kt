package org.mozilla.fenix.home.ui

import android.graphics.Rect
import android.view.View

/**
 * Swipes on the home screen start on its toolbar or its navigation bar: their bounds (in window
 * coordinates) come from the views while they are laid out; before that the toolbar's are empty
 * and the navigation bar's unknown.
 */
class HomeSwipeIntegration(toolbar: View, navBar: View?) {
    val toolbarLayoutRect: () -> Rect? = { toolbar.layoutRect() }
    val navBarLayoutRect: () -> Rect? = { navBar?.layoutRect() }

    val toolbarBounds = HomeSwipeIntegrationExternalSyntheticLambda0(this, 0)
    val navBarBounds = HomeSwipeIntegrationExternalSyntheticLambda1(this)
}

private fun View.layoutRect(): Rect? = if (isLaidOut) Rect().also { getGlobalVisibleRect(it) } else null
