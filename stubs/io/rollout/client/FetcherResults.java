// Stand-in for the fetch outcome of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.client;

import java.util.Date;

/**
 * What a configuration fetch came to, as handed to ConfigurationFetchedHandler: where the applied
 * configuration came from (or ErrorFetchedFailed), its signing date, whether its signature was
 * verified, and the error kind when it failed.
 */
public class FetcherResults {

    private final FetcherStatus fetcherStatus;
    private final Date creationDate;
    private final boolean signatureVerified;
    private final FetcherError errorDetails;

    public FetcherResults(FetcherStatus fetcherStatus, Date creationDate, boolean isSignatureVerified, FetcherError errorDetails) {
        this.fetcherStatus = fetcherStatus;
        this.creationDate = creationDate;
        this.signatureVerified = isSignatureVerified;
        this.errorDetails = errorDetails;
    }

    public FetcherStatus getFetcherStatus() {
        return fetcherStatus;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public boolean isSignatureVerified() {
        return signatureVerified;
    }

    public FetcherError getErrorDetails() {
        return errorDetails;
    }
}
