// Stand-in for the components library's toolbar autocomplete result; callers only hold it.
package mozilla.components.concept.toolbar

class AutocompleteResult
