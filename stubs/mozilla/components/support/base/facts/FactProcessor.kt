// Stand-in for the components library's fact processor: receives every collected fact.
package mozilla.components.support.base.facts

fun interface FactProcessor {
    fun process(fact: Fact)
}
