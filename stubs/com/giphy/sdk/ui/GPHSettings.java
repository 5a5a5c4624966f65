// Stand-in for the GIPHY UI SDK (com.giphy.sdk:ui, not served): the picker's settings.
package com.giphy.sdk.ui;

import java.io.Serializable;

public class GPHSettings implements Serializable {

    private GPHContentType[] mediaTypeConfig = {GPHContentType.gif};

    public GPHSettings() {
    }

    public GPHContentType[] getMediaTypeConfig() {
        return mediaTypeConfig.clone();
    }

    public void setMediaTypeConfig(GPHContentType[] mediaTypeConfig) {
        this.mediaTypeConfig = mediaTypeConfig == null || mediaTypeConfig.length == 0
                ? new GPHContentType[]{GPHContentType.gif}
                : mediaTypeConfig.clone();
    }
}
