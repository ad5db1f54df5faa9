// Stand-in for DSBridge (wendu.dsbridge.CompletionHandler): how a JavaScript-called method returns its result.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
