package callback;

/**
 * A request that a ProtocolHandler resolves into a Response.
 */
public class Request {
}
