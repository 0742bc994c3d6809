/*
 * Turns stored ids back into Status and AutoplayStatus by scanning the entries; an id that no
 * entry has makes first throw NoSuchElementException.
 */
package mozilla.components.feature.sitepermissions.db

import mozilla.components.concept.engine.permission.SitePermissions.AutoplayStatus
import mozilla.components.concept.engine.permission.SitePermissions.Status

public class StatusConverter {
    public fun toStatus(id: Long): Status = Status.entries.first { it.id.toLong() == id }

    public fun toAutoplayStatus(id: Long): AutoplayStatus = AutoplayStatus.entries.first { it.id.toLong() == id }
}
