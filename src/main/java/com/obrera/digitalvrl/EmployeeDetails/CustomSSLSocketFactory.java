/*
 * Serves sockets to the Apache HTTP client from its own TLS context instead of the one the parent
 * class builds from the trust store. The first constructor initialises that context with a
 * CustomX509TrustManager, and the second adopts a context the caller supplies. Both createSocket
 * overrides obtain their sockets from this context's socket factory.
 */
package com.obrera.digitalvrl.EmployeeDetails;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class CustomSSLSocketFactory extends SSLSocketFactory {

    /**
     * Every socket this factory returns comes from this context, which either constructor sets.
     */
    SSLContext sslContext;

    public CustomSSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
        super(truststore);
        sslContext = SSLContext.getInstance("TLS");

        CustomX509TrustManager tm = new CustomX509TrustManager();
        // With null key managers no client certificate is offered, and null for the random source
        // makes init use its default.
        sslContext.init(null, new TrustManager[] {tm}, null);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException,
            UnknownHostException {
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }


    public CustomSSLSocketFactory(SSLContext context) throws KeyManagementException,
            NoSuchAlgorithmException, KeyStoreException, UnrecoverableKeyException {
        super((KeyStore) null);
        sslContext = SSLContext.getInstance("TLS");

        this.sslContext = context;
    }

}
