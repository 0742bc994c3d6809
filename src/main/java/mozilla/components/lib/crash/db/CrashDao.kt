/*
 * Blocking crash insert and delete-all, plus crashes with their reports as observable LiveData.
 */
package mozilla.components.lib.crash.db

import androidx.lifecycle.LiveData

internal interface CrashDao {
    fun insertCrash(crash: CrashEntity)

    fun deleteAll()

    fun getCrashesWithReports(): LiveData<List<CrashWithReports>>
}
