/*
 * Builds ClickableSpan variants for styled links in text and strips underlines from URL links in
 * already-built text. The three factories differ only in click handling and drawing: a bold
 * colored span that ignores clicks, a bold colored span that forwards clicks, and an unstyled span
 * that forwards clicks. removeLinkUnderline works on existing text and changes the object it is
 * given.
 */
package com.pelbetra.base.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

public class LinkUtils {
    private LinkUtils() {
        throw new AssertionError("Cannot instantiate");
    }

    /**
     * The color is captured and applied on every draw; clicks are swallowed, so the span only
     * styles its range.
     */
    public static ClickableSpan colorLink(int color) {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // do nothing
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setFakeBoldText(true);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * The color string is parsed on every draw, so an unparseable value makes Color.parseColor
     * throw IllegalArgumentException while rendering, not when the span is created.
     */
    public static ClickableSpan groupLink(String color, View.OnClickListener listener){
        return  new ClickableSpan() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setFakeBoldText(true);
                ds.setColor(Color.parseColor(color));
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * Keeps the paint's default link color and boldness and only turns off the underline.
     */
    public static ClickableSpan legalLink(View.OnClickListener listener) {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * The input must really be a Spannable, or the cast throws ClassCastException; the same object
     * is changed and returned, with a non-underlining span added over each URLSpan's range.
     */
    public static Spanned removeLinkUnderline(Spanned text) {
        Spannable spannable = (Spannable) text;
        URLSpan[] urls = spannable.getSpans(0, spannable.length(), URLSpan.class);

        for (final URLSpan urlSpan : urls) {
            UnderlineSpan noLine = new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };

            int start = spannable.getSpanStart(urlSpan);
            int end = spannable.getSpanEnd(urlSpan);

            spannable.setSpan(noLine, start, end, 0);
        }

        return spannable;
    }
}
