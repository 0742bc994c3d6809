/*
 * Has only DEFAULT, whose kebab-case key from enumKey is "default".
 */
package org.mozilla.fenix.nimbus

enum class IfOnboardingPreferenceUpdaterType {
    DEFAULT,
}
