/*
 * Round-trips four errors, two nested in CVLError and two top-level, through the list serializer.
 * It checks the exact JSON with its fully qualified "type" names and that decoding returns the
 * same classes in order, then checks that an unknown name is refused with SerializationException.
 */
package spec.cvlast.typechecker

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class CVLErrorSerializerTest {
    @Test
    fun errorsRoundTripUnderTheirFullNames() {
        val serializer = ListSerializer(CVLError.serializer())
        val json = Json.encodeToString(serializer, listOf(CVLError.General(), CVLError.Lhs(), SyntaxError(), WithrevertOnNonContractCall()))
        assertEquals(
            """[{"type":"spec.cvlast.typechecker.CVLError.General"},{"type":"spec.cvlast.typechecker.CVLError.Lhs"},""" +
                """{"type":"spec.cvlast.typechecker.SyntaxError"},{"type":"spec.cvlast.typechecker.WithrevertOnNonContractCall"}]""",
            json,
        )
        // Classes are compared instead of instances because these error classes define no equals,
        // so fresh instances would never be equal.
        assertEquals(
            listOf(CVLError.General::class, CVLError.Lhs::class, SyntaxError::class, WithrevertOnNonContractCall::class),
            Json.decodeFromString(serializer, json).map { it::class },
        )
    }

    @Test
    fun unknownTypeIsRefused() {
        assertFailsWith<SerializationException> { Json.decodeFromString(CVLError.serializer(), """{"type":"spec.cvlast.typechecker.NoSuchError"}""") }
    }
}
