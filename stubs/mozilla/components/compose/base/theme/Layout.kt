// Stand-in for the components library's layout tokens: sizes and spacings read through a composition local.
package mozilla.components.compose.base.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class Layout(val space: Space)

class Space(val dynamic200: Dp)

val localLayout = staticCompositionLocalOf { Layout(space = Space(dynamic200 = 16.dp)) }
