/*
 * Converts MediaOrderExtend to and from kotlinx.serialization formats, with logistic_provider and
 * label_count required and pickup_date and bonus_code optional. serialize leaves out a null
 * optional field unless the format asks for default values to be encoded. deserialize records the
 * elements it reads in a bit mask, but only checks the two required bits. pickup_date is handled
 * by the contextual LocalDate serializer taken from MediaOrderExtend.childSerializers. Any
 * optional field that is absent keeps its null starting value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import java.time.LocalDate
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object MediaOrderExtendSerializer : GeneratedSerializer<MediaOrderExtend> {
    /**
     * The flag true on indices 2 and 3 marks them optional, which matches the null defaults in the
     * constructor.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaOrderExtend", this, 4) {
        init {
            addElement("logistic_provider", false)
            addElement("label_count", false)
            addElement("pickup_date", true)
            addElement("bonus_code", true)
        }
    }

    override fun serialize(encoder: Encoder, obj: MediaOrderExtend) {
        val d = descriptor
        val o = encoder.beginStructure(d)
        o.encodeStringElement(d, 0, obj.logisticProvider)
        o.encodeIntElement(d, 1, obj.labelCount)
        // A non-null date is always written. A null date is written only when
        // shouldEncodeElementDefault returns true; otherwise the key is left out.
        if (o.shouldEncodeElementDefault(d, 2) || obj.pickupDate != null) o.encodeNullableSerializableElement(d, 2, MediaOrderExtend.childSerializers[2] as KSerializer<LocalDate>, obj.pickupDate)
        if (o.shouldEncodeElementDefault(d, 3) || obj.bonusCode != null) o.encodeNullableSerializableElement(d, 3, String.serializer(), obj.bonusCode)
        o.endStructure(d)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val c = MediaOrderExtend.childSerializers
        // The contextual LocalDate serializer is wrapped with nullable because pickupDate may be
        // null.
        return arrayOf(String.serializer(), Int.serializer(), (c[2] as KSerializer<LocalDate>).nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): MediaOrderExtend {
        val d = descriptor
        val o = decoder.beginStructure(d)
        val c = MediaOrderExtend.childSerializers
        lateinit var logisticProvider: String
        // Int cannot be lateinit, so 0 is a placeholder; the mask check ensures it has been
        // replaced by a decoded value.
        var labelCount: Int = 0
        var pickupDate: LocalDate? = null
        var bonusCode: String? = null
        // Bit mask of the elements read so far
        var seen = 0
        // Elements may arrive in any order. For example, reading label_count and then
        // logistic_provider sets seen to 2 and then 3, which passes the required check.
        loop@ while (true) {
            when (val i = o.decodeElementIndex(d)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> { logisticProvider = o.decodeStringElement(d, 0); seen = seen or 1 }
                1 -> { labelCount = o.decodeIntElement(d, 1); seen = seen or 2 }
                // The unchecked cast depends on index 2 of the companion array holding the
                // LocalDate ContextualSerializer.
                2 -> { pickupDate = o.decodeNullableSerializableElement(d, 2, c[2] as KSerializer<LocalDate>, pickupDate); seen = seen or 4 }
                3 -> { bonusCode = o.decodeNullableSerializableElement(d, 3, String.serializer(), bonusCode); seen = seen or 8 }
                else -> throw UnknownFieldException(i)
            }
        }
        o.endStructure(d)
        // logistic_provider and label_count are required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, d)
        // With input that holds only the required fields, pickupDate and bonusCode stay null,
        // matching the constructor defaults.
        return MediaOrderExtend(logisticProvider, labelCount, pickupDate, bonusCode)
    }
}
