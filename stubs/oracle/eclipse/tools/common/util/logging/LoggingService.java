package oracle.eclipse.tools.common.util.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the host's LoggingService: logs under the plug-in id through java.util.logging.
 */
public final class LoggingService {

    private LoggingService() {
    }

    public static void logInfo(String pluginId, String message) {
        Logger.getLogger(pluginId).log(Level.INFO, message);
    }

    public static void logWarning(String pluginId, String message) {
        Logger.getLogger(pluginId).log(Level.WARNING, message);
    }

    public static void logError(String pluginId, String message) {
        Logger.getLogger(pluginId).log(Level.SEVERE, message);
    }

    public static void logException(String pluginId, Throwable throwable) {
        Logger.getLogger(pluginId).log(Level.SEVERE, throwable.getMessage(), throwable);
    }
}
