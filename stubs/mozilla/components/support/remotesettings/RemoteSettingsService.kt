// Stand-in for the components library's remote settings service (the client of the remote settings server).
package mozilla.components.support.remotesettings

import android.content.Context

class RemoteSettingsService(private val context: Context)
