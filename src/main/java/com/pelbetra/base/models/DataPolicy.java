/*
 * Holds a data policy's type, body text and update time; each setter returns this so calls can be
 * chained, as in new DataPolicy().setType(t).setBody(b).
 */
package com.pelbetra.base.models;

import org.joda.time.DateTime;

public class DataPolicy extends Model {

  private String type;
  private String body;
  private DateTime updatedAt;

  public String getType() {
    return type;
  }

  public String getBody() {
    return body;
  }

  public DateTime getUpdatedAt() {
    return updatedAt;
  }

  public DataPolicy setType(String type) {
    this.type = type;
    return this;
  }

  public DataPolicy setBody(String body) {
    this.body = body;
    return this;
  }

  public DataPolicy setUpdatedAt(DateTime updatedAt) {
    this.updatedAt = updatedAt;
    return this;
  }
}
