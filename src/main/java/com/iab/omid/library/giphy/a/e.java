/*
 * Factory that builds a volume observer from the given handler, context, calculator and listener.
 */
package com.iab.omid.library.giphy.a;

import android.content.Context;
import android.os.Handler;

public class e {

    public d a(Handler handler, Context context, a calculator, c listener) {
        return new d(handler, context, calculator, listener);
    }

}
