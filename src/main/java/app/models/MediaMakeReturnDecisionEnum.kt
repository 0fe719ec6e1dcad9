/*
 * @Serializable(with) makes MediaMakeReturnDecisionEnumSerializer this enum's default serializer;
 * the ordinals run userReturn 0, userTrash 1 and userDonation 2.
 */
package app.models

import kotlinx.serialization.Serializable

/**
 * The decision of MediaMakeReturnDecision; constants in the order of
 * MediaMakeReturnDecisionEnumSerializer's elements, which carry the wire values.
 */
@Serializable(with = MediaMakeReturnDecisionEnumSerializer::class)
enum class MediaMakeReturnDecisionEnum {
    userReturn,
    userTrash,
    userDonation,
}
