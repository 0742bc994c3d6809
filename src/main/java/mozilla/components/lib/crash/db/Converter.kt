/*
 * Holds kotlinx.serialization serializers for string-to-string maps and string lists, built once
 * per Converter instance.
 */
package mozilla.components.lib.crash.db

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

internal class Converter {
    val mapSerializer: KSerializer<Map<String, String>> = MapSerializer(String.serializer(), String.serializer())
    val listSerializer: KSerializer<List<String>> = ListSerializer(String.serializer())
}
