/*
 * Holds three choices, and Variables.getEnum maps text such as "last-tab" to LAST_TAB.
 */
package org.mozilla.fenix.nimbus

enum class OpeningScreenOption {
    HOMEPAGE,
    LAST_TAB,
    HOMEPAGE_FOUR_HOURS,
}
