package org.ixravio.ironfox.updater

sealed interface CheckResult {
    class Available(val offer: UpdateOffer) : CheckResult

    /** No newer build, the offered one was dismissed, or the check was not due. */
    data object NotAvailable : CheckResult
}
