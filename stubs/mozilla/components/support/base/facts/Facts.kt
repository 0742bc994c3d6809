// Stand-in for the components library's fact collection: hands each fact to the registered processors.
package mozilla.components.support.base.facts

import java.util.concurrent.CopyOnWriteArrayList

object Facts {
    private val processors = CopyOnWriteArrayList<FactProcessor>()

    fun registerProcessor(processor: FactProcessor) {
        processors.add(processor)
    }

    fun collect(fact: Fact) = processors.forEach { it.process(fact) }
}
