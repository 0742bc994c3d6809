// Stand-in for the experiments SDK's drawable reference: a drawable id resolved with its context.
package org.mozilla.experiments.nimbus

import android.content.Context
import android.graphics.drawable.Drawable

class DrawableRes(val context: Context?, override val resourceId: Int) : Res<Drawable>
