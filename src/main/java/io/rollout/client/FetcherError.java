package io.rollout.client;

/**
 * Used to report about the failure of a fetch operation.
 */
public enum FetcherError {
    /**
     * Indicates that the configuration json is corrupted.
     */
    CorruptedJson,

    /**
     * Indicates the the configuration signature verification error.
     */
    SignatureVerificationError,

    /**
     * Indicates that a problem occurred in the http layer and could not be recovered.
     */
    NetworkError,

    /**
     * Indicates the any unknown error.
     */
    Unknown
}
