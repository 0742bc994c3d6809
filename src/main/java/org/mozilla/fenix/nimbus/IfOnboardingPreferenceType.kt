/*
 * A single-entry enum, so getEnum matches only the text "default".
 */
package org.mozilla.fenix.nimbus

enum class IfOnboardingPreferenceType {
    DEFAULT,
}
