/*
 * Stand-in for the company's application server, which can't be had here and is not rebuilt.
 * A plain HTTP server (the JDK's com.sun.net.httpserver) on 127.0.0.1 that the app's JVM reaches
 * through the proxy settings http.proxyHost/http.proxyPort and https.proxyHost/https.proxyPort, so
 * every URL the code builds arrives here and no other address is contacted. It holds no reply of
 * its own beyond its '#' messages: every reply comes from the data folder it is given
 * (stubs/server/README.md describes the layout and the login check).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    /** One request as the stand-in received it: query string and form body fields merged. */
    public static final class Request {
        public final String method, host, path, page;
        public final Map<String, String> fields;

        Request(String method, String host, String path, String page, Map<String, String> fields) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.page = page;
            this.fields = Collections.unmodifiableMap(fields);
        }

        public String field(String name) {
            return fields.get(name);
        }

        /** The line written to requests.log: method, host, page and the fields, form-encoded. */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : fields.entrySet()) {
                if (sb.length() > 0) sb.append('&');
                sb.append(enc(e.getKey())).append('=').append(enc(e.getValue()));
            }
            return method + " " + host + " " + page + " " + sb;
        }
    }

    private static final String PAGE_TAIL = "\r\n\r\n<!DOCTYPE html>\r\n<html><head><title>%s</title></head>"
            + "<body><form method=\"post\" id=\"form1\"></form></body></html>";

    private final HttpServer server;
    private final Path data;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    private StandInServer(Path data, int port) throws IOException {
        this.data = data.toAbsolutePath();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // A CONNECT request (https through the proxy) never reaches this handler: the JDK server
        // finds no path in "host:443" and closes the connection, so https can't pass.
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on a free port, answering from the data folder. */
    public static StandInServer start(Path dataDir) throws IOException {
        return start(dataDir, 0);
    }

    public static StandInServer start(Path dataDir, int port) throws IOException {
        return new StandInServer(dataDir, port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Path dataDir() {
        return data;
    }

    /** The requests received so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** Points this JVM's http and https proxy settings at the stand-in. */
    public StandInServer useAsProxy() {
        String port = String.valueOf(port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        return this;
    }

    /** Runs the stand-in by hand: arguments are the data folder and, optionally, the port. */
    public static void main(String[] args) throws IOException {
        Path dir = Paths.get(args.length > 0 ? args[0] : "stubs/server/data");
        StandInServer s = start(dir, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("stand-in server on 127.0.0.1:" + s.port() + ", data " + s.dataDir());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                String h = ex.getRequestHeaders().getFirst("Host");
                host = h == null ? "" : h.replaceFirst(":\\d+$", "");
            }
            String path = uri.getRawPath() == null ? "/" : uri.getRawPath();
            Map<String, String> fields = new LinkedHashMap<>();
            parseForm(uri.getRawQuery(), fields);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.ISO_8859_1), fields);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(type, body, fields);
            }
            String last = dec(path.substring(path.lastIndexOf('/') + 1));
            boolean isPage = last.toLowerCase().endsWith(".aspx") || !last.contains(".");
            String page = isPage ? last.replaceFirst("(?i)\\.aspx$", "") : dec(path);
            if (page.isEmpty()) page = "index";
            Request req = new Request(ex.getRequestMethod(), host, path, page, fields);
            log(req);

            Path file = data.resolve("files").resolve(host).normalize();
            file = file.resolve(dec(path).replaceFirst("^/+", "")).normalize();
            if (file.startsWith(data.resolve("files")) && Files.isRegularFile(file)) {
                String ctype = Files.probeContentType(file);
                reply(ex, 200, ctype == null ? "application/octet-stream" : ctype, Files.readAllBytes(file));
            } else if (!isPage) {
                reply(ex, 404, "text/plain; charset=utf-8",
                        ("no file " + host + path + " in the stand-in data").getBytes(StandardCharsets.UTF_8));
            } else {
                String text = pageReply(page, fields);
                reply(ex, 200, "text/html; charset=utf-8",
                        (text + String.format(PAGE_TAIL, page)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            reply(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The text before the page's HTML: the login check, or <data>/<page>/<CASE>.txt. */
    private String pageReply(String page, Map<String, String> fields) throws IOException {
        String kase = fields.get("CASE");
        if ("LOGIN".equals(kase)) {
            return login(fields.get("EMPID"), fields.get("PASSWORD"));
        }
        Path dir = findDir(page);
        String name = kase == null ? "default" : kase;
        Path file = dir == null ? null : dir.resolve(name + ".txt");
        if (file == null || !Files.isRegularFile(file) || !file.normalize().startsWith(data)) {
            return "#STAND-IN HAS NO REPLY " + page + "/" + name + ".txt";
        }
        return dropFinalLineBreak(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    /**
     * users.txt: one user a line, "employee id|password|reply line"; blank lines and lines that
     * start with '#' are skipped. The request's password has its spaces sent as '~'.
     */
    private String login(String empId, String password) throws IOException {
        Path users = data.resolve("users.txt");
        if (empId != null && password != null && Files.isRegularFile(users)) {
            String typed = password.replace('~', ' ');
            for (String line : Files.readAllLines(users, StandardCharsets.UTF_8)) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] parts = line.split("\\|", 3);
                if (parts.length == 3 && parts[0].equals(empId.trim())) {
                    return parts[1].equals(typed) ? parts[2] : refusal();
                }
            }
        }
        return refusal();
    }

    private static String refusal() {
        return "#WRONG PASSWORD / LOGIN NOT CREATED";
    }

    /** The page's folder; page names are matched without regard to case, as the real server does. */
    private Path findDir(String page) throws IOException {
        if (!Files.isDirectory(data)) return null;
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(data)) {
            for (Path p : ds) {
                if (Files.isDirectory(p) && p.getFileName().toString().equalsIgnoreCase(page)) return p;
            }
        }
        return null;
    }

    private static String dropFinalLineBreak(String s) {
        if (s.endsWith("\r\n")) return s.substring(0, s.length() - 2);
        if (s.endsWith("\n")) return s.substring(0, s.length() - 1);
        return s;
    }

    private void log(Request req) throws IOException {
        requests.add(req);
        synchronized (this) {
            Files.createDirectories(data);
            Files.write(data.resolve("requests.log"), (req + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = dec(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : dec(pair.substring(eq + 1));
            into.putIfAbsent(k, v);
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"(?:; *filename=\"([^\"]*)\")?");

    /** Field names of a multipart body; a file part's value is its file name. */
    private static void parseMultipart(String type, byte[] body, Map<String, String> into) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            Matcher m = PART_NAME.matcher(part.substring(0, headEnd));
            if (!m.find()) continue;
            String value = m.group(2) != null ? m.group(2) : part.substring(headEnd + 4).replaceFirst("\r\n$", "");
            into.putIfAbsent(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
