package org.mozilla.fenix.perf

/**
 * Holds work back until the home screen has drawn its content, then runs it.
 */
class VisualCompletenessQueue {
    private val tasks = mutableListOf<() -> Unit>()
    private var isReady = false

    fun runIfReadyOrQueue(task: () -> Unit) {
        if (isReady) task() else tasks += task
    }

    fun ready() {
        if (isReady) return
        isReady = true
        tasks.forEach { it() }
        tasks.clear()
    }
}
