/*
 * Picks a logger backend at runtime: a VM reporting itself as Dalvik gets an AndroidLogger, any
 * other VM gets a JavaLogAdapter wrapping a java.util.logging Logger named after the class's
 * simple name.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class AppLogger {
    public AppLogger() {
    }

    public static AppLogger create(Class classType) {
        if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
            return new AndroidLogger();
        }
        String simpleName = classType.getSimpleName();
        JavaLogAdapter logcatLogger = new JavaLogAdapter();
        logcatLogger.logger = Logger.getLogger(simpleName);
        return logcatLogger;
    }

    public abstract void debug(String str);

    public abstract void info(String str);

    public abstract void error(String str);
}
