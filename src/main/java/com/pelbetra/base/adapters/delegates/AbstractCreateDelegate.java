/*
 * Base delegate for CreateItem rows, with callbacks to remove an item or recapture.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;

import com.pelbetra.base.models.CreateItem;

import java.io.File;

public abstract class AbstractCreateDelegate extends AdapterDelegate<CreateItem> {

  public interface Listener {
    void remove(CreateItem item);
    void recapture();
  }

  public AbstractCreateDelegate(Context context) {
    super(context);
  }

  /**
   * A file qualifies only when it is non-null and reports a nonzero length.
   */
  public boolean isValidDelegateForFile(File file) {
    return file != null && file.length() > 0;
  }

}
