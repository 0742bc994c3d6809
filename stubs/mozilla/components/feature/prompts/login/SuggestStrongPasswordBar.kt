// Stand-in for the login prompts' strong password bar: a bar under a password field; a click on it asks its
// listener to offer a generated password.
package mozilla.components.feature.prompts.login

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import org.mozilla.fenix.nimbus.`HomepageHideFrecentTopSites$$ExternalSyntheticLambda0`

class SuggestStrongPasswordBar(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    fun interface Listener {
        fun onGeneratedPasswordPromptClick()
    }

    var passwordPromptListener: Listener? = null

    init {
        setOnClickListener { `HomepageHideFrecentTopSites$$ExternalSyntheticLambda0`(this, 1).invoke() }
    }
}
