/*
 * Defines the sealed hierarchy of type-checker errors and supplies one serializer for the whole
 * hierarchy. Every subclass is a property-free @Serializable class. Some are nested in CVLError
 * and the rest are top-level in the same package, which a sealed class permits because they share
 * its package and module. Callers get the serializer through CVLError.serializer(), which invokes
 * CVLErrorCompanionClosure lazily on first use and hands back that same object afterwards. The
 * file-wide suppression covers the unchecked cast of that result to KSerializer<CVLError>.
 */
@file:Suppress("UNCHECKED_CAST")

package spec.cvlast.typechecker

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** An error found by the type checker; its serializer is built once by [CVLErrorCompanionClosure]. */
sealed class CVLError {
    companion object {
        /**
         * PUBLICATION mode lets concurrent first callers each run the initializer, but only the
         * first result stored is kept and returned to all of them, so CVLErrorCompanionClosure may
         * be invoked more than once while callers still share one instance.
         */
        private val cachedSerializer by lazy(LazyThreadSafetyMode.PUBLICATION) {
            // The cast only checks at run time that the result is a KSerializer; its type argument
            // is erased, so a mismatch there would surface only when the serializer is used.
            CVLErrorCompanionClosure.invoke() as KSerializer<CVLError>
        }

        /**
         * Every call after the first returns the stored object without invoking
         * CVLErrorCompanionClosure again.
         */
        fun serializer(): KSerializer<CVLError> = cachedSerializer
    }

    /**
     * Nested subclasses get serial names that include CVLError, e.g.
     * "spec.cvlast.typechecker.CVLError.General", so renaming or moving one changes its "type"
     * string, and JSON holding the old string no longer decodes.
     */
    @Serializable
    class Exp : CVLError()

    @Serializable
    class General : CVLError()

    @Serializable
    class Lhs : CVLError()
}

/**
 * Top-level subclasses are named by package and class only, e.g.
 * "spec.cvlast.typechecker.AddressFuncCallMultipleReturnTypes"; with no properties, each encodes
 * to an object holding just that "type" field.
 */
@Serializable
class AddressFuncCallMultipleReturnTypes : CVLError()

@Serializable
class AddressFuncCallNoEnv : CVLError()

@Serializable
class AddressFuncCallNoFuncs : CVLError()

@Serializable
class AddressFuncCallWithRevert : CVLError()

@Serializable
class AliasingExtensionContract : CVLError()

@Serializable
class ApplyExpWithAtNewOrAtOldBase : CVLError()

@Serializable
class ApplyMethodOnNonContract : CVLError()

@Serializable
class ArraySizeMustBeLiteral : CVLError()

@Serializable
class AssignFromVoid : CVLError()

@Serializable
class AssignedAfterUse : CVLError()

@Serializable
class AssignedToKeyword : CVLError()

@Serializable
class AtOnNonContractCall : CVLError()

@Serializable
class BadSatisfy : CVLError()

@Serializable
class CVL2IncorrectSemiColonPlacement : CVLError()

@Serializable
class CVL2MissingFunctionKW : CVLError()

@Serializable
class CVL2MissingSemicolon : CVLError()

@Serializable
class CVL2RedundantStoragePlacement : CVLError()

@Serializable
class ContractChoiceNoSuchContract : CVLError()

@Serializable
class DeclaredKeyword : CVLError()

@Serializable
class DeleteSummaryModeOnInternalMethod : CVLError()

@Serializable
class DisallowedTypeUsedInQuantifier : CVLError()

@Serializable
class DispatchListContractNotFound : CVLError()

@Serializable
class DispatchListNoMatchingMethodFound : CVLError()

@Serializable
class DispatchListWithSpecificId : CVLError()

@Serializable
class DispatcherSummaryNoImplementation : CVLError()

@Serializable
class DispatcherSummaryOnInternalMethod : CVLError()

@Serializable
class DoesNotEndWithReturn : CVLError()

@Serializable
class DuplicateDeclaration : CVLError()

@Serializable
class DuplicateKey : CVLError()

@Serializable
class DuplicatePreserved : CVLError()

@Serializable
class EnvfreeAndWith : CVLError()

@Serializable
class ExplicitPreservedOnExtensionContract : CVLError()

@Serializable
class FieldSelectOnNonStruct : CVLError()

@Serializable
class FullWildcardInDispatchList : CVLError()

@Serializable
class FuzzTestBirWithoutFoundryFlag : CVLError()

@Serializable
class HavocTargetLiteralMustBeStorageAccess : CVLError()

