/*
 * Builds one public list, once at class initialisation, of every CoroutineExceptionHandler that
 * ServiceLoader finds through the handler interface's own class loader.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * The CoroutineExceptionHandlers installed as services; each sees every unhandled exception.
 */
public final class ServiceHandlers {
    public static final List<CoroutineExceptionHandler> handlers = load();

    private ServiceHandlers() {
    }

    private static List<CoroutineExceptionHandler> load() {
        List<CoroutineExceptionHandler> list = new ArrayList<>();
        // ServiceLoader creates providers lazily while this loop iterates, so a provider that
        // fails to load throws here, during class initialisation.
        for (CoroutineExceptionHandler handler : ServiceLoader.load(CoroutineExceptionHandler.class,
                CoroutineExceptionHandler.class.getClassLoader())) {
            list.add(handler);
        }
        return list;
    }
}
