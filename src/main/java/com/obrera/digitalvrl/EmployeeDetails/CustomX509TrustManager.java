/*
 * Declares no members; CustomSSLSocketFactory installs an instance as its TLS context's only trust
 * manager.
 */
package com.obrera.digitalvrl.EmployeeDetails;

import javax.net.ssl.TrustManager;

public class CustomX509TrustManager implements TrustManager {

}
