// Stand-in for the experiments SDK's text holder: a string resource id or a literal value.
package org.mozilla.experiments.nimbus

import android.content.Context

class StringHolder(val resources: Int?, val value: String?) {
    fun toString(context: Context?): String =
        resources?.let { context?.getString(it) } ?: value ?: ""
}
