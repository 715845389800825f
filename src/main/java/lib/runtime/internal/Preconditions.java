/*
 * Holds three static guards. Two throw NullPointerException with a message naming the value when
 * it is null, and areEqual compares two references, treating two nulls as equal.
 */
package lib.runtime.internal;

// Null and equality checks the float-ad classes make on their inputs.
public class Preconditions {
    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        // A null first argument equals only a null second; otherwise the first's equals decides.
        return first == null ? second == null : first.equals(second);
    }
}
