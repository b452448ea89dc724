/*
 * Stand-in for the company's application server, which can't be had here and is not rebuilt.
 * A plain HTTP/1.1 server on a socket of 127.0.0.1 (no dependencies) that the app's JVM reaches
 * through the proxy settings http.proxyHost/http.proxyPort and https.proxyHost/https.proxyPort, so
 * every URL the code builds arrives here and no other address is contacted. https arrives as
 * CONNECT: the stand-in then speaks TLS for that host with a throwaway certificate
 * (Certificates.java) and answers the request inside by the same rules. It holds no reply of its
 * own beyond its '#' messages: every reply comes from the data folder it is given
 * (stubs/server/README.md describes the layout and the login check).
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLSocket;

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

    private static final Pattern ABSOLUTE = Pattern.compile("[A-Za-z]+://([^/?]*)(.*)");

    private final ServerSocket listener;
    private final Path data;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private Certificates certificates;

    private StandInServer(Path data, int port) throws IOException {
        this.data = data.toAbsolutePath();
        listener = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptAll, "stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts the stand-in on a free port, answering from the data folder. */
    public static StandInServer start(Path dataDir) throws IOException {
        return start(dataDir, 0);
    }

    public static StandInServer start(Path dataDir, int port) throws IOException {
        return new StandInServer(dataDir, port);
    }

    public int port() {
        return listener.getLocalPort();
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
        try {
            listener.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /**
     * Points this JVM's http and https proxy settings at the stand-in, and its trust store at the
     * one that holds the stand-in's certificate authority, as a device trusts an installed
     * certificate (the JVM reads it when it first makes an https connection).
     */
    public StandInServer useAsProxy() throws IOException {
        String port = String.valueOf(port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        certificates();
        System.setProperty("javax.net.ssl.trustStore", Certificates.trustStore().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", Certificates.PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return this;
    }

    private synchronized Certificates certificates() throws IOException {
        if (certificates == null) {
            try {
                certificates = Certificates.authority();
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
        }
        return certificates;
    }

    /** Runs the stand-in by hand: arguments are the data folder and, optionally, the port. */
    public static void main(String[] args) throws IOException {
        Path dir = Paths.get(args.length > 0 ? args[0] : "stubs/server/data");
        StandInServer s = start(dir, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        s.certificates();
        System.out.println("stand-in server on 127.0.0.1:" + s.port() + ", data " + s.dataDir()
                + ", https trusted through " + Certificates.trustStore());
    }

    private void acceptAll() {
        while (!listener.isClosed()) {
            try {
                Socket s = listener.accept();
                Thread t = new Thread(() -> serve(s), "stand-in connection");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * One request, then the connection is closed. A CONNECT is answered, then TLS is spoken for
     * its host and the request inside is served the same way. The request line is taken as it
     * is: method up to the first space, target up to the last.
     */
    private void serve(Socket s) {
        try (Socket socket = s) {
            InputStream in = socket.getInputStream();
            String head = readLine(in);
            int first = head.indexOf(' '), last = head.lastIndexOf(' ');
            if (first < 0 || last <= first) return;
            String method = head.substring(0, first), target = head.substring(first + 1, last);
            Map<String, String> headers = new HashMap<>();
            for (String line; !(line = readLine(in)).isEmpty(); ) {
                int c = line.indexOf(':');
                if (c > 0) headers.put(line.substring(0, c).trim().toLowerCase(), line.substring(c + 1).trim());
            }
            if ("CONNECT".equals(method)) {
                String host = target.replaceFirst(":\\d+$", "");
                socket.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                socket.getOutputStream().flush();
                SSLSocket tls = (SSLSocket) certificates().forHost(host).getSocketFactory().createSocket(socket, host, 443, true);
                tls.setUseClientMode(false);
                serve(tls);
                return;
            }
            handle(method, target, headers, readBody(in, headers), socket.getOutputStream());
        } catch (IOException | RuntimeException e) {
            // the client sees the connection end, as with a server that is down
        }
    }

    private void handle(String method, String target, Map<String, String> headers, byte[] body, OutputStream out) throws IOException {
        try {
            Matcher absolute = ABSOLUTE.matcher(target);
            String host = absolute.matches() ? absolute.group(1) : headers.getOrDefault("host", "");
            host = host.replaceFirst(":\\d+$", "");
            String rest = absolute.matches() ? absolute.group(2) : target;
            int q = rest.indexOf('?');
            String path = q < 0 ? rest : rest.substring(0, q);
            if (path.isEmpty()) path = "/";
            Map<String, String> fields = new LinkedHashMap<>();
            parseForm(q < 0 ? null : rest.substring(q + 1), fields);
            String type = headers.get("content-type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.ISO_8859_1), fields);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(type, body, fields);
            }
            String last = dec(path.substring(path.lastIndexOf('/') + 1));
            boolean isPage = last.toLowerCase().endsWith(".aspx") || !last.contains(".");
            String page = isPage ? last.replaceFirst("(?i)\\.aspx$", "") : dec(path);
            if (page.isEmpty()) page = "index";
            Request req = new Request(method, host, path, page, fields);
            log(req);

            Path file = data.resolve("files").resolve(host).normalize();
            file = file.resolve(dec(path).replaceFirst("^/+", "")).normalize();
            if (file.startsWith(data.resolve("files")) && Files.isRegularFile(file)) {
                String ctype = Files.probeContentType(file);
                reply(out, 200, ctype == null ? "application/octet-stream" : ctype, Files.readAllBytes(file));
            } else if (!isPage) {
                reply(out, 404, "text/plain; charset=utf-8",
                        ("no file " + host + path + " in the stand-in data").getBytes(StandardCharsets.UTF_8));
            } else {
                String text = pageReply(page, fields);
                reply(out, 200, "text/html; charset=utf-8",
                        (text + String.format(PAGE_TAIL, page)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            reply(out, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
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

    private static void reply(OutputStream out, int code, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + code + (code == 200 ? " OK" : code == 404 ? " Not Found" : " Server Error")
                + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /** A line of the request's head, without its line break. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) throw new IOException("connection ended");
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    /** The body, by Content-Length or in chunks. */
    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                body.write(in.readNBytes(n));
            }
            while (!readLine(in).isEmpty()) {
                // trailers
            }
            return body.toByteArray();
        }
        String length = headers.get("content-length");
        return length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length.trim()));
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
