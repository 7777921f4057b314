/*
 * Verifies a certificate chain by reflectively calling a check method on a delegate. The chain
 * list becomes an X509Certificate array, which is passed with the fixed string "RSA" and the
 * hostname, and the method's result is returned as a List. Failures thrown inside the method
 * surface as SSLPeerUnverifiedException. All instances compare equal and share hash code 0.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class TrustManagerWrapper extends CertificateChainCleaner {
    public final Method checkMethod;
    public final Object delegate;

    public TrustManagerWrapper(Method checkMethod, Object delegate) {
        this.delegate = delegate;
        this.checkMethod = checkMethod;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List verifyCertificateChain(String hostname, List chain) {
        try {
            X509Certificate[] certificates
                    = (X509Certificate[]) chain.toArray(new X509Certificate[chain.size()]);
            // invoke receives three arguments, so checkMethod must accept an array, a String and a
            // String in that order.
            return (List) checkMethod.invoke(delegate, certificates, "RSA", hostname);
        } catch (InvocationTargetException e) {
            SSLPeerUnverifiedException exception = new SSLPeerUnverifiedException(e.getMessage());
            exception.initCause(e);
            throw sneakyThrow(exception);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TrustManagerWrapper;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
