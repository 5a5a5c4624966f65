package io.rollout.android.client;

import io.rollout.client.DynamicAPI;

/**
 * Dynamic API for accessing Flags
 * useful when you want to access Flags and their variables
 * without directly having references to the objects
 */
public class RoxDynamicAPI {
  private DynamicAPI dynamicApi;

  /**
   * Constructor
   * @param dynamicApi API methods container
   */
  public RoxDynamicAPI(DynamicAPI dynamicApi) {
    this.dynamicApi = dynamicApi;
  }


  /**
   * Checks if the specified flag is enabled.
   * @param key The key of the flag
   * @param defaultValue the default value for the flag
   * @return true if the flag is enabled and false otherwise
   */
  public boolean isEnabled(final String key, final boolean defaultValue) {
    return dynamicApi.isEnabled(key, defaultValue, null);
  }

  /**
   * Gets the value of a flag
   * @param key - The key of the flag
   * @param defaultValue - the default value for the flag
   * @return the value of the flag
   */
  public String value(final String key, final String defaultValue) {
    return dynamicApi.value(key, defaultValue, null);
  }

  /**
   * Gets the value of a flag
   * @param key The key of the flag
   * @param defaultValue the default value for the flag
   * @param context - the options of the flag
   * @return the value of the flag
   */
  public String value(final String key, final String defaultValue, final String[] context) {
    return dynamicApi.value(key, defaultValue, context, null);
  }


  /**
   * Get the value of the boolean Remote Variable
   * @param key The key of the variable
   * @param defaultValue the default value for the variable
   * @return the value of the variable
   */
  public boolean getBool(final String key, final boolean defaultValue) {
    return dynamicApi.getBool(key, defaultValue);
  }


  /**
   * Get the value of the string Remote Variable
   * @param key The key of the variable
   * @param defaultValue the default value for the variable
   * @return the value of the variable
   */
  public String getString(final String key, final String defaultValue) {
    return dynamicApi.getString(key, defaultValue);
  }


  /**
   * Get the value of the integer Remote Variable
   * @param key The key of the variable
   * @param defaultValue the default value for the variable
   * @return the value of the variable
   */
  public int getInt(final String key, final int defaultValue) {
    return dynamicApi.getInt(key, defaultValue);
  }


  /**
   * Get the value of the double Remote Variable
   * @param key The key of the variable
   * @param defaultValue the default value for the variable
   * @return the value of the variable
   */
  public double getDouble(final String key, final double defaultValue) {
    return dynamicApi.getDouble(key, defaultValue);
  }
}
