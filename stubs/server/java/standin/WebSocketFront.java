// Stand-in for the app servers' WebSocket endpoints (the flight results screen's search socket,
// <base>/ccwebapp/mobile/flight/<tenant>getFlights2, which the app's URL puts on the HTTP server's
// host and port): the front door of the stand-in server's port. A request asking to upgrade to a
// WebSocket (RFC 6455) is answered here: each text message is handed to the route of the socket's
// path as a call whose body is the message, and the route's answer goes back as one text message
// (an answer other than HTTP 200 closes the socket instead); the client's close is answered with a
// close. Every other connection is piped to the HTTP server.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class WebSocketFront {

    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final int TEXT = 1, CLOSE = 8, PING = 9, PONG = 10;

    private final ServerSocket socket;
    private final int httpPort;
    private final Routes routes;
    private final List<String> log;
    private final ExecutorService threads = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "stand-in-front");
        thread.setDaemon(true);
        return thread;
    });

    WebSocketFront(int port, int httpPort, Routes routes, List<String> log) throws IOException {
        this.socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.httpPort = httpPort;
        this.routes = routes;
        this.log = log;
        threads.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    threads.execute(() -> serve(client));
                } catch (IOException closed) {
                    return;
                }
            }
        });
    }

    int port() {
        return socket.getLocalPort();
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        threads.shutdownNow();
    }

    private void serve(Socket client) {
        try (Socket in = client) {
            InputStream from = in.getInputStream();
            byte[] head = readHead(from);
            String text = new String(head, StandardCharsets.ISO_8859_1);
            String key = header(text, "sec-websocket-key");
            // Only the key and the Upgrade header are checked here; the Connection header and
            // Sec-WebSocket-Version, which RFC 6455 has a server check before answering 101, are
            // not looked at.
            if (key != null && "websocket".equalsIgnoreCase(header(text, "upgrade"))) {
                webSocket(text.split(" ")[1], key, new DataInputStream(from), in.getOutputStream());
                return;
            }
            try (Socket http = new Socket(InetAddress.getLoopbackAddress(), httpPort)) {
                http.getOutputStream().write(head);
                threads.execute(() -> pipe(from, http));
                pipe(http.getInputStream(), in);
            }
        } catch (IOException | RuntimeException gone) {
            // the client or the server went away
        }
    }

    /** Copies until the end of the input, then ends the output's side. */
    private static void pipe(InputStream from, Socket to) {
        try {
            from.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        while (matched < 4) {
            int b = in.read();
            if (b < 0) {
                throw new IOException("closed before the request head ended");
            }
            head.write(b);
            matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
        return head.toByteArray();
    }

    private static String header(String head, String name) {
        for (String line : head.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().toLowerCase(Locale.ROOT).equals(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    private void webSocket(String target, String key, DataInputStream in, OutputStream out) throws IOException {
        String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
        Route route = routes.find("GET", path);
        if (route == null) {
            System.err.println("stand-in server: no socket at " + path);
            log.add("GET " + path + " -> 404");
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            return;
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + GUID).getBytes(StandardCharsets.ISO_8859_1)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        log.add("GET " + path + " -> 101");
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        while (true) {
            int first = in.readUnsignedByte();
            int second = in.readUnsignedByte();
            long length = second & 0x7F;
            if (length == 126) {
                length = in.readUnsignedShort();
            } else if (length == 127) {
                length = in.readLong();
            }
            byte[] mask = new byte[4];
            // A client frame without a mask is accepted, its mask left as zeros so the XOR below
            // changes nothing, where RFC 6455 has a server close the connection on an unmasked
            // client frame.
            if ((second & 0x80) != 0) {
                in.readFully(mask);
            }
            byte[] payload = new byte[(int) length];
            in.readFully(payload);
            for (int i = 0; i < payload.length; i++) {
                payload[i] ^= mask[i % 4];
            }
            int opcode = first & 0x0F;
            if (opcode == CLOSE) {
                frame(out, CLOSE, payload.length >= 2 ? new byte[] {payload[0], payload[1]} : new byte[0]);
                return;
            } else if (opcode == PING) {
                frame(out, PONG, payload);
            } else if (opcode != PONG) {
                // Binary frames are gathered with text ones and read as UTF-8 text, since the
                // opcode of a data frame is not checked, unlike an RFC 6455 server, which keeps
                // binary messages as bytes.
                message.write(payload);
                if ((first & 0x80) != 0) {
                    String text = message.toString(StandardCharsets.UTF_8);
                    message.reset();
                    ApiReply reply;
                    try {
                        reply = route.answer(ApiCall.message(path, text));
                    } catch (Exception e) {
                        e.printStackTrace();
                        reply = ApiReply.status(500, ApiReply.envelope(500, String.valueOf(e), null));
                    }
                    log.add("MESSAGE " + path + " -> " + reply.status());
                    if (reply.status() != 200) {
                        frame(out, CLOSE, new byte[] {0x03, (byte) 0xF3}); // 1011: the server ends the socket, no answer
                        return;
                    }
                    frame(out, TEXT, reply.bytes());
                }
            }
        }
    }

    /** One unmasked frame, as a server sends them. */
    private static void frame(OutputStream out, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x80 | opcode);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else if (payload.length < 65536) {
            frame.write(126);
            frame.write(payload.length >> 8);
            frame.write(payload.length);
        } else {
            frame.write(127);
            for (int shift = 56; shift >= 0; shift -= 8) {
                frame.write((int) ((long) payload.length >> shift));
            }
        }
        frame.write(payload);
        out.write(frame.toByteArray());
        out.flush();
    }
}
