/*
 * Tests the HTTP helper against a JDK HttpServer on a free loopback port with four paths: plain
 * text, JSON, a 404 page and a reply delayed 1.5 seconds. Every handler goes through answer, which
 * stores the method, query, headers and body of the latest request in static fields that the tests
 * read afterwards, so each check sees only the last call. The tests cover params and headers, POST
 * payloads, error bodies, retries, timeouts, completion callbacks, logging and the stream form.
 */
package com.melridex.common.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.slf4j.Logger;

class NetRxHelperTest {
    static HttpServer server;
    static String base;
    /**
     * Volatile because the handlers write these on server pool threads while the test thread reads
     * them after execute returns.
     */
    static volatile String seenMethod, seenQuery, seenBody;
    static volatile Headers seenHeaders;

    /**
     * Reads the whole request body before replying, then sends the status with the exact body
     * length and an X-Reason header that the error test reads back.
     */
    static void answer(HttpExchange exchange, int status, String body) throws java.io.IOException {
        seenMethod = exchange.getRequestMethod();
        seenQuery = exchange.getRequestURI().getRawQuery();
        seenHeaders = exchange.getRequestHeaders();
        seenBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("X-Reason", "test");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the system choose a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The body has spaces and a newline; the test expects all of them removed, giving
        // "helloworld".
        server.createContext("/text", exchange -> answer(exchange, 200, "  hello \n  world  "));
        // The escaped quotes in the name are expected back as real quotes once the reply is read
        // into a map.
        server.createContext("/json", exchange -> answer(exchange, 200, "{\"id\":7,\"name\":\"x &quot;y&quot;\"}"));
        server.createContext("/missing", exchange -> answer(exchange, 404, "no such page"));
        server.createContext("/slow", exchange -> {
            // Sleeps 1.5 seconds, well past the 300 ms timeout that the timeout test sets.
            try { Thread.sleep(1500); } catch (InterruptedException ex) { }
            answer(exchange, 200, "late");
        });
        // A cached pool keeps the sleeping handler from holding up requests to the other paths.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    /**
     * Starts a GET request description for a path on the local server.
     */
    static IUseNetRxData get(String path) throws Exception {
        return NetRxData.init().withUrl(base + path).withMethod(NetRxHelper.GET);
    }

    @Test
    void getSendsParamsAndHeadersAndReadsTheBody() throws Exception {
        NetResponse response = NetRxHelper.init().execute(get("/text")
                .addUrlParam("q", "a b").addUrlParam(false, "skip", "1").addHeader("X-Key", "1"));

        // The space goes out encoded as +, and the inactive skip param never reaches the query.
        assertEquals("q=a+b", seenQuery);
        assertEquals("1", seenHeaders.getFirst("X-Key"));
        assertEquals(200, response.getResponseCode());
        assertEquals("helloworld", response.getResponseBody());
        // The reported request URL includes the encoded query.
        assertEquals(base + "/text?q=a+b", response.getRequestUrl());

        NetRxHelper.init().execute(get("/text?x=1").addUrlParam("q", "a b"));
        // When the URL already has a query, the new param is appended after &.
        assertEquals("x=1&q=a+b", seenQuery);
    }

    @Test
    void postSendsJsonAndReadsTheReply() throws Exception {
        NetResponse response = NetRxHelper.init().execute(NetRxData.init().withUrl(base + "/json")
                .withMethod(NetRxHelper.POST).withPayload("{\"a\":1}").withContentType(NetRxHelper.ContentType_ApplicationJson));

        assertEquals("POST", seenMethod);
        assertEquals("{\"a\":1}", seenBody);
        // The JSON content type is sent both as Content-Type and as Accept.
        assertEquals("application/json", seenHeaders.getFirst("Content-Type"));
        assertEquals("application/json", seenHeaders.getFirst("Accept"));
        Map<?, ?> reply = response.to(Map.class);
        assertEquals(7, reply.get("id"));
        assertEquals("x \"y\"", reply.get("name"));
    }

    @Test
    void errorStatusFillsErrorMessageAndHeaders() throws Exception {
        // Both options are on, so the 404 body lands in the error message, the response headers
        // are kept and the body stays null.
        NetResponse response = NetRxHelper.init().getErrorMessage(true).getResponseHeader(true).execute(get("/missing"));

        assertEquals(404, response.getResponseCode());
        assertNull(response.getResponseBody());
        assertEquals("no such page", response.getResponseErrorMessage());
        // Sent as X-Reason but read as X-reason, so the test expects the lookup not to depend on
        // case.
        assertEquals("test", response.getResponseReaders().get("X-reason"));
    }

    /**
     * Counts its own runs, to check how often each retry callback fires.
     */
    static class Counter extends RxRunnable {
        int runs;

        @Override
        public void run() {
            runs++;
        }
    }

    @Test
    void retriesThenThrowsTheLastFailure() throws Exception {
        int port;
        // Binding and then closing a socket leaves a loopback port where nothing listens, so every
        // connection attempt is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        Counter first = new Counter();
        Counter each = new Counter();
        // With two retries the test expects the first-retry callback to run once, the each-retry
        // callback twice, and the connection error of the last try to be thrown.
        NetRxHelper helper = NetRxHelper.init().maxRetries(2).onFirstRetries(first).onEachRetries(each);

        assertThrows(java.net.ConnectException.class, () -> helper.execute(NetRxData.init()
                .withUrl("http://127.0.0.1:" + port + "/").withMethod(NetRxHelper.GET)));
        assertEquals(1, first.runs);
        assertEquals(2, each.runs);
        // A callback's context is the helper it was registered on.
        assertSame(helper, each.getContext());

        Exception noUrl = assertThrows(Exception.class,
                () -> NetRxHelper.init().execute(NetRxData.init().withMethod(NetRxHelper.GET)));
        // Without a URL, execute fails with the message "url=null".
        assertEquals("url=null", noUrl.getMessage());
    }

    @Test
    void lateAnswerGivesTheTimeoutCode() throws Exception {
        // A 300 ms timeout against the 1.5 second reply yields TIMEOUT_EROR_CODE as the response
        // code rather than an exception.
        NetResponse response = NetRxHelper.init().connectionTimeout(300).execute(get("/slow"));

        assertEquals(NetRxHelper.TIMEOUT_EROR_CODE, response.getResponseCode());
    }

    @Test
    void completionGoesToTheCallbackOrElseToTheLogger() throws Exception {
        NetResponse[] seen = new NetResponse[1];
        NetResponse response = NetRxHelper.init().onCompleted(new RxRunnable() {
            @Override
            public void run() {
                // The context is the helper, and its main data is the same response that execute
                // returns.
                seen[0] = getContext().getMainData();
            }
        }).execute(get("/text"));
        assertSame(response, seen[0]);

        int[] runs = new int[1];
        // A throwing callback runs only once even with two retries, and its exception reaches the
        // caller.
        assertThrows(IllegalStateException.class, () -> NetRxHelper.init().maxRetries(2).onCompleted(new RxRunnable() {
            @Override
            public void run() {
                runs[0]++;
                throw new IllegalStateException("callback failed");
            }
        }).execute(get("/text")));
        assertEquals(1, runs[0]);

        List<String> logged = new ArrayList<>();
        // A dynamic proxy implements Logger, records the first argument of each debug call and
        // returns null for every call.
        Logger logger = (Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(), new Class<?>[] {Logger.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("debug")) logged.add(String.valueOf(args[0]));
                    return null;
                });
        NetRxHelper.init().withLogConfig(NetLogConfig.standardProfile().withLogger(logger)).execute(get("/text"));
        NetRxHelper.init().withLogConfig(NetLogConfig.fullProfile().withLogger(logger)).execute(get("/text").addHeader("X-Key", "1"));

        // Each execute logs one debug entry: the request line with method and URL, then the reply
        // with elapsed milliseconds, status and body; only the full profile adds the headers as
        // JSON.
        assertEquals(2, logged.size());
        assertTrue(logged.get(0).contains("--> [GET] " + base + "/text\n"), logged.get(0));
        assertTrue(logged.get(0).matches("(?s).*<-- \\d+ ms \\[200\\] helloworld\n.*"), logged.get(0));
        assertFalse(logged.get(0).contains("header"));
        assertTrue(logged.get(1).contains("    header {\"X-Key\":\"1\"}"), logged.get(1));
    }

    @Test
    void streamEmitsTheResponseOrTheError() throws Exception {
        // The stream emits one response and completes; without a URL it emits nothing and fails
        // with "url=null".
        NetRxHelper.init().executeAndReturnStream(get("/text")).test()
                .assertValue(response -> response.getResponseCode() == 200).assertComplete();
        NetRxHelper.init().executeAndReturnStream(NetRxData.init().withMethod(NetRxHelper.GET)).test()
                .assertNoValues().assertError(error -> error.getMessage().equals("url=null"));
    }
}
