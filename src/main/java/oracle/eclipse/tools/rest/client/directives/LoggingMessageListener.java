/*
 * Forwards generator messages to LoggingService under the REST client plugin id; warning and error
 * fall back to the throwable's message when no message text is given.
 */
package oracle.eclipse.tools.rest.client.directives;

import oracle.eclipse.tools.common.util.logging.LoggingService;

class LoggingMessageListener implements MessageListener {
    final Api2Java.Parameters parameters;

    /**
     * Created by the Parameters field initializer with the Parameters instance that owns it.
     */
    LoggingMessageListener(Api2Java.Parameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public void warning(String message, Throwable throwable) {
        LoggingService.logWarning("oracle.eclipse.tools.rest.client", message != null?
                                                        message:
                                                        throwable.getMessage());
    }
    
    @Override
    public void info(String message) {
        LoggingService.logInfo("oracle.eclipse.tools.rest.client",
                               message);
    }
    
    @Override
    public void error(String message, Throwable throwable) {
        LoggingService.logError("oracle.eclipse.tools.rest.client",
                                message != null?
                                    message:
                                    throwable.getMessage());
    }
}
