package mozilla.components.feature.password.importer

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordsImporterViewModelTest {
    @Test
    fun `cancel reaches the import store`() {
        val viewModel = PasswordsImporterViewModel()
        assertFalse(viewModel.store.state.canceled)
        viewModel.onCancel()
        assertTrue(viewModel.store.state.canceled)
    }
}
