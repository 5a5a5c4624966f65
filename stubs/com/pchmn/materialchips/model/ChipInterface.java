// Stand-in for MaterialChipsInput (com.github.pchmn:MaterialChipsInput, only on JitPack, not
// served): what a chip shows.
package com.pchmn.materialchips.model;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public interface ChipInterface {

    Object getId();

    Drawable getAvatarDrawable();

    Uri getAvatarUri();

    String getLabel();

    String getInfo();
}
