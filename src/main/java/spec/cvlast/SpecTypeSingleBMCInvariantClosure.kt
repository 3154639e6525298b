/*
 * Invoking this object returns a serializer for the singleton Invariant, the same one the BMC
 * sealed serializer uses for that subtype.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package spec.cvlast

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds the serializer for the SpecType.Single.BMC.Invariant object.
internal object SpecTypeSingleBMCInvariantClosure : () -> KSerializer<Any> {
  override fun invoke(): KSerializer<Any> {
    // Decoding yields that same Invariant instance.
    return ObjectSerializer("spec.cvlast.SpecType.Single.BMC.Invariant", SpecType.Single.BMC.Invariant) as KSerializer<Any>
  }
}
