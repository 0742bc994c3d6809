package mozilla.components.service.pocket.mars.api

import java.io.IOException
import java.net.URL
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Fetches the sponsored contents from the endpoint at [baseUrl]; keys the app does not know are ignored.
 */
class MarsSpocsEndpoint(private val baseUrl: String) {
    @Suppress("UNCHECKED_CAST")
    private val json = Json(builderAction = `MarsSpocsEndpoint$$ExternalSyntheticLambda0`(0) as JsonBuilder.() -> Unit)

    /**
     * The sponsored contents, or null when the endpoint can't be reached or its JSON can't be read.
     */
    fun getSponsoredContents(): List<MarsSpoc>? = try {
        decode(URL("$baseUrl/spocs").readText())
    } catch (e: IOException) {
        null
    }

    internal fun decode(body: String): List<MarsSpoc>? = try {
        json.decodeFromString(ListSerializer(MarsSpoc.Serializer), body)
    } catch (e: IllegalArgumentException) {
        null
    }
}
