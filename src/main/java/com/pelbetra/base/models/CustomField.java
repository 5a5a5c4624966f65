/*
 * Describes one custom field definition: a store key, display text, a type string with options,
 * ordering, onboarding and visibility flags, and a validations map. The raw type and visibility
 * strings are mapped to enums on demand, giving null for unrecognized strings. Community uses that
 * null to drop unusable fields. equalValues compares a stored JSON string against an in-memory
 * value.
 */
package com.pelbetra.base.models;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class CustomField extends Model implements Serializable {

  private String storeKey = "";
  private String name = "";
  private String description = "";
  private String fieldType = "";
  private String fieldOptions = "";
  private int position;
  private boolean onboarding;
  private Map<String, Object> validations;
  private String visibility;
  private boolean isSingleSelect;

  public String getStoreKey() {
    return storeKey;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public String getFieldType() {
    return fieldType;
  }

  /**
   * Null when fieldType is not one of the FieldType strings. Matching is case-sensitive, so String
   * gives null.
   */
  public FieldType getFieldTypeEnum() {
    return FieldType.from(fieldType);
  }

  public String getFieldOptions() {
    return fieldOptions;
  }

  public int getPosition() {
    return position;
  }

  public boolean isOnboarding() {
    return onboarding;
  }

  public Map<String, Object> getValidations() {
    return validations;
  }

  public String getVisibility() {
    return visibility;
  }

  /**
   * Null for a null or unrecognized visibility string.
   */
  public Visibility getVisibilityEnum() {
    return Visibility.from(visibility);
  }

  public boolean getIsSingleSelect() {
    return isSingleSelect;
  }

  public void setStoreKey(String storeKey) {
    this.storeKey = storeKey;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setFieldType(String fieldType) {
    this.fieldType = fieldType;
  }

  public void setFieldOptions(String fieldOptions) {
    this.fieldOptions = fieldOptions;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setOnboarding(boolean onboarding) {
    this.onboarding = onboarding;
  }

  public void setValidations(Map<String, Object> validations) {
    this.validations = validations;
  }

  public void setVisibility(String visibility) {
    this.visibility = visibility;
  }

  public void setIsSingleSelect(boolean isSingleSelect) {
    this.isSingleSelect = isSingleSelect;
  }

  public enum FieldType {
    STRING("string"),
    TEXT("text"),
    NUMBER("number"),
    BOOLEAN("boolean"),
    ARRAY("array");

    private String type;

    FieldType(String type) {
      this.type = type;
    }

    /**
     * Takes an Object but matches only a String equal to a type name; anything else, including
     * null, gives null.
     */
    static FieldType from(Object type) {
      for (FieldType _type : FieldType.values()) {
        if (_type.type.equals(type)) {
          return _type;
        }
      }
      return null;
    }
  }

  public enum Visibility {
    ADMIN("admin"),
    USER("user"),
    PROFILE("profile");

    private String type;

    Visibility(String type) {
      this.type = type;
    }

    static Visibility from(String type) {
      for (Visibility _type : Visibility.values()) {
        if (_type.type.equals(type)) {
          return _type;
        }
      }
      return null;
    }
  }

  /**
   * Two nulls count as equal. A null json against a non-null value is unequal, except in the array
   * case below.
   */
  public static boolean equalValues(String json, Object value) {
    if (json == null && value == null) {
      return true;
    }
    if (value instanceof String[]) {
      // A String[] is compared by the text org.json produces for both sides, with a null json
      // treated as []. Element order matters, an empty array equals a null json, and invalid json
      // returns false.
      try {
        String jsonNormalized = new JSONArray(json == null ? "[]" : json).toString();
        String jsonUnknownNormalized = new JSONArray(value).toString();
        return jsonNormalized.equals(jsonUnknownNormalized);
      } catch (JSONException e) {
        return false;
      }
    } else if (value != null) {
      // Other values compare by toString; for example, Integer 5 equals json 5 and Boolean true
      // equals json true.
      return value.toString().equals(json);
    } else {
      return false;
    }
  }
}
