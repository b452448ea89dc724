/*
 * Part of the stand-in server (stubs/server): the throwaway certificates with which it speaks TLS
 * for the https hosts that the app calls. A certificate authority is made once per JVM and kept
 * in a temporary folder that the system property standin.ca names (so every class loader of a
 * test run shares it); its certificate alone goes into trust.p12 beside it, the trust store that
 * the start and the tests give the JVM, as a device trusts an installed certificate. Each host
 * gets a certificate for its name signed by that authority. The JDK has no public X.509 writer,
 * so the few DER structures that a certificate needs are written here.
 */
package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class Certificates {
    static final String PASSWORD = "standin";
    private static final byte[] SHA256_WITH_RSA = {0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x01, 0x0B};
    private static final byte[] COMMON_NAME = {0x06, 0x03, 0x55, 0x04, 0x03};
    private static final byte[] BASIC_CONSTRAINTS = {0x06, 0x03, 0x55, 0x1D, 0x13};
    private static final byte[] SUBJECT_ALT_NAME = {0x06, 0x03, 0x55, 0x1D, 0x11};

    private final PrivateKey caKey;
    private final X509Certificate caCert;
    private final KeyPair hostKeys;
    private final Map<String, SSLContext> contexts = new ConcurrentHashMap<>();

    private Certificates(PrivateKey caKey, X509Certificate caCert) throws GeneralSecurityException {
        this.caKey = caKey;
        this.caCert = caCert;
        hostKeys = rsa();
    }

    /** The authority of this JVM: read from the folder that standin.ca names, or made there. */
    static synchronized Certificates authority() throws IOException, GeneralSecurityException {
        String dir = System.getProperty("standin.ca");
        KeyStore ca = KeyStore.getInstance("PKCS12");
        if (dir != null && Files.isRegularFile(Paths.get(dir, "ca.p12"))) {
            try (InputStream in = Files.newInputStream(Paths.get(dir, "ca.p12"))) {
                ca.load(in, PASSWORD.toCharArray());
            }
            return new Certificates((PrivateKey) ca.getKey("ca", PASSWORD.toCharArray()), (X509Certificate) ca.getCertificate("ca"));
        }
        Path folder = Files.createTempDirectory("standin-ca");
        KeyPair keys = rsa();
        X509Certificate cert = sign("stand-in CA", keys.getPublic(), "stand-in CA", keys.getPrivate(), null);
        ca.load(null, null);
        ca.setKeyEntry("ca", keys.getPrivate(), PASSWORD.toCharArray(), new Certificate[]{cert});
        store(ca, folder.resolve("ca.p12"));
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("stand-in", cert);
        store(trust, folder.resolve("trust.p12"));
        System.setProperty("standin.ca", folder.toString());
        return new Certificates(keys.getPrivate(), cert);
    }

    /** The trust store that holds the authority's certificate (PKCS12, password "standin"). */
    static Path trustStore() {
        return Paths.get(System.getProperty("standin.ca"), "trust.p12");
    }

    /** The server side of TLS for this host, with a certificate for its name. */
    SSLContext forHost(String host) {
        return contexts.computeIfAbsent(host.toLowerCase(), h -> {
            try {
                X509Certificate cert = sign(h, hostKeys.getPublic(), "stand-in CA", caKey, h);
                KeyStore ks = KeyStore.getInstance("PKCS12");
                ks.load(null, null);
                ks.setKeyEntry(h, hostKeys.getPrivate(), PASSWORD.toCharArray(), new Certificate[]{cert, caCert});
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, PASSWORD.toCharArray());
                SSLContext tls = SSLContext.getInstance("TLS");
                tls.init(kmf.getKeyManagers(), null, null);
                return tls;
            } catch (GeneralSecurityException | IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static KeyPair rsa() throws GeneralSecurityException {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        return gen.generateKeyPair();
    }

    private static void store(KeyStore ks, Path file) throws IOException, GeneralSecurityException {
        try (OutputStream out = Files.newOutputStream(file)) {
            ks.store(out, PASSWORD.toCharArray());
        }
    }

    /**
     * An X.509 v3 certificate for subject's key, signed with the issuer's key (SHA-256 with RSA):
     * an authority's when host is null, else one whose alternative name is host.
     */
    private static X509Certificate sign(String subject, PublicKey key, String issuer, PrivateKey signer, String host)
            throws GeneralSecurityException, IOException {
        byte[] algorithm = der(0x30, SHA256_WITH_RSA, new byte[]{0x05, 0x00});
        long now = System.currentTimeMillis();
        byte[] extension = host == null
                ? der(0x30, BASIC_CONSTRAINTS, der(0x01, new byte[]{(byte) 0xFF}), der(0x04, der(0x30, der(0x01, new byte[]{(byte) 0xFF}))))
                : der(0x30, SUBJECT_ALT_NAME, der(0x04, der(0x30, altName(host))));
        byte[] tbs = der(0x30,
                der(0xA0, der(0x02, new byte[]{2})),
                der(0x02, new BigInteger(63, new SecureRandom()).toByteArray()),
                algorithm,
                name(issuer),
                der(0x30, time(now - 86_400_000L), time(now + 3_650L * 86_400_000L)),
                name(subject),
                key.getEncoded(),
                der(0xA3, der(0x30, extension)));
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(signer);
        s.update(tbs);
        byte[] signature = s.sign();
        byte[] bits = new byte[signature.length + 1];
        System.arraycopy(signature, 0, bits, 1, signature.length);
        byte[] cert = der(0x30, tbs, algorithm, der(0x03, bits));
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(cert));
    }

    /** A dNSName, or an iPAddress for an address literal. */
    private static byte[] altName(String host) throws IOException {
        if (host.matches("[0-9.]+") || host.contains(":")) {
            return der(0x87, InetAddress.getByName(host).getAddress());
        }
        return der(0x82, host.getBytes(StandardCharsets.US_ASCII));
    }

    private static byte[] name(String commonName) {
        return der(0x30, der(0x31, der(0x30, COMMON_NAME, der(0x0C, commonName.getBytes(StandardCharsets.UTF_8)))));
    }

    private static byte[] time(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyMMddHHmmss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return der(0x17, f.format(new Date(millis)).getBytes(StandardCharsets.US_ASCII));
    }

    /** A DER value: tag, length, and the parts one after the other. */
    private static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] p : parts) body.writeBytes(p);
        int n = body.size();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        if (n < 128) {
            out.write(n);
        } else {
            int bytes = n < 256 ? 1 : n < 65536 ? 2 : 3;
            out.write(0x80 | bytes);
            for (int i = bytes - 1; i >= 0; i--) out.write(n >> (8 * i));
        }
        out.writeBytes(body.toByteArray());
        return out.toByteArray();
    }
}
