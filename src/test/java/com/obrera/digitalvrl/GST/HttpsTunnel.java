package com.obrera.digitalvrl.GST;

import com.obrera.digitalvrl.HttpsTrustManager;

import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * The stand-in server refuses https (CONNECT), and the e-way bill / GST API that the GST screens and
 * CarCarrierBooking call is an https address. This rule, started after AppTestSupport, takes the
 * app's https proxy setting: it answers CONNECT, ends the TLS with a throwaway certificate (the
 * app's own HttpsTrustManager.allowAllSSL makes the app accept it) and passes the plain request on
 * to the stand-in, which answers it from the test's data like any page.
 */
public class HttpsTunnel extends ExternalResource {
    private ServerSocket server;
    private Path dir;

    @Override
    protected void before() throws Exception {
        int standIn = Integer.parseInt(System.getProperty("http.proxyPort"));
        dir = Files.createTempDirectory("tunnel");
        Path store = dir.resolve("key.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=stand-in", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", store.toString(), "-storepass", "standin", "-keypass", "standin")
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        keytool.waitFor();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store.toFile())) {
            ks.load(in, "standin".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "standin".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    Thread t = new Thread(() -> tunnel(client, tls, standIn));
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getLocalPort()));
        HttpsTrustManager.allowAllSSL();
    }

    private static void tunnel(Socket client, SSLContext tls, int standIn) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) return;
                head.write(b);
            }
            String target = head.toString("ISO-8859-1").split(" ")[1];
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("ISO-8859-1"));
            client.getOutputStream().flush();
            SSLSocket plain = (SSLSocket) tls.getSocketFactory().createSocket(client, target.split(":")[0], 443, true);
            plain.setUseClientMode(false);
            plain.startHandshake();
            Socket standInSocket = new Socket(InetAddress.getLoopbackAddress(), standIn);
            Thread back = new Thread(() -> copy(standInSocket, plain));
            back.setDaemon(true);
            back.start();
            copy(plain, standInSocket);
        } catch (IOException e) {
            // the app sees the connection end, as with a server that is down
        }
    }

    private static void copy(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // closed by the other side
        } finally {
            try {
                to.close();
                from.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    protected void after() {
        try {
            server.close();
            Files.deleteIfExists(dir.resolve("key.p12"));
            Files.deleteIfExists(dir);
        } catch (IOException ignored) {
        }
    }
}
