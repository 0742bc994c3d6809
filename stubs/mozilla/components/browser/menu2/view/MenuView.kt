// Stand-in for the components library's menu view: a view that runs its owner's callback when the menu is dismissed.
package mozilla.components.browser.menu2.view

import android.content.Context
import android.widget.FrameLayout

class MenuView(context: Context) : FrameLayout(context) {
    var onDismiss: () -> Unit = {}
}
