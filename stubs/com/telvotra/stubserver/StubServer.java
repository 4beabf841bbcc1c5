// Stand-in for the app's backend server, which can't be had here: a plain HTTP server on this
// machine (127.0.0.1) that stores nothing of its own.
//
// Answers, for a request to /a/b/c (any method; the query and a trailing "/" are not part of the
// mapping, so the upload path /qiniu/ reads <data>/qiniu.json):
//   1. <data>/a/b/c     if that is a file: served as it stands (e.g. an APK the app downloads),
//                       content type from its name;
//   2. <data>/a/b/c.json if that file exists: served as application/json;
//   3. otherwise the app's success envelope with no data: {"code":"1","msg":"成功","data":null}
//      (BaseSubscriber treats code "1" as success; failure: any other code, "9999" in bizCode
//      asks the app to log in again).
// Each request (method, path, query, headers, body) is appended to the log file the caller names
// and kept in memory (getRequests) for tests.
//
// By hand:  java -cp target/classes com.telvotra.stubserver.StubServer <port> <data dir> <log file>
// (port 0 picks a free one; the address it listens on is printed). The app reaches it through
// com.framework.BuildConfig.DOMAIN_NAME: the system property app.domain, by default
// http://127.0.0.1:8080/ (so port 8080 needs no setting; else -Dapp.domain=http://127.0.0.1:<port>/).
package com.telvotra.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    static final String SUCCESS_ENVELOPE = "{\"code\":\"1\",\"msg\":\"成功\",\"data\":null}";

    /**
     * One request as the server received it.
     */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final String body;

        Request(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /**
         * First value of a header, by name in any case; null if absent.
         */
        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(method).append(' ').append(path);
            if (query != null) {
                sb.append('?').append(query);
            }
            sb.append('\n');
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                sb.append(e.getKey()).append(": ").append(String.join(", ", e.getValue())).append('\n');
            }
            return sb.append('\n').append(body).append('\n').toString();
        }
    }

    private final File dataDir;
    private final File logFile;
    private final List<Request> requests = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    private StubServer(File dataDir, File logFile) {
        this.dataDir = dataDir;
        this.logFile = logFile;
    }

    /**
     * Starts listening on 127.0.0.1:port (0 = a free port).
     */
    public static StubServer start(int port, File dataDir, File logFile) throws IOException {
        StubServer stub = new StubServer(dataDir, logFile);
        if (logFile.getParentFile() != null) {
            logFile.getParentFile().mkdirs();
        }
        stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        stub.server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                stub.answer(exchange);
            }
        });
        stub.executor = Executors.newCachedThreadPool();
        stub.server.setExecutor(stub.executor);
        stub.server.start();
        return stub;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * http://127.0.0.1:port/ , the base URL to give the app.
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * The requests received so far, oldest first.
     */
    public List<Request> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders(), new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            record(request);

            String name = path.replaceAll("/+$", "");
            File asIs = new File(dataDir, name);
            File json = new File(dataDir, name + ".json");
            byte[] body;
            String type = "application/json; charset=utf-8";
            if (asIs.isFile()) {
                body = Files.readAllBytes(asIs.toPath());
                if (!name.endsWith(".json")) {
                    type = URLConnection.guessContentTypeFromName(asIs.getName());
                    if (type == null) {
                        type = "application/octet-stream";
                    }
                }
            } else if (json.isFile()) {
                body = Files.readAllBytes(json.toPath());
            } else {
                body = SUCCESS_ENVELOPE.getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private void record(Request request) throws IOException {
        synchronized (requests) {
            requests.add(request);
            try (Writer log = new OutputStreamWriter(new FileOutputStream(logFile, true), StandardCharsets.UTF_8)) {
                log.write("---- " + new Date() + "\n" + request);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * args: port data-dir log-file. Runs until the process is stopped.
     */
    public static void main(String[] args) throws IOException {
        if (args.length != 3) {
            System.err.println("usage: StubServer <port> <data dir> <log file>");
            System.exit(2);
        }
        StubServer stub = start(Integer.parseInt(args[0]), new File(args[1]), new File(args[2]));
        System.out.println("StubServer listening on " + stub.getBaseUrl() + " data " + args[1] + " log " + args[2]);
    }
}
