/*
 * Encodes and decodes CmpConsent with kotlinx.serialization through a hand-built descriptor of 28
 * named elements whose positions serve as element indices. The descriptor, the childSerializers
 * array and the branches in deserialize all use the same index for each field, so the three must
 * be kept in the same order. serialize opens a structure and hands per-field writing to
 * CmpConsent's write$Self. deserialize reads elements in whatever order the decoder reports them,
 * records each index it reads in a bit mask, and passes that mask with the collected values to a
 * CmpConsent constructor.
 */
package consent.serializer

import app.cart.ui.SerializerUtils
import consent.model.ConsentItemSerializer
import consent.model.KeySerializer
import consent.model.PurposeSerializer
import consent.model.ValueSerializer
import consent.model.VendorSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import net.norrorel.sdk.consentlayer.model.*

/**
 * Serializer for [CmpConsent] with its 28 elements in a fixed order.
 */
object CmpConsentSerializer : GeneratedSerializer<CmpConsent> {

    // Each addElement call takes the next index in call order, from cmpString at 0 to consentmode
    // at 27. Reordering, inserting or removing a call shifts every later index, so the matching
    // childSerializers entry and deserialize branch would then read or describe a different field.
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "net.norrorel.sdk.consentlayer.model.CmpConsent",
        generatedSerializer = this,
        elementsCount = 28
    ).apply {
        // The second argument marks the element as optional. Only lastButtonEvent (index 11) and
        // consentmode (index 27) pass true, so the descriptor declares these two as fields that
        // may be missing from the input.
        addElement("cmpString", false)
        addElement("addtlConsent", false)
        addElement("consentstring", false)
        addElement("gdprApplies", false)
        addElement("googleVendorConsents", false)
        addElement("hasGlobalScope", false)
        addElement("publisherCC", false)
        addElement("regulation", false)
        addElement("regulationKey", false)
        addElement("tcfcompliant", false)
        addElement("tcfversion", false)
        addElement("lastButtonEvent", true)
        addElement("tcfcaversion", false)
        addElement("gppversions", false)
        addElement("uspstring", false)
        addElement("vendorsList", false)
        addElement("purposesList", false)
        addElement("purposeLI", false)
        addElement("vendorLI", false)
        addElement("vendorConsents", false)
        addElement("purposeConsents", false)
        addElement("metadata", false)
        addElement("userChoiceExists", false)
        addElement("purModeActive", false)
        addElement("purModeLoggedIn", false)
        addElement("purModeLogic", false)
        addElement("consentExists", false)
        addElement("consentmode", true)
    }

    // The encoder gets the same descriptor instance for beginStructure, write$Self and
    // endStructure. endStructure has to run after write$Self so that formats which wrap a
    // structure, such as a JSON object, close it.
    override fun serialize(encoder: Encoder, value: CmpConsent) {
        val composite = encoder.beginStructure(descriptor)
        CmpConsent.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    // Entries are positional: entry i describes descriptor element i. cmpString, gppversions and
    // consentmode are wrapped as nullable, which matches the nullable decode calls that
    // deserialize uses for indices 0, 13 and 27.
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(

            // cmpString
            SerializerUtils.asNullableSerializer(String.serializer()),

            // addtlConsent
            String.serializer(),

            // consentstring
            String.serializer(),

            // gdprApplies
            Boolean.serializer(),

            // googleVendorConsents => Map<String, Boolean>
            MapSerializer(String.serializer(), Boolean.serializer()),

            // hasGlobalScope
            Boolean.serializer(),

            // publisherCC
            String.serializer(),

            // regulation
            Int.serializer(),

            // regulationKey
            String.serializer(),

            // tcfcompliant
            Boolean.serializer(),

            // tcfversion
            Int.serializer(),

            // lastButtonEvent (optional)
            Int.serializer(),

            // tcfcaversion
            String.serializer(),

            // gppversions => List<String>?
            SerializerUtils.asNullableSerializer(ListSerializer(String.serializer())),

            // uspstring
            String.serializer(),

            // vendorsList => List<Purpose>
            ListSerializer(PurposeSerializer),

            // purposesList => List<Vendor>
            ListSerializer(VendorSerializer),

            // purposeLI => Map<String,Boolean>
            MapSerializer(String.serializer(), Boolean.serializer()),

            // vendorLI => Map<String,Boolean>
            MapSerializer(String.serializer(), Boolean.serializer()),

            // vendorConsents => Map<String,Boolean>
            MapSerializer(String.serializer(), Boolean.serializer()),

            // purposeConsents => Map<String,Boolean>
            MapSerializer(String.serializer(), Boolean.serializer()),

            // metadata => List<ConsentItem>
            ListSerializer(ConsentItemSerializer),

            // userChoiceExists
            Boolean.serializer(),

            // purModeActive
            Boolean.serializer(),

            // purModeLoggedIn
            Boolean.serializer(),

            // purModeLogic
            String.serializer(),

            // consentExists
            Boolean.serializer(),

            // consentmode (optional)
            SerializerUtils.asNullableSerializer(
                MapSerializer(KeySerializer, ValueSerializer)
            )
        )
    }

    // Elements can arrive in any order. Each one is stored in its own local variable, and the loop
    // stops only when the decoder returns DECODE_DONE.
    override fun deserialize(decoder: Decoder): CmpConsent {
        val dec = decoder.beginStructure(descriptor)

        // bit mask of the element indices that were read
        var seen = 0
        // These locals hold placeholder values until their element is read. A primitive keeps
        // false or 0 when its element is absent, so only its bit in seen shows whether a value was
        // actually decoded.
        var cmpString: String? = null
        var addtlConsent: String? = null
        var consentstring: String? = null
        var gdprApplies: Boolean = false
        var googleVendorConsents: Map<String, Boolean>? = null
        var hasGlobalScope: Boolean = false
        var publisherCC: String? = null
        var regulation: Int = 0
        var regulationKey: String? = null
        var tcfcompliant: Boolean = false
        var tcfversion: Int = 0
        var lastButtonEvent: Int = 0
        var tcfcaversion: String? = null
        var gppversions: List<String>? = null
        var uspstring: String? = null
        var vendorsList: List<Purpose>? = null
        var purposesList: List<Vendor>? = null
        var purposeLI: Map<String, Boolean>? = null
        var vendorLI: Map<String, Boolean>? = null
        var vendorConsents: Map<String, Boolean>? = null
        var purposeConsents: Map<String, Boolean>? = null
        var metadata: List<ConsentItem>? = null
        var userChoiceExists: Boolean = false
        var purModeActive: Boolean = false
        var purModeLoggedIn: Boolean = false
        var purModeLogic: String? = null
        var consentExists: Boolean = false
        var consentmode: Map<GoogleConsent, String>? = null

        // The labelled loop lets break@loop leave the while loop from inside the when expression.
        loop@ while (true) {
            // The returned index picks the branch below. An index outside 0..27 that is not
            // DECODE_DONE falls through to the UnknownFieldException branch.
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // The current value is passed as the old value. If index 0 appears more than once,
                // the decoder receives whatever was decoded the previous time.
                0 -> cmpString = dec.decodeNullableSerializableElement(
                    descriptor, 0, String.serializer(), cmpString
                )

                1 -> addtlConsent = dec.decodeStringElement(descriptor, 1)
                2 -> consentstring = dec.decodeStringElement(descriptor, 2)
                3 -> gdprApplies = dec.decodeBooleanElement(descriptor, 3)
                // The serializer passed here must be the same kind as childSerializers entry 4.
                // Here that is a map from String to Boolean.
                4 -> googleVendorConsents = dec.decodeSerializableElement(
                    descriptor, 4,
                    MapSerializer(String.serializer(), Boolean.serializer()),
                    googleVendorConsents
                )

                5 -> hasGlobalScope = dec.decodeBooleanElement(descriptor, 5)
                6 -> publisherCC = dec.decodeStringElement(descriptor, 6)
                // regulation is read as a plain Int, so an input without index 7 leaves it at 0,
                // with bit 7 of seen clear.
                7 -> regulation = dec.decodeIntElement(descriptor, 7)
                8 -> regulationKey = dec.decodeStringElement(descriptor, 8)
                9 -> tcfcompliant = dec.decodeBooleanElement(descriptor, 9)
                10 -> tcfversion = dec.decodeIntElement(descriptor, 10)
                // lastButtonEvent is one of the two optional elements. If it is absent it stays 0
                // and bit 11 of seen stays clear.
                11 -> lastButtonEvent = dec.decodeIntElement(descriptor, 11)
                12 -> tcfcaversion = dec.decodeStringElement(descriptor, 12)
                // The nullable variant accepts an explicit null for gppversions. The non-nullable
                // decodeSerializableElement calls used for the other lists and maps do not take a
                // nullable serializer.
                13 -> gppversions = dec.decodeNullableSerializableElement(
                    descriptor, 13, ListSerializer(String.serializer()), gppversions
                )

                14 -> uspstring = dec.decodeStringElement(descriptor, 14)

                // The serializer chosen here has to match childSerializers entry 15. Both use a
                // list of PurposeSerializer items.
                15 -> vendorsList = dec.decodeSerializableElement(
                    descriptor, 15, ListSerializer(PurposeSerializer), vendorsList
                )

                // Entry 16 in childSerializers pairs purposesList with a list of VendorSerializer
                // items, and this call uses the same one.
                16 -> purposesList = dec.decodeSerializableElement(
                    descriptor, 16, ListSerializer(VendorSerializer), purposesList
                )

                17 -> purposeLI = dec.decodeSerializableElement(
                    descriptor, 17, MapSerializer(String.serializer(), Boolean.serializer()), purposeLI
                )

                18 -> vendorLI = dec.decodeSerializableElement(
                    descriptor, 18, MapSerializer(String.serializer(), Boolean.serializer()), vendorLI
                )

                19 -> vendorConsents = dec.decodeSerializableElement(
                    descriptor, 19, MapSerializer(String.serializer(), Boolean.serializer()), vendorConsents
                )

                20 -> purposeConsents = dec.decodeSerializableElement(
                    descriptor, 20, MapSerializer(String.serializer(), Boolean.serializer()), purposeConsents
                )

                // metadata is decoded as a list of ConsentItemSerializer items, which matches
                // entry 21.
                21 -> metadata = dec.decodeSerializableElement(
                    descriptor, 21, ListSerializer(ConsentItemSerializer), metadata
                )

                22 -> userChoiceExists = dec.decodeBooleanElement(descriptor, 22)
                23 -> purModeActive = dec.decodeBooleanElement(descriptor, 23)
                24 -> purModeLoggedIn = dec.decodeBooleanElement(descriptor, 24)
                25 -> purModeLogic = dec.decodeStringElement(descriptor, 25)
                26 -> consentExists = dec.decodeBooleanElement(descriptor, 26)
                // consentmode uses a map keyed by KeySerializer with ValueSerializer values,
                // wrapped as nullable. This matches childSerializers entry 27.
                27 -> consentmode = dec.decodeNullableSerializableElement(
                    descriptor, 27, MapSerializer(KeySerializer, ValueSerializer), consentmode
                )

                else -> throw UnknownFieldException(index)
            }
            // This step is reached only for indices 0 to 27. DECODE_DONE breaks out of the loop
            // first, and unknown indices throw first. The highest bit set is therefore 27, which
            // fits in an Int. For example, reading only indices 0 and 11 gives 1 or 2048, which is
            // 2049.
            seen = seen or (1 shl index)
        }

        // endStructure runs only after DECODE_DONE has been received, and it uses the same
        // descriptor that beginStructure used.
        dec.endStructure(descriptor)

        // the seen mask lets the generated constructor apply defaults and report missing fields
        return CmpConsent(
            seen, cmpString, addtlConsent, consentstring, gdprApplies, googleVendorConsents,
            hasGlobalScope, publisherCC, regulation, regulationKey, tcfcompliant,
            tcfversion, lastButtonEvent, tcfcaversion, gppversions, uspstring,
            vendorsList, purposesList, purposeLI, vendorLI, vendorConsents,
            purposeConsents, metadata, userChoiceExists, purModeActive,
            purModeLoggedIn, purModeLogic, consentExists, consentmode, null
        )
    }

}
