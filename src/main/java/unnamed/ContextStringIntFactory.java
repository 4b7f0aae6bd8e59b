package unnamed;

import android.content.Context;

public final class ContextStringIntFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<String> stringProvider;
    public final Provider<Integer> intProvider;

    public ContextStringIntFactory(Provider<Context> contextProvider, Provider<String> stringProvider, Provider<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.intProvider = intProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        String string = this.stringProvider.get();
        int integer = this.intProvider.get().intValue();
        return new ContextStringIntHolder(context, string, integer);
    }
}
