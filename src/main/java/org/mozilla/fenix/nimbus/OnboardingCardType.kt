package org.mozilla.fenix.nimbus

/**
 * enumMap is built once from each entry's key, so "sync-sign-in" maps to SYNC_SIGN_IN.
 */
enum class OnboardingCardType {
    DEFAULT_BROWSER,
    SYNC_SIGN_IN,
    TERMS_OF_SERVICE,
    ;

    companion object {
        val enumMap: Map<String, OnboardingCardType> = entries.associateBy { it.enumKey }
    }
}
