/*
 * Its enumValueOf maps "default" to DEFAULT and any other text to null.
 */
package org.mozilla.fenix.nimbus

enum class MarketingCardVariant {
    DEFAULT,
    ;

    companion object {
        fun enumValueOf(value: String): MarketingCardVariant? = entries.firstOrNull { it.enumKey == value }
    }
}
