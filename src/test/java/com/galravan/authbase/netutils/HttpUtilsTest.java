/*
 * Starts a JDK HttpServer on a free local port and points HttpUtils at it through the authbase.url
 * property. It then checks three things: post sends form fields and headers and parses the JSON
 * reply; a post to a closed port returns an error instead of throwing; and postResult sends each
 * stage report to login/index/logs. The handler decodes every request and passes it to the test
 * thread through a blocking queue, which all three tests share. Each test polls only the requests
 * it caused.
 */
package com.galravan.authbase.netutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    /** What the server got: the decoded form fields, the X-Token header and the path. */
    private static final BlockingQueue<Map<String, String>> received = new ArrayBlockingQueue<>(8);

    private static HttpServer server;

    public static class Reply implements JsonRequestResult {
        boolean ok;
        String name;

        @Override
        public boolean success() {
            return ok;
        }
    }

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back for the url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", HttpUtilsTest::handle);
        server.start();
        // Read once, when HttpUtils is first loaded, which no test has done yet.
        System.setProperty("authbase.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        // The \A delimiter matches only at input start, so next() returns the whole body as one
        // token.
        String body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
        // Splitting on & and = before decoding keeps an encoded & inside a value, such as the one
        // in the name test, from breaking the pairs. Every pair must contain = or kv[1] fails.
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        // getFirst gives null when the request had no X-Token header.
        form.put("header", exchange.getRequestHeaders().getFirst("X-Token"));
        form.put("path", exchange.getRequestURI().getPath());
        // add throws once the queue of 8 is full, so tests must poll what they cause.
        received.add(form);
        // Echoing name lets the test check that Gson reads a non-ASCII value back out of the
        // reply.
        byte[] reply = ("{\"ok\":true,\"name\":\"" + form.get("name") + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    @Test
    public void postSendsFormAndHeadersAndParsesReply() throws InterruptedException {
        Map<String, String> form = new HashMap<>();
        // Chinese characters, a space and an ampersand exercise form encoding on the way out and
        // decoding in the handler.
        form.put("name", "张三 & co");
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Token", "t1");

        JsonResult<Reply> result = HttpUtils.getInstance().post(System.getProperty("authbase.url") + "echo", form,
                headers, Reply.class);

        // poll waits up to 5 seconds. A timeout gives null, and the next line then fails the test.
        Map<String, String> got = received.poll(5, TimeUnit.SECONDS);
        assertEquals("张三 & co", got.get("name"));
        assertEquals("t1", got.get("header"));
        assertNull(result.getError());
        assertTrue(result.getResult().success());
        assertEquals("张三 & co", result.getResult().name);
    }

    @Test
    public void postToClosedPortComesBackFailed() throws IOException {
        int port;
        // Binding port 0 and closing the socket at once leaves a port with nothing listening, so
        // the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        JsonResult<Reply> result = HttpUtils.getInstance().post("http://127.0.0.1:" + port + "/", new HashMap<>(),
                null, Reply.class);

        assertNotNull(result.getError());
        assertNull(result.getResult());
    }

    @Test
    public void postResultReportsEachStageToTheLogServer() throws InterruptedException {
        // The 5 second poll also covers postResult sending in the background.
        HttpUtils.getInstance().postResult(2, "app", "cmcc", false, "timeout", 1500);
        Map<String, String> got = received.poll(5, TimeUnit.SECONDS);
        // The header is dropped so the comparison covers only the form fields and the path.
        got.remove("header");
        // TreeMap sorts the keys, which fixes the toString order. success false gives status=0,
        // and the log text and interval 1500 arrive as sent.
        assertEquals("{appid=app, client=android, interval=1500, log=timeout, path=/login/index/logs, source=cmcc, "
                + "stage=2, status=0}", new TreeMap<>(got).toString());

        // With success true and a null log, status becomes 1, and the null-valued log field is
        // left out of the form entirely.
        HttpUtils.getInstance().postResult(1, "app", "cmcc", true, null, 20);
        got = received.poll(5, TimeUnit.SECONDS);
        assertEquals("1", got.get("status"));
        assertFalse(got.containsKey("log"));
    }
}
