/*
 * Pairs a Variables object with an empty Defaults class.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.Variables

class TermsOfServiceData(
    val _variables: Variables,
    val _defaults: Defaults = Defaults(),
) {
    class Defaults
}
