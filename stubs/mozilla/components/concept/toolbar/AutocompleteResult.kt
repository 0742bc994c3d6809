// Stand-in for the components library's toolbar autocomplete result (the suggested completion of typed text).
package mozilla.components.concept.toolbar

class AutocompleteResult
