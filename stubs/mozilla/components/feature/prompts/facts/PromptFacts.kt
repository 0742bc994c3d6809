// Stand-in for the components library's prompt facts: reports what the user did with a prompt.
package mozilla.components.feature.prompts.facts

import mozilla.components.support.base.facts.Action
import mozilla.components.support.base.facts.Fact
import mozilla.components.support.base.facts.Facts

internal fun emitFact(action: Action, item: String) = Facts.collect(Fact("prompts", action, item))
