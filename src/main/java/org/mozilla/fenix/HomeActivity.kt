package org.mozilla.fenix

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.ixravio.ironfox.utils.showDohMigrationMessageIfNeeded

/**
 * The launcher activity: a single activity whose NavHost starts at the home screen.
 */
class HomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        showDohMigrationMessageIfNeeded()
    }
}
