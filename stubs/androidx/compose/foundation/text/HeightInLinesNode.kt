// Stand-in for a Compose text node that the published library names differently: holds the resolved font state.
package androidx.compose.foundation.text

import androidx.compose.runtime.State

class HeightInLinesNode {
    var fontResolutionState: State<Any?>? = null
}
