package org.ixravio.ironfox.updater

/** App stores that can deliver updates instead of direct downloads. */
enum class KnownStore(val packageName: String, val displayName: String) {
    ACCRESCENT("app.accrescent.client", "Accrescent"),
    F_DROID("org.fdroid.fdroid", "F-Droid"),
    ;

    companion object {
        fun forPackage(packageName: String?): KnownStore? = entries.firstOrNull { it.packageName == packageName }
    }
}
