/*
 * Packs several one-argument functions into one class, with an integer kind choosing the body on
 * every invoke. The companion creates one shared instance per kind, and the default branch passes
 * the shared typeParameterCheck instance into its signature lookup. Each branch casts its argument
 * to a fixed type, so any other argument throws ClassCastException.
 */
package jvm.signatures

import Za.L_2
import Za.S_2
import Za.T

/**
 * Function whose behaviour is chosen by [kind]; the shared instances check or map callable
 * descriptors against the built-in special signatures. Any kind above the listed ones behaves
 * like [defaultPredicate].
 */
class PredicateFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * kind is fixed at construction, so each instance always runs the same branch, and any value
     * above seven also reaches the else branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        ALWAYS_FALSE -> false
        COLLECTION_TYPE_CHECK -> {
            val descriptor = p1 as Wa.d_2
            ua.o_2.P0(BuiltinSignatures.specialSignatures as Iterable<*>, k4.b_2.s(descriptor))
        }
        TYPE_PARAMETER_CHECK -> {
            // This is the collection check with an extra type test in front, so it returns false
            // without doing the lookup when that test fails.
            val descriptor = p1 as Wa.d_2
            descriptor is Wa.v_2 && ua.o_2.P0(BuiltinSignatures.specialSignatures as Iterable<*>, k4.b_2.s(descriptor))
        }
        RAW_TYPE_OF -> J3.f_2.A(p1 as Wa.d_2)
        // The argument is cast to two types in turn, so it must be an instance of both, and the
        // result is the type property seen through the second.
        RETURN_TYPE_OF -> (p1 as S_2 as T).type
        DECLARATION_TYPE_OF -> J3.f_2.A(Bb.e_2.k(p1 as Wa.d_2))
        NULLABLE_TYPE_CHECK -> {
            val descriptor = p1 as Wa.d_2 as L_2
            // The second call runs only when the first test passes, and the result is true only
            // when that lookup, given the argument and 20, returns non-null.
            Ta.i_2.z(descriptor) && Bb.e_2.b(descriptor, F0.E_2(descriptor, 20)) != null
        }
        else -> {
            val descriptor = p1 as Wa.d_2
            if (Ta.i_2.z(descriptor)) {
                // The != null applies to the whole run result, so this is true only for a name in
                // specialNames whose signature lookup gives a non-null string.
                descriptor.name in BuiltinSignatures.specialNames && run {
                    val signature = Bb.e_2.b(descriptor, typeParameterCheck)
                        ?.let { k4.b_2.s(it) as String? }
                    when {
                        // The cases are tried in order: collection-parameter signatures first,
                        // then signatures whose default value is NULL, then any other non-null
                        // signature, and a null signature gives null.
                        signature != null && signature in BuiltinSignatures.collectionParameterSignatures -> ZoomState.ONE_COLLECTION_PARAMETER
                        signature != null && (ua.C_2.N(signature, BuiltinSignatures.signatureDefaultValues) as DefaultValue?) == DefaultValue.NULL -> ZoomState.OBJECT_PARAMETER_GENERIC
                        signature != null -> ZoomState.OBJECT_PARAMETER_NON_GENERIC
                        else -> null
                    }
                } != null
            } else false
        }
    }

    companion object {
        /**
         * Kinds 0 through 7 select the branches of invoke, and DEFAULT_PREDICATE is handled by the
         * else branch.
         */
        private const val ALWAYS_FALSE = 0
        private const val COLLECTION_TYPE_CHECK = 1
        private const val TYPE_PARAMETER_CHECK = 2
        private const val RAW_TYPE_OF = 3
        private const val RETURN_TYPE_OF = 4
        private const val DECLARATION_TYPE_OF = 5
        private const val NULLABLE_TYPE_CHECK = 6
        private const val DEFAULT_PREDICATE = 7

        @JvmField
        val alwaysFalse: PredicateFunction = PredicateFunction(ALWAYS_FALSE)

        @JvmField
        val collectionTypeCheck: PredicateFunction = PredicateFunction(COLLECTION_TYPE_CHECK)

        @JvmField
        val typeParameterCheck: PredicateFunction = PredicateFunction(TYPE_PARAMETER_CHECK)

        @JvmField
        val rawTypeOf: PredicateFunction = PredicateFunction(RAW_TYPE_OF)

        @JvmField
        val returnTypeOf: PredicateFunction = PredicateFunction(RETURN_TYPE_OF)

        @JvmField
        val declarationTypeOf: PredicateFunction = PredicateFunction(DECLARATION_TYPE_OF)

        @JvmField
        val nullableTypeCheck: PredicateFunction = PredicateFunction(NULLABLE_TYPE_CHECK)

        @JvmField
        val defaultPredicate: PredicateFunction = PredicateFunction(DEFAULT_PREDICATE)
    }
}