@Serializable
class ImmutableAccessMismatch : CVLError()

@Serializable
class InconsistentVariableDefinition : CVLError()

@Serializable
class InvalidCatchAllFlag : CVLError()

@Serializable
class InvalidHavocTargetType : CVLError()

@Serializable
class InvalidMethodParamFiltersOnBuiltinRule : CVLError()

@Serializable
class InvalidSummaryForWithClause : CVLError()

@Serializable
class InvalidUsageOfCVLKeyword : CVLError()

@Serializable
class LastRevertedAfterNonRevertingCall : CVLError()

@Serializable
class LhsIsDynamicArray : CVLError()

@Serializable
class LhsIsMapping : CVLError()

@Serializable
class LhsIsTuple : CVLError()

@Serializable
class LibraryFunctionCallNotSupported : CVLError()

@Serializable
class MethodVariableNotInRule : CVLError()

@Serializable
class MethodVariableTooManyContracts : CVLError()

@Serializable
class MultipleCatchUnresolvedSummaries : CVLError()

@Serializable
class MultipleFiltersSameMethodParam : CVLError()

@Serializable
class MultipleWithParams : CVLError()

@Serializable
class NestedSumsExpressions : CVLError()

@Serializable
class NoEnumMember : CVLError()

@Serializable
class NoFoundryTestsLeft : CVLError()

@Serializable
class NoSuchContractInstance : CVLError()

@Serializable
class NoSuchMethodChoice : CVLError()

@Serializable
class NoValidInstantiationsLeft : CVLError()

@Serializable
class NonBoolExpression : CVLError()

@Serializable
class NonGhostVariableAsHavocTarget : CVLError()

@Serializable
class NonHavocingSummary : CVLError()

@Serializable
class NonWildcardNoParams : CVLError()

@Serializable
class NotAContractInstance : CVLError()

@Serializable
class NotConvertible : CVLError()

@Serializable
class OnlyExternalSummaryAllowed : CVLError()

@Serializable
class OptimisticDispatchListHasNoDefault : CVLError()

@Serializable
class OptimisticFlagRequired : CVLError()

@Serializable
class PackedBytes1ArrayLengthHook : CVLError()

@Serializable
class ParametricReturn : CVLError()

@Serializable
class RequireWithoutReason : CVLError()

@Serializable
class ReservedKeywordAsFunction : CVLError()

@Serializable
class ResetStorageOnNonContract : CVLError()

@Serializable
class RevertCmdOutsideOfFunction : CVLError()

@Serializable
class StorageAccessInAssumingExpression : CVLError()

@Serializable
class StorageAccessMismatch : CVLError()

@Serializable
class StructComparisonContainsArrays : CVLError()

@Serializable
class SumBodyNotSummable : CVLError()

@Serializable
class SumNonBasicParamExpression : CVLError()

@Serializable
class SumOnNonGhostVariable : CVLError()

@Serializable
class SumSignedAndUnsignedNotSupported : CVLError()

@Serializable
class SumUnusedArguments : CVLError()

@Serializable
class SumVariableNotValueType : CVLError()

@Serializable
class SyntaxError : CVLError()

@Serializable
class ToCVLTypeError : CVLError()

@Serializable
class TupleTypesAreCVLOnly : CVLError()

@Serializable
class TwoStateOnNonGhostFunction : CVLError()

@Serializable
class UndeclaredVariable : CVLError()

@Serializable
class UnexpectedSummaryFlags : CVLError()

@Serializable
class UnexpectedToken : CVLError()

@Serializable
class UnreachableStatement : CVLError()

@Serializable
class UnresolvedSummaryModeOnInternalMethod : CVLError()

@Serializable
class UnsignedSumOnSignedGhostType : CVLError()

@Serializable
class UnsupportedStorageTarget : CVLError()

@Serializable
class WildCardMethodWithParams : CVLError()

@Serializable
class WithParamWrongType : CVLError()

@Serializable
class WithWildcard : CVLError()

@Serializable
class WithWrongNumberArguments : CVLError()

@Serializable
class WithWrongType : CVLError()

/**
 * The name as written, including the lowercase "revert", is the serial name
 * "spec.cvlast.typechecker.WithrevertOnNonContractCall", so any change to its spelling or casing
 * changes the encoded "type" string.
 */
@Serializable
class WithrevertOnNonContractCall : CVLError()

/**
 * Decoding a "type" string that names no subclass, such as one dropped from this list, fails with
 * SerializationException.
 */
@Serializable
class WrongArrayLiteralElementTypes : CVLError()
