package org.mozilla.fenix.components.menu

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Arguments of [MenuDialogFragment]: its access point and the custom tab it was opened for, if any.
 */
data class MenuDialogFragmentArgs(
    val accesspoint: MenuAccessPoint,
    val customTabSessionId: String? = null,
) {
    fun toBundle(): Bundle = bundleOf("accesspoint" to accesspoint.name, "customTabSessionId" to customTabSessionId)

    companion object {
        fun fromBundle(bundle: Bundle) = MenuDialogFragmentArgs(
            MenuAccessPoint.valueOf(bundle.getString("accesspoint", MenuAccessPoint.Browser.name)),
            bundle.getString("customTabSessionId"),
        )
    }
}
