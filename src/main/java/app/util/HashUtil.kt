/*
 * Builds descriptors of kind ENUM by subclassing the library's internal
 * PluginGeneratedSerialDescriptor, which the file-level suppressions and opt-in make reachable.
 * createEnumDescriptor sizes a descriptor for count names and adds the first one. enumDescriptor
 * and n are plain aliases of it, and callers such as FashionPaymentTypeSerializer then add the
 * remaining names in ordinal order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.util

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Enum descriptors for the hand-written enum serializers: [first] becomes ordinal 0, and the
 * callers add the other [count] - 1 names with addElement.
 */
object HashUtil {
    class EnumSerialDescriptor(serialName: String, count: Int) : PluginGeneratedSerialDescriptor(serialName, null, count) {
        override val kind: SerialKind get() = SerialKind.ENUM

        /**
         * Each element gets an OBJECT descriptor named after the enum and the element. For
         * example, index 1 of FashionPaymentTypeSerializer's descriptor gives
         * "de.melrefen.mxapi.models.FashionPaymentTypeEnum.user_bank_transfer".
         */
        override fun getElementDescriptor(index: Int): SerialDescriptor =
            buildSerialDescriptor("$serialName.${getElementName(index)}", StructureKind.OBJECT)
    }

    fun createEnumDescriptor(count: Int, serialName: String, first: String, isOptional: Boolean): EnumSerialDescriptor =
        EnumSerialDescriptor(serialName, count).apply { addElement(first, isOptional) }

    fun enumDescriptor(count: Int, serialName: String, first: String, isOptional: Boolean): EnumSerialDescriptor =
        createEnumDescriptor(count, serialName, first, isOptional)

    fun n(count: Int, serialName: String, first: String, isOptional: Boolean): EnumSerialDescriptor =
        createEnumDescriptor(count, serialName, first, isOptional)
}
