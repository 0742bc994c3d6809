/*
 * Holds stored crashes: CrashEntity is one NATIVE or UNCAUGHT crash, ReportEntity links a crash
 * uuid to a service's report id, and CrashWithReports pairs a crash with its reports.
 * ReportEntity's lateinit strings throw if they are read before being set.
 */
package mozilla.components.lib.crash.db

internal enum class CrashType { NATIVE, UNCAUGHT }

internal class CrashEntity(
    val crashType: CrashType,
    val uuid: String,
    val runtimeTags: Map<String, String>,
    val breadcrumbs: List<String>?,
    val createdAt: Long,
    val stacktrace: String,
    val throwableData: ByteArray?,
    val minidumpPath: String?,
    val processVisibility: String?,
    val processType: String?,
    val extrasPath: String?,
    val remoteType: String?,
)

internal class ReportEntity {
    var id: Long? = null
    lateinit var crashUuid: String
    lateinit var serviceId: String
    lateinit var reportId: String
}

internal class CrashWithReports(val crash: CrashEntity, val reports: List<ReportEntity>)
