// Stand-in for the host's API type ExecutorTools, written from its callers in this project.
package de.janitza.pasw.tools.executors;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ExecutorTools {

    private ExecutorTools() {
    }

    /** For ThreadPoolExecutor.afterExecute: logs a task's uncaught exception, also one held in its Future. */
    public static void afterExecute(Runnable r, Throwable t) {
        if (t == null && r instanceof Future<?> future && future.isDone()) {
            try {
                future.get();
            } catch (CancellationException ex) {
                t = ex;
            } catch (ExecutionException ex) {
                t = ex.getCause();
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
        }
        if (t != null) {
            Logger.getLogger(ExecutorTools.class.getName()).log(Level.WARNING, "Task ended with an exception", t);
        }
    }
}
