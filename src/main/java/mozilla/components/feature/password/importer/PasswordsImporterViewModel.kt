package mozilla.components.feature.password.importer

import androidx.lifecycle.ViewModel
import org.mozilla.fenix.nimbus.FingerprintingProtectionLambda0

/**
 * Holds the passwords import screen's store across configuration changes.
 */
class PasswordsImporterViewModel : ViewModel() {
    val store = PasswordsImporterStore()

    /**
     * The screen's cancel button.
     */
    val onCancel: () -> Any? = FingerprintingProtectionLambda0(this, 2)
}
