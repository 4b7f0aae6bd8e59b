/* Stand-in for a gms Task (shrunk name): a finished result holding its value. */
package unnamed;

public class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
