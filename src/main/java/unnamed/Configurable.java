package unnamed;

public interface Configurable<T extends Configurable<T>> {

    <U> T withExtension(Class<U> accessorClass, ExtensionHandler<? super U> extensionMapper);
}
