/*
 * Adapts a nullable callback into a non-null () -> Any that a click handler can hold. The kind
 * chooses whether a missing callback is tolerated and whether the result is read as a 0..1
 * fraction.
 */
package org.mozilla.fenix.webcompat.ui

/**
 * Wraps [function]. [kind] 0 calls it when present, 1 returns its numeric result clamped to 0..1
 * (0 for NaN), any other value calls it; all but 1 return [Unit].
 */
class BrokenSiteReasonAction(
    val function: (() -> Any?)?,
    val kind: Byte,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind.toInt()) {
            0 -> {
                function?.invoke()
                Unit
            }
            1 -> {
                // Kind 1 needs a callback that returns a Number; for example, 1.7 gives 1.0 and
                // -0.2 gives 0.0.
                val floatValue = (function!!.invoke() as Number).toFloat()
                if (!floatValue.isNaN()) floatValue.coerceIn(0.0f, 1.0f) else 0.0f
            }
            else -> {
                function!!.invoke()
                Unit
            }
        }
    }
}
