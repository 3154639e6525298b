/*
 * Round-trips a list of rule types through SpecType's serializer and a list of errors through
 * CVLError's cached serializer, printing each JSON string and the qualified class name of every
 * decoded element.
 */
package example

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import spec.cvlast.SpecType
import spec.cvlast.typechecker.CVLError
import spec.cvlast.typechecker.SyntaxError

/** Encodes a few rule types and type-checker errors to JSON, prints it, and decodes it back. */
fun main() {
    val specTypes = ListSerializer(SpecType.serializer())
    val rules = listOf(
        SpecType.Single.FromUser.SpecFile,
        SpecType.Single.BMC.Range(),
        SpecType.Group.InvariantCheck.Root(),
        SpecType.Single.EquivalenceCheck,
    )
    val rulesJson = Json.encodeToString(specTypes, rules)
    println(rulesJson)
    Json.decodeFromString(specTypes, rulesJson).forEach { println(it::class.qualifiedName) }

    val errors = ListSerializer(CVLError.serializer())
    // These error classes hold no properties, so each encodes as just its type name, e.g.
    // {"type":"spec.cvlast.typechecker.SyntaxError"}.
    val errorsJson = Json.encodeToString(errors, listOf(CVLError.General(), SyntaxError()))
    println(errorsJson)
    Json.decodeFromString(errors, errorsJson).forEach { println(it::class.qualifiedName) }
}
