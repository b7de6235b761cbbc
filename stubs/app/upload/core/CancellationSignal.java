// Stand-in for the Qiniu upload SDK's cancellation signal: polled while a file is sent.
package app.upload.core;

public interface CancellationSignal {
    boolean isCancelled();
}
