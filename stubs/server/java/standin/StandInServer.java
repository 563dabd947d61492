// Stand-in for the app's servers (the controller at <base>/ccwebapp/mobile/<tenant><api>, and the
// other hosts the parts call): one small HTTP server on this machine (behind WebSocketFront, which
// also answers the WebSocket the flight results screen searches on), started by the tests that
// need it (and by the runner) on a free local port. Each product part answers its endpoints in one
// handler class (see Parts); answers are computed from the request and the data files under
// stubs/server/data, and what a call creates stays in memory for the later calls of the same server.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer implements AutoCloseable {

    private final HttpServer http;
    private final WebSocketFront front;
    private final ExecutorService workers;
    private final Routes routes = new Routes();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    private StandInServer(int port) throws IOException {
        Parts.registerAll(routes);
        // the HTTP server sits behind the front on a port of its own (see WebSocketFront)
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        workers = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(workers);
        http.createContext("/", this::serve);
        http.start();
        front = new WebSocketFront(port, http.getAddress().getPort(), routes, log);
        routes.host(address());
    }

    /** Starts a server with every part's handlers on a free port of 127.0.0.1. */
    public static StandInServer start() throws IOException {
        return new StandInServer(0);
    }

    /** Starts a server on the given port (0: a free one). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return front.port();
    }

    /** "127.0.0.1:port", the form of the app's server address setting. */
    public String address() {
        return http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    /** "http://127.0.0.1:port". */
    public String url() {
        return "http://" + address();
    }

    /** Every call answered so far, as "METHOD /path -> status", in order. */
    public List<String> calls() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    @Override
    public void close() {
        front.close();
        http.stop(0);
        workers.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        ApiReply reply;
        try {
            ApiCall call = ApiCall.read(exchange);
            Route route = routes.find(call.method(), call.path());
            if (route == null) {
                System.err.println("stand-in server: no handler for " + call.method() + " " + call.path());
                reply = ApiReply.status(404, ApiReply.envelope(404, "No stand-in answers " + call.path(), null));
            } else {
                reply = route.answer(call);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = ApiReply.status(500, ApiReply.envelope(500, String.valueOf(e), null));
        }
        log.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> " + reply.status());
        byte[] body = reply.bytes();
        exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        exchange.sendResponseHeaders(reply.status(), body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server alone: {@code java standin.StandInServer [port]}. */
    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server at " + server.url());
        Thread.currentThread().join();
    }
}
