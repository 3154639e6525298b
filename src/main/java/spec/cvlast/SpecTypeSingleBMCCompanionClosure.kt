/*
 * Invoking this object builds a sealed-class serializer for SpecType.Single.BMC that picks among
 * three subtypes. Invariant is a singleton handled by an object serializer, while Range and
 * Sequence use their own generated serializers.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package spec.cvlast

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds the polymorphic serializer for the SpecType.Single.BMC hierarchy.
internal object SpecTypeSingleBMCCompanionClosure : () -> KSerializer<Any> {
  override fun invoke(): KSerializer<Any> {
    val superClass = SpecType.Single.BMC::class
    val subClasses = arrayOf<KClass<out SpecType.Single.BMC>>(
				SpecType.Single.BMC.Invariant::class,
				SpecType.Single.BMC.Range::class,
				SpecType.Single.BMC.Sequence::class
    )
    // Each serializer must sit at the same index as its class in subClasses, so both arrays need
    // the same length and order.
    val subSerializers = arrayOf<KSerializer<out SpecType.Single.BMC>>(
				ObjectSerializer("spec.cvlast.SpecType.Single.BMC.Invariant", SpecType.Single.BMC.Invariant),
				SpecType.Single.BMC.Range.serializer(),
				SpecType.Single.BMC.Sequence.serializer()
    )
    // The unchecked cast to KSerializer<Any> is allowed by the file-level suppression.
    return SealedClassSerializer("spec.cvlast.SpecType.Single.BMC", superClass, subClasses, subSerializers) as KSerializer<Any>
  }
}
