/*
 * This no-argument callback runs one of two bodies. With 0, it casts targetObject to
 * MenuDialogFragment and dispatches MenuAction.OpenInFirefox to its menu store. With any other
 * value, it treats targetObject as a SnapshotStateObserver and delivers its pending change
 * notifications. Under the observer's lock it marks the observer as sending, visits each scope
 * map, calls the map's onChanged for each element in its invalidated set, and clears that set. It
 * repeats while drainChanges returns true. The private extensions below reach these members by
 * field and method name, so a name absent from the runtime class throws on first use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.mozilla.fenix.components.menu

import androidx.collection.BitmaskMsb
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import org.mozilla.fenix.components.menu.store.MenuAction

// classId selects which of the merged bodies runs.
class MenuDialogActionLambda(
    val targetObject: Any,
    val classId: Byte,
) : Function0<Unit> {
    override fun invoke() {
        // A targetObject of the wrong type for the selected branch throws a ClassCastException at
        // the cast.
        when (classId.toInt()) {
            0 -> {
                val dialogFragment = targetObject as MenuDialogFragment
                dialogFragment.menuStore.dispatch(MenuAction.OpenInFirefox)
            }
            else -> {
                val observer = targetObject as SnapshotStateObserver
                do {
                    synchronized(observer.observedScopeMapsLock) {
                        // If a send is already in progress, this pass does nothing under the lock.
                        // The loop still asks drainChanges whether more changes arrived.
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            // The finally block clears the flag even when an onChanged callback
                            // throws, so later passes are not locked out.
                            try {
                                val observedScopeMaps = observer.observedScopeMaps
                                // content is the vector's backing array and can be longer than
                                // size, so only indices below size are read.
                                val content = observedScopeMaps.content
                                val size = observedScopeMaps.size

                                for (index in 0 until size) {
                                    val scopeMap = content[index] as SnapshotStateObserver.ObservedScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val onChanged = scopeMap.onChanged
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // With a metadata array of one word or fewer, lastGroup is
                                    // negative and the scan is skipped. A three-word array scans
                                    // groups 0 and 1.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0

                                        while (true) {
                                            // Worked value: a group whose every byte is 0x80 makes
                                            // the expression equal to BitmaskMsb, so the group is
                                            // passed over without reading any slot.
                                            var slots = metadata[group]
                                            // Only look into groups that contain at least one full slot.
                                            if (((slots.inv() shl 7) and slots and BitmaskMsb) != BitmaskMsb) {
                                                // For groups before lastGroup, group - lastGroup is
                                                // negative and its inverse has a clear top bit,
                                                // giving 8 slots. At lastGroup the difference is 0,
                                                // its inverse is -1 and ushr 31 gives 1, so 7 slots
                                                // are read. With lastGroup = 1, group 0 reads 8
                                                // slots and group 1 reads 7.
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)

                                                for (slot in 0 until slotCount) {
                                                    // A metadata byte below 0x80 marks a full slot.
                                                    if ((slots and 0xffL) < 128L) {
                                                        // The element index is group × 8 + slot, so group 1,
                                                        // slot 3 reads elements[11]. The !! throws if a full
                                                        // slot holds null.
                                                        onChanged.invoke(elements[(group shl 3) + slot]!!)
                                                    }
                                                    // Shifting right by 8 brings the next slot's
                                                    // metadata byte into the low bits.
                                                    slots = slots shr 8
                                                }

                                                // Only lastGroup yields fewer than 8 slots, so this
                                                // break ends the scan after a last group that had
                                                // full slots. The check below ends it otherwise.
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }

                                            if (group == lastGroup) {
                                                break
                                            }

                                            group++
                                        }
                                    }

                                    // Clearing the set after delivery means the next pass reports
                                    // only elements invalidated after this one.
                                    invalidated.clear()
                                }
                            } finally {
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (observer.drainChanges())
            }
        }
    }
}

// The observer's own members are private to the runtime, so this branch reaches them reflectively.
private fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }
/**
 * Each access looks the field up again by name and makes it accessible. Nothing is cached between
 * calls.
 */
private val SnapshotStateObserver.observedScopeMapsLock: Any get() = field("observedScopeMapsLock").get(this)
private var SnapshotStateObserver.sendingNotifications: Boolean
    get() = field("sendingNotifications").getBoolean(this)
    set(value) = field("sendingNotifications").setBoolean(this, value)
@Suppress("UNCHECKED_CAST")
private val SnapshotStateObserver.observedScopeMaps get() = field("observedScopeMaps").get(this) as MutableVector<Any>
/**
 * The field is looked up on the receiver's runtime class, which here is the scope map's class.
 */
@Suppress("UNCHECKED_CAST")
private val Any.invalidated get() = field("invalidated").get(this) as MutableScatterSet<Any>
/**
 * The Boolean result drives the do-while above, so notification passes repeat until drainChanges
 * returns false.
 */
private fun SnapshotStateObserver.drainChanges() =
    javaClass.getDeclaredMethod("drainChanges").apply { isAccessible = true }.invoke(this) as Boolean
