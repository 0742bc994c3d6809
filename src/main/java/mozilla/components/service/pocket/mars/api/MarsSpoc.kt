/*
 * Maps one sponsored content to and from a three-field structure with a hand-written serializer.
 * The descriptor fixes the element order and names, and imageUrl appears there as image_url.
 * deserialize and serialize both depend on that order, and the endpoint decodes lists of this type
 * through it.
 */
package mozilla.components.service.pocket.mars.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * One sponsored content as the endpoint sends it.
 */
data class MarsSpoc(val url: String, val title: String, val imageUrl: String) {
    // Written by hand: the build runs no serialization compiler plugin.
    internal object Serializer : KSerializer<MarsSpoc> {
        override val descriptor = buildClassSerialDescriptor("MarsSpoc") {
            element<String>("url")
            element<String>("title")
            element<String>("image_url")
        }

        override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
            val values = arrayOfNulls<String>(descriptor.elementsCount)
            while (true) {
                val index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                // Elements may arrive in any order and are stored at their index; a repeated key
                // keeps its last value.
                values[index] = decodeStringElement(descriptor, index)
            }
            // requireNoNulls throws IllegalArgumentException when any element was absent, e.g.
            // JSON without image_url. The three entries then destructure in descriptor order.
            val (url, title, imageUrl) = values.requireNoNulls()
            MarsSpoc(url, title, imageUrl)
        }

        override fun serialize(encoder: Encoder, value: MarsSpoc) = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.url)
            encodeStringElement(descriptor, 1, value.title)
            encodeStringElement(descriptor, 2, value.imageUrl)
        }
    }
}
