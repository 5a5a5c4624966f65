package com.lantenia.analytics;

import android.annotation.SuppressLint;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/** Miscellaneous utility operations */
class Util
{
    /** True if the string is <code>null</code> or empty */
	static boolean isStringEmpty (String s)
	{
		return (s == null ||
				s.isEmpty());
	}

	/**
	 * Convert a unix timestamp (ms) to a compatible ISO 8601 string
	 *
	 * @param unixTime  milliseconds, since to the epoch
	 * @return          a string representation of the date
	 */
	@SuppressLint("SimpleDateFormat")
	static String getDateString (long unixTime)
	{
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z", Locale.US)
				.format(new Date(unixTime));
	}

	/**
	 * Convert a byte array into hex string
	 *
	 * @param bytes     a byte array
	 * @return          a hexadecimal string
	 */
	static String convertToHex (byte[] bytes)
	{
		BigInteger hex = new BigInteger(1, bytes);
		String format = "%0" + (bytes.length << 1) + "x";
		return String.format(Locale.US, format, hex);
	}

	/**
	 * Hash a string
	 *
	 * @param charsetName      the character encoding for the string
	 * @param data             the data to have a hash generated for
	 * @param hasher           a hash function to use
	 * @return                 a hash of given data
	 */
	static String getHash (String charsetName, String data, String hasher)
	{
		String result;
		try
		{
			byte[] bytes = data.getBytes(charsetName);
			MessageDigest md = MessageDigest.getInstance(hasher);
			md.update(bytes, 0, bytes.length);
			result = convertToHex(md.digest());
		}
		catch (Exception e)
		{
			Logger.log("Could not get hash for %s ", data);
			result = null;
		}

		return result;
	}

//Data handling
	/**
	 * Insert a key/value pair (as an object), substituting
	 *   JSONObject.NULL for the Java value <code>null</code>
	 *
	 * @param destination      the JSON object to write to
	 * @param key              a key for object/value pair
	 * @param objectOrNull     an object to write or <code>null</code>
	 */
	static void putJsonWithNull (JSONObject destination, String key, Object objectOrNull)
		throws JSONException
	{
		if(objectOrNull == null)
		{
			destination.put(key, JSONObject.NULL);
		}
		else
		{
			destination.put(key, objectOrNull);
		}
	}

	/**
	 * Consistent "exception message retriever"
	 *
	 * @param e   an exception to retrieve the message string from
	 * @return    an exception message string
	 */
	static String getMessageFromException (Exception e)
	{
		String result;

		if(e.getMessage() == null)
		{
			if(e.getCause() != null)
			{
				result = e.getCause().toString();
			}
			else
			{
				result = "(could not retrieve message)";
			}
		}
		else
		{
			result = e.toString();
		}

		return result;
	}
}
