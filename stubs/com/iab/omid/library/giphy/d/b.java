// Stand-in for the JSON helpers of the measurement SDK (not served by any registry); written from its callers in this tree.
package com.iab.omid.library.giphy.d;

import org.json.JSONException;
import org.json.JSONObject;

public class b {

    /**
     * View geometry as {"x", "y", "width", "height"}.
     */
    public static JSONObject a(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            // int values are always accepted
        }
        return json;
    }
}
