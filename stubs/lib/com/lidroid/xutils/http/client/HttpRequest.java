// Stand-in for xUtils 2 (com.lidroid.xutils.http.client.HttpRequest): only the method names.
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        GET, POST
    }
}
