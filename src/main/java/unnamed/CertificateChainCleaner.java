package unnamed;

import java.util.List;

/**
 * Checks a server's certificate chain for a host and returns the verified chain.
 */
public abstract class CertificateChainCleaner {
    /**
     * Raw Lists: this signature does not fix the element type.
     */
    public abstract List verifyCertificateChain(String hostname, List chain);
}
