// Stand-in for a file-private helper of Compose UI's composition locals, which an app lambda names:
// it reports that no value was provided for the named composition local.
package androidx.compose.ui.platform

fun noLocalProvidedFor(name: String): Nothing {
    error("CompositionLocal $name not present")
}
