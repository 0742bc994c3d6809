package org.ixravio.ironfox.utils

import androidx.annotation.DrawableRes

/**
 * A one-off message shown by [IFMessageScreen].
 */
data class IFMessageState(
    val title: String,
    val description: String,
    @DrawableRes val imageRes: Int,
    val primaryButton: IFMessageButton,
)

/**
 * The message's button: its [text], and whether pressing it ends the message ([dismiss]).
 */
data class IFMessageButton(
    val text: String,
    val dismiss: Boolean,
)
