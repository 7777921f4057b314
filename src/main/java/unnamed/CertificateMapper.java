/*
 * Declares one operation that takes an X509Certificate and returns an X509Certificate.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateMapper {
    X509Certificate mapCertificate(X509Certificate x509Certificate);
}
