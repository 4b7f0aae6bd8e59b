/*
 * Stand-in for the Play services precondition check: fails when a required part is missing.
 */
package unnamed;

public final class ComponentValidator {
    private ComponentValidator() {
    }

    public static void validate(Object component) {
        if (component == null) {
            throw new IllegalStateException("null reference");
        }
    }
}
