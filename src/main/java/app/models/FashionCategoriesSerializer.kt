/*
 * Writes and reads FashionCategories as a three-element structure keyed genders, categories and
 * image_url_format. Both directions take the list serializers from the FashionCategories companion
 * array, so that array and this descriptor must list elements in the same order. Reading accepts
 * keys in any order, records each one in a bitmask, and fails once the structure ends if any key
 * was absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object FashionCategoriesSerializer : GeneratedSerializer<FashionCategories> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "de.melrefen.mxapi.models.FashionCategories", this,
        3,
    ).apply {
        addElement("genders", false)
        addElement("categories", false)
        addElement("image_url_format", false)
    }

    /**
     * The unchecked casts are only as correct as the companion array's order: entry 0 must
     * serialize gender nodes and entry 1 category nodes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: FashionCategories) {
        val composite = encoder.beginStructure(descriptor)
        val childSerializers = FashionCategories.childSerializers
        composite.encodeSerializableElement(
            descriptor, 0, childSerializers[0] as KSerializer<List<FashionGenderNode>>, value.genders,
        )
        composite.encodeSerializableElement(
            descriptor, 1, childSerializers[1] as KSerializer<List<FashionCategoryNode>>, value.categories,
        )
        composite.encodeStringElement(descriptor, 2, value.imageUrlFormat)
        composite.endStructure(descriptor)
    }

    /**
     * Entry 2 of the companion array is null, so the plain String serializer takes its place here;
     * entries 0 and 1 must be non-null or the !! throws.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = FashionCategories.childSerializers
        return arrayOf(childSerializers[0]!!, childSerializers[1]!!, String.serializer())
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FashionCategories {
        var binding = true
        // Bit flags of the elements seen: genders sets 1, categories 2, image_url_format 4.
        var index = 0
        val childSerializers = FashionCategories.childSerializers
        var genders: List<FashionGenderNode>? = null
        var categories: List<FashionCategoryNode>? = null
        var imageUrlFormat: String? = null

        val composite = decoder.beginStructure(descriptor)
        while (binding) {
            when (val element = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> binding = false
                0 -> {
                    // The earlier value is passed as previousValue, which the decoder may use when
                    // the same key appears twice.
                    genders = composite.decodeSerializableElement(
                        descriptor, 0, childSerializers[0] as KSerializer<List<FashionGenderNode>>, genders,
                    )
                    index = index or 1
                }

                1 -> {
                    categories = composite.decodeSerializableElement(
                        descriptor, 1, childSerializers[1] as KSerializer<List<FashionCategoryNode>>, categories,
                    )
                    index = index or 2
                }

                2 -> {
                    imageUrlFormat = composite.decodeStringElement(descriptor, 2)
                    index = index or 4
                }

                else -> throw UnknownFieldException(element)
            }
        }
        composite.endStructure(descriptor)
        // All three fields are required.
        if ((index and 7) != 7) throwMissingFieldException(index, 7, descriptor)
        // The mask check guarantees these !! operators hold: with image_url_format absent, index
        // is 3, 3 and 7 is 3, so the missing-field exception fires first.
        return FashionCategories(genders!!, categories!!, imageUrlFormat!!)
    }
}
