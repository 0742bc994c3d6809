// Stand-in for the experiments SDK's resource reference.
package org.mozilla.experiments.nimbus

interface Res<T> {
    val resourceId: Int
}
