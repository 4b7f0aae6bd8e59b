// Stand-in for an ad SDK config value: three fixed integers.
package unnamed;

public final class ConfigSpec {
    public final int first;
    public final int second;
    public final int third;

    public ConfigSpec(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
