// Stand-in for an R8-merged lambda class of the Compose UI library: the semantics block given to the URL row's edit icon.
package androidx.compose.ui.layout

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

class `RootMeasurePolicy$$ExternalSyntheticLambda0`(private val id: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        if (id == 2) (receiver as SemanticsPropertyReceiver).role = Role.Image
    }
}
