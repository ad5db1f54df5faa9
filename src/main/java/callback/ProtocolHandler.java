/*
 * Declares two operations: one maps a Request to a Response, the other takes both.
 */
package callback;

public interface ProtocolHandler {

    Response resolve(Request request);

    void dispatch(Request request, Response response);
}
