/*
 * Checks that hasAttributeFlag accepts only a lone trailing i or s, in either case, after
 * whitespace or a closing quote.
 */
package org.jsoup.internal

import org.junit.Assert.assertEquals
import org.junit.Test

class LegacyMatchingTest {
    @Test
    fun `a case flag counts only as a separate last i or s`() {
        val cases = mapOf("x i" to true, "'v' s" to true, "\"v\"I" to true, " v S " to true, "xi" to false, "i" to false, "" to false, "v x" to false)
        assertEquals(cases, cases.mapValues { LegacyMatching.hasAttributeFlag(it.key) })
    }
}
