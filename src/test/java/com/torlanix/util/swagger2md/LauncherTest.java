/*
 * End-to-end tests that run Launcher.main on the bundled swagger.json and inspect the written
 * Markdown. One test pins the page's content and checks that an existing output file is fully
 * replaced. The other serves the same JSON from a local HTTP server. It checks that URL input,
 * with or without -u, yields exactly the page produced from file input with -f.
 */
package com.torlanix.util.swagger2md;

import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LauncherTest {
    @TempDir
    Path dir;

    /**
     * Resolves the test resource to a file path, which requires the resources to sit on the file
     * system rather than inside a jar.
     */
    private static Path document() throws Exception {
        return Paths.get(LauncherTest.class.getResource("/swagger.json").toURI());
    }

    /** Runs the program as a user does and returns what it printed. */
    private static String run(String... args) throws Exception {
        // Standard output is swapped for a buffer and always restored, so whatever main prints can
        // be returned.
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(bytes, true));
            Launcher.main(args);
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    private String convertFile(String name) throws Exception {
        Path page = dir.resolve(name);
        // With -f the program must print exactly one line, FILE: followed by the absolute output
        // path; carriage returns are stripped so the check also holds with Windows line endings.
        assertEquals("FILE: " + page.toAbsolutePath() + "\n",
                run("-f", document().toString(), page.toString()).replace("\r", ""));
        return Files.readString(page);
    }

    @Test
    void convertsFileReplacingTheOutput() throws Exception {
        // 200 lines of old text are written first, so any leftover of the earlier file is caught
        // by the "old content" check below.
        Files.writeString(dir.resolve("api.md"), "old content that must go\n".repeat(200));
        String page = convertFile("api.md");

        // Pins the exact top of the page: title, rule, section heading, operation heading,
        // summary, Request header, one line per parameter in order, then the body example starting
        // with the id field.
        assertTrue(page.startsWith("# Pet Store #\n\n---\n<br>\n\n# Pet operations #\n\n#### PUT /pet/{id} ####\n"
                + "Update a pet\n###### Request: [application/json] ###### \n\n"
                + "> path: **id** integer[int64] mandatory,  <br>\n"
                + "> query: **tags** array optional,  <br>\n"
                + "> query: **mode** enum[fast, safe] optional,  <br>\n"
                + "> header: **X-Key** string optional, API key <br>\n> ````Json\n> {\n>   \"id\" : 0,\n"), page);
        // A response with no schema still gets a Json code block, holding null.
        assertTrue(page.contains("> **404** no such pet\n> ````Json\n> null\n> ````\n\n> **default** error\n"), page);
        // two tags: printed in both sections; no tags: printed in none; no parameters: no Request header
        String store = page.substring(page.indexOf("# Store #"));
        assertTrue(store.contains("#### PUT /pet/{id} ####"), store);
        assertTrue(store.contains("#### GET /store ####\nInventory\n\n###### Responses: [\\*/\\*] ###### \n\n"
                + "> **200** ok\n"), store);
        // No DELETE operation may appear anywhere, and nothing of the earlier file may survive.
        assertFalse(page.contains("DELETE") || page.contains("old content"), page);
    }

    @Test
    void convertsUrlToTheSamePageAsTheFile() throws Exception {
        byte[] json = Files.readAllBytes(document());
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/swagger.json", exchange -> {
            // The length is sent up front, so the body goes out with a fixed length rather than
            // chunked.
            exchange.sendResponseHeaders(200, json.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(json);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/swagger.json";
            // The file conversion is the reference page that both URL runs must match exactly.
            String fromFile = convertFile("file.md");
            // Without -u, a bare URL argument is expected to be recognised as a URL.
            run(url, dir.resolve("plain.md").toString());
            run("-u", url, dir.resolve("u.md").toString());
            assertEquals(fromFile, Files.readString(dir.resolve("plain.md")));
            assertEquals(fromFile, Files.readString(dir.resolve("u.md")));
        } finally {
            // Stopping with no delay frees the port even when an assertion has failed.
            server.stop(0);
        }
    }
}
