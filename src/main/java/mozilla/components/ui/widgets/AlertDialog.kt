/*
 * Sets a show listener, replacing any earlier one, that centers the positive button's parent when
 * that parent is a LinearLayout. Returns the dialog so calls can be chained.
 */
package mozilla.components.ui.widgets

import android.content.DialogInterface
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog

/** Centers the dialog's buttons once it is shown. */
fun AlertDialog.withCenterAlignedButtons(): AlertDialog {
    setOnShowListener {
        val positive = getButton(DialogInterface.BUTTON_POSITIVE)
        (positive?.parent as? LinearLayout)?.gravity = Gravity.CENTER
    }
    return this
}
