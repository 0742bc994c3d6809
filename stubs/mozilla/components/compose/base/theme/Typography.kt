// Stand-in for the components library's type scale: the text styles the app reads by name.
package mozilla.components.compose.base.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class Typography(
    val headline5: TextStyle,
    val subtitle1: TextStyle,
    val body1: TextStyle,
)

val defaultTypography = Typography(
    headline5 = TextStyle(fontSize = 24.sp, lineHeight = 32.sp),
    subtitle1 = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium),
    body1 = TextStyle(fontSize = 16.sp, lineHeight = 24.sp),
)
