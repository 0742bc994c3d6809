// Stand-in for the components library's tab collection type (a named group of saved tabs).
package mozilla.components.feature.tab.collections

interface TabCollection
