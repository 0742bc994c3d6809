// Stand-in for the components library's stored Address type; the prompts pass it through unread.
package mozilla.components.concept.storage

class Address
