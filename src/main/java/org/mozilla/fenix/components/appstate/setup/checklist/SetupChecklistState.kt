package org.mozilla.fenix.components.appstate.setup.checklist

/**
 * The setup checklist shown on the home screen.
 */
data class SetupChecklistState(
    val isVisible: Boolean,
    val checklistItems: List<ChecklistItem>,
    val progress: Progress,
)

/**
 * How many of the checklist's tasks are done.
 */
data class Progress(val totalTasks: Int, val completedTasks: Int)

/**
 * Counts the tasks of these items, those inside groups included.
 */
fun List<ChecklistItem>.getTaskProgress(): Progress {
    val tasks = flatMap {
        when (it) {
            is ChecklistItem.Task -> listOf(it)
            is ChecklistItem.Group -> it.tasks
        }
    }
    return Progress(tasks.size, tasks.count { it.isCompleted })
}
