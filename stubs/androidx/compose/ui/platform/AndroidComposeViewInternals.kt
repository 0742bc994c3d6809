// Stand-in for compose view members the app's copied code reads: the private motion event, views handler
// and system properties fields, read through reflection, and a later Compose release's relayout of the child views that asked for it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.platform

import android.view.MotionEvent
import androidx.collection.MutableObjectList
import java.lang.reflect.Method

/**
 * Each call looks the private field up by name through reflection; if the loaded Compose library
 * lacks that field, this throws NoSuchFieldException at run time.
 */
private fun field(name: String) = AndroidComposeView::class.java.getDeclaredField(name).apply { isAccessible = true }

internal val AndroidComposeView.previousMotionEvent: MotionEvent?
    get() = field("previousMotionEvent").get(this) as MotionEvent?

internal var AndroidComposeView.relayoutTime: Long
    get() = field("relayoutTime").getLong(this)
    set(value) = field("relayoutTime").setLong(this, value)

internal val AndroidComposeView.resendMotionEventRunnable: Runnable
    get() = field("resendMotionEventRunnable").get(this) as Runnable

internal fun AndroidComposeView.layoutChildViewsIfNeeded() {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child.isLayoutRequested) child.layout(child.left, child.top, child.right, child.bottom)
    }
}

internal val AndroidComposeView._androidViewsHandler: AndroidViewsHandler?
    get() = field("_androidViewsHandler").get(this) as AndroidViewsHandler?

@Suppress("UNCHECKED_CAST")
internal val AndroidComposeView.Companion.composeViews: MutableObjectList<AndroidComposeView>
    get() = field("composeViews").get(null) as MutableObjectList<AndroidComposeView>

internal var AndroidComposeView.Companion.systemPropertiesChangedRunnable: Runnable?
    get() = field("systemPropertiesChangedRunnable").get(null) as Runnable?
    set(value) = field("systemPropertiesChangedRunnable").set(null, value)

internal var AndroidComposeView.Companion.systemPropertiesClass: Class<*>?
    get() = field("systemPropertiesClass").get(null) as Class<*>?
    set(value) = field("systemPropertiesClass").set(null, value)

internal var AndroidComposeView.Companion.addChangeCallbackMethod: Method?
    get() = field("addChangeCallbackMethod").get(null) as Method?
    set(value) = field("addChangeCallbackMethod").set(null, value)
