/*
 * Holds a three-part identifier (service, community id, resource) and converts it to and from the
 * colon-separated form "hc:service:community:resource". fromString splits on colons and rejoins
 * everything after the third colon into the resource, so a resource may itself contain colons.
 * toString lowercases the whole result.
 */
package com.pelbetra.base.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class HRN {
    private String service;
    private String communityId = "";
    private String resource;

    public HRN(String service, String communityId, String resource) {
        this.service = service;
        // A null community becomes an empty string, so toString prints "hc:app::x" rather than
        // "hc:app:null:x".
        this.communityId = (communityId == null ? "" : communityId);
        this.resource = resource;
    }
    public HRN() { this("app", null, ""); }
    public HRN(String communityId, String resource) {
        this("app", communityId, resource);
    }

    public static HRN fromString(String hrnString) {
        ArrayList<String> parts = new ArrayList<>(Arrays.asList(hrnString.split(":")));

        // Strings with fewer than four pieces fall back to the default HRN. String.split drops
        // trailing empty pieces, so "hc:app:c:" yields three pieces and also gets the default.
        if(parts.size() < 4) return new HRN();

        // Drop the leading "hc" prefix
        parts.remove(0);

        String service = parts.remove(0);
        String communityId = parts.remove(0);
        StringBuilder resource = new StringBuilder();

        // Rejoins the remaining pieces, e.g. "hc:app:42:post:7" gives resource "post:7". At least
        // one piece is left here, so trimming the trailing colon below never underflows.
        for (String part : parts) {
            resource.append(part).append(':');
        }
        resource.setLength(resource.length() - 1);

        return new HRN(service, communityId, resource.toString());
    }

    @Override
    public String toString() {
        // Lowercasing means a round trip loses case: a community id "ABC" comes back from
        // fromString as "abc".
        return String.format(Locale.ENGLISH,
                "hc:%1$s:%2$s:%3$s",
                this.service,
                this.communityId,
                this.resource
            ).toLowerCase();
    }
}
