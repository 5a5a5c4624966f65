package io.rollout.configuration;

/**
 * A container for Rox variables/flags. Holds configuration variables/flags.
 */
public interface RoxContainer {}
