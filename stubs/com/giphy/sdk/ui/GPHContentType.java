// Stand-in for the GIPHY UI SDK (com.giphy.sdk:ui, not served): the content tabs of the picker.
package com.giphy.sdk.ui;

public enum GPHContentType {
    gif, sticker, text, emoji, recents
}
