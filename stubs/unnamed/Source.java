/* Stand-in for the Play services task source that ResultWrapper reads: hands out its result. */
package unnamed;

public interface Source {
    Result get();
}
