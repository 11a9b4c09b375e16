/*
 * Holds the member names getFirst and getLast as shared identifier constants.
 */
package builtins.fallback;

import names.MemberName;

public abstract class KotlinListNames {
    public static final MemberName GET_FIRST_NAME = MemberName.identifier("getFirst");
    public static final MemberName GET_LAST_NAME = MemberName.identifier("getLast");
}
