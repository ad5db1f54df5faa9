package callback;

/**
 * The response a ProtocolHandler resolves for a Request.
 */
public class Response {
}
