package unnamed;

import java.util.concurrent.Callable;

public final class RemoteCallTask implements Callable {
    public final String key;
    public final String tag;
    public final String token;
    public final ServiceHost service;

    public RemoteCallTask(ServiceHost service, String key, String tag, String token) {
        this.service = service;
        this.key = key;
        this.tag = tag;
        this.token = token;
    }

    @Override
    public final Object call() {
        this.service.engine.ensureInitialized();
        DataStore manager = this.service.engine.storage;
        ComponentValidator.validate(manager);
        return manager.query(this.key, this.tag, this.token);
    }
}
