package com.fenrovex.stub;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the storage service (OSS) that the app puts its photos to: HTTP on 127.0.0.1 (a
 * free port); a PUT keeps the object in {@link #uploads} under its path as sent and answers 200
 * with an ETag; a GET gives it back (the app shows an avatar from its URL), a HEAD its length (a
 * download asks for it first). Given an IP address as its endpoint, the storage SDK sends the
 * object's key after "//" (the bucket goes in the signature only), a path that the JDK's HTTP
 * server refuses before any handler; so this server reads its requests off the socket itself.
 */
public class StorageStub implements AutoCloseable {

    /** The objects put, by path. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final ServerSocket socket;

    public StorageStub() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        start(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket connection = socket.accept();
                    start(() -> serve(connection));
                } catch (IOException closed) {
                    return;
                }
            }
        });
    }

    /** The address the app's setting app.oss_endpoint takes. */
    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    @Override
    public void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private static void start(Runnable work) {
        Thread thread = new Thread(work, "storage stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** One connection: requests one after another (kept alive) until the client closes it. */
    private void serve(Socket connection) {
        try (Socket c = connection) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(c.getInputStream()));
            OutputStream out = c.getOutputStream();
            for (String line; (line = readLine(in)) != null && !line.isEmpty(); ) {
                String[] request = line.split(" ");
                int length = 0;
                for (String header; (header = readLine(in)) != null && !header.isEmpty(); ) {
                    if (header.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                        length = Integer.parseInt(header.substring(15).trim());
                    }
                }
                byte[] body = new byte[length];
                in.readFully(body);
                String status = "405 Method Not Allowed";
                String etag = "";
                byte[] object = new byte[0];
                String path = request.length == 3 ? URLDecoder.decode(request[1].split("\\?")[0], "UTF-8") : "";
                if ("PUT".equals(request[0]) && request.length == 3) {
                    uploads.put(path, body);
                    status = "200 OK";
                    etag = "ETag: \"" + uploads.size() + "\"\r\nx-oss-request-id: stand-in\r\n";
                } else if (("GET".equals(request[0]) || "HEAD".equals(request[0])) && request.length == 3) {
                    byte[] found = find(path);
                    status = found == null ? "404 Not Found" : "200 OK";
                    object = found == null ? object : found;
                }
                out.write(("HTTP/1.1 " + status + "\r\n" + etag + "Content-Length: " + object.length + "\r\n\r\n")
                        .getBytes(StandardCharsets.US_ASCII));
                if (!"HEAD".equals(request[0])) {
                    out.write(object);
                }
                out.flush();
            }
        } catch (IOException closed) {
            // the client went away
        }
    }

    /** An object by its key, asked with or without the bucket before it (a public URL has it); null if none. */
    private byte[] find(String path) {
        String key = path.replaceFirst("^/+", "");
        for (Map.Entry<String, byte[]> object : uploads.entrySet()) {
            String stored = object.getKey().replaceFirst("^/+", "");
            if (stored.equals(key) || key.endsWith("/" + stored) && key.indexOf('/') == key.length() - stored.length() - 1) {
                return object.getValue();
            }
        }
        return null;
    }

    /** A line of the request's head without its CRLF; null at the end of the stream. */
    private static String readLine(DataInputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) {
                return line.size() == 0 ? null : line.toString("ISO-8859-1");
            }
            line.write(b);
        }
        String text = line.toString("ISO-8859-1");
        return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
    }
}
