package unnamed;

public final class ClassLoaderHolder {
    public static final int DEFAULT_VALUE;

    static {
        ClassLoaderHolder.class.getClassLoader();
        DEFAULT_VALUE = 0;
    }
}
