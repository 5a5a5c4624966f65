/*
 * Shows a post's title or body, or a chat message, as styled text, and turns hashtags, mentions
 * and web URLs into clickable spans. The styling entry points set the plain text first and then
 * call link() or chatLink(). Those copy the current text into a builder, add spans, and set it
 * back. Hashtag and mention spans pass the tag without its first character to the matching
 * listener. URL spans swap the URL for a short host label and report a UrlMeta looked up in the
 * last post given. Listeners are read when a span is clicked, so they can be set after linking.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelbetra.base.models.ChatMessage;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.UrlMeta;
import com.pelbetra.base.utils.ListUtils;
import com.pelbetra.base.utils.PostViewUtils;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.utils.UrlUtils;
import com.twitter.Extractor;

import java.text.BreakIterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkedTextView extends AppCompatTextView
{
    /**
     * A match must start at whitespace, the start of input or a non-word character, and that
     * character is consumed outside group 1, so span offsets always come from group 1.
     */
    protected static final String PREFIX = "(?:\\s|\\A|\\W)";
    protected static final Pattern HASHTAG = Pattern.compile( PREFIX + "(#[A-Za-z0-9_-]+)" );
    protected static final Pattern MENTION = Pattern.compile( PREFIX + "(@[a-zA-Z0-9_]*[a-zA-Z][a-zA-Z0-9_]*)" );

    /**
     * Character count passed to getTruncated when a post is shown truncated.
     */
    public static final int TRUNCATE_LENGTH = 250;

    /**
     * Zero means unset, and then getFontSize asks PostViewUtils for a size.
     */
    private float fixedFontSize;

    /**
     * Hashtag and mention colors are copied into each span when it is created, but the web URL
     * color is read from the view every time a URL span draws.
     */
    private int webUrlsLinkColor = Color.BLUE;
    private int hashtagLinkColor = Color.BLUE;
    private int mentionLinkColor = Color.BLUE;

    /**
     * Only set by setTextStyledForPost; getMetaForUrl searches its URLs when a link is clicked.
     */
    private Post post;
    private OnWebUrlsListener webUrlsListener;
    private OnHashtagListener hashtagListener;
    private OnMentionListener mentionListener;

    public LinkedTextView(Context context)
    {
        this( context, null );
    }

    public LinkedTextView(Context context, AttributeSet attrs)
    {
        this( context, attrs, 0 );
    }

    /**
     * LinkMovementMethod is what routes touches to the ClickableSpans added later; without it the
     * spans draw but never receive clicks.
     */
    public LinkedTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super( context, attrs, defStyleAttr );
        setLinksClickable( true );
        setMovementMethod( LinkMovementMethod.getInstance() );
    }

    /**
     * Colors are set before link() because link() builds the spans, and hashtag and mention spans
     * keep the color they were built with.
     */
    public void setTextStyledForPost(Post post, int linkColor, boolean isTitle, boolean truncate)
    {
        this.post = post;
        // A text post is passed to PostViewUtils for font size and line height, alongside isTitle
        // and the text itself.
        boolean isTextPost = post.postType.equals( "text" );
        String text = isTitle ? post.title : post.body;

        // Empty text hides the view with GONE, so it takes no layout space, and skips linking.
        if( TextUtils.isEmpty( text ) )
        {
            setVisibility( GONE );
        }
        else
        {
            setVisibility( VISIBLE );
            // Truncation happens before link(), so spans are found only in the shortened text.
            setText( truncate ? getTruncated( text, TRUNCATE_LENGTH ) : text );
            setTextSize( TypedValue.COMPLEX_UNIT_SP, getFontSize( isTitle, isTextPost, text ) );
            setTypeface( getTypeface(), PostViewUtils.getFontWeight( isTitle ) );
            setLineSpacing( PostViewUtils.getLineHeight( isTitle, isTextPost, text ), 1 );
            setHashtagLinkColor( linkColor );
            setMentionLinkColor( linkColor );

            link();
        }
    }

    public void setTextStyledForChat(ChatMessage message, int linkColor)
    {
        if( TextUtils.isEmpty( message.getBody() ) )
        {
            setVisibility( GONE );
        }
        else
        {
            setVisibility( VISIBLE );
            setText( message.getBody() );
            setHashtagLinkColor( linkColor );
            setMentionLinkColor( linkColor );

            // Chat text gets mention and URL links but no hashtag links.
            chatLink();
        }
    }

    /**
     * Span for a shortened URL that keeps the full URL and can be drawn highlighted while
     * selected.
     */
    public static class ClickableUrlSpan extends ClickableSpan
    {
        private LinkedTextView textView;
        private OnClickListener listener;
        private boolean selected = false;
        private String url;

        public ClickableUrlSpan(OnClickListener listener, LinkedTextView textView, String url)
        {
            this.listener = listener;
            this.textView = textView;
            this.url = url;
        }

        @Override
        public void onClick(@NonNull final View view)
        {
            listener.onClick( this, url );
        }

        /**
         * When selected, the colors flip to white text on a background of the URL link color;
         * otherwise the text uses the link color on a transparent background.
         */
        @Override
        public void updateDrawState(TextPaint ds)
        {
            ds.setColor( selected ? Color.WHITE : textView.getWebUrlsLinkColor() );
            ds.bgColor = selected ? textView.getWebUrlsLinkColor() : Color.TRANSPARENT;
        }

        /**
         * The view is invalidated so the span is redrawn with the new colors.
         */
        public void setSelected(boolean selected)
        {
            this.selected = selected;
            textView.invalidate();
        }

        public String getUrl()
        {
            return url;
        }

        interface OnClickListener
        {
            void onClick(ClickableUrlSpan span, String url);
        }
    }

    /**
     * Span for a hashtag or mention that hands its stored text to the listener on click.
     */
    public static class ClickableLinkSpan extends ClickableSpan
    {
        private OnClickListener listener;
        private String text;
        private int color;

        public ClickableLinkSpan(OnClickListener listener, String text, int color)
        {
            this.listener = listener;
            this.text = text;
            this.color = color;
        }

        @Override
        public void onClick(@NonNull final View view)
        {
            listener.onClick( text );
        }

        /**
         * super is not called, so no underline is applied, and a color of 0 leaves the paint's
         * current color as it is.
         */
        @Override
        public void updateDrawState(TextPaint ds)
        {
            if( color != 0 )
            {
                ds.setColor( color );
            }
        }

        interface OnClickListener
        {
            void onClick(String text);
        }
    }

    /**
     * One object can receive URL, hashtag and mention callbacks through the three setters.
     */
    public interface OnInteractionListener extends OnWebUrlsListener, OnHashtagListener, OnMentionListener
    {
    }

    public interface OnWebUrlsListener
    {
        void url(String url);

        void url(ClickableUrlSpan span, UrlMeta url);
    }

    public interface OnHashtagListener
    {
        void hashtag(String hashtag);
    }

    public interface OnMentionListener
    {
        void mention(String mention);
    }

    public void setOnUrlListener(OnWebUrlsListener webUrlsListener)
    {
        this.webUrlsListener = webUrlsListener;
    }

    public void setOnHashtagListener(OnHashtagListener listener)
    {
        this.hashtagListener = listener;
    }

    public void setOnMentionListener(OnMentionListener mentionListener)
    {
        this.mentionListener = mentionListener;
    }

    public OnWebUrlsListener getOnUrlListener()
    {
        return webUrlsListener;
    }

    public OnHashtagListener getOnHashtagListener()
    {
        return hashtagListener;
    }

    public OnMentionListener getOnMentionListener()
    {
        return mentionListener;
    }

    public void setWebUrlsLinkColor(int webUrlsLinkColor)
    {
        this.webUrlsLinkColor = webUrlsLinkColor;
    }

    public void setHashtagLinkColor(int hashtagLinkColor)
    {
        this.hashtagLinkColor = hashtagLinkColor;
    }

    public void setMentionLinkColor(int mentionLinkColor)
    {
        this.mentionLinkColor = mentionLinkColor;
    }

    public int getWebUrlsLinkColor()
    {
        return webUrlsLinkColor;
    }

    public int getHashtagLinkColor()
    {
        return hashtagLinkColor;
    }

    public int getMentionLinkColor()
    {
        return mentionLinkColor;
    }

    public void setFixedFontSize(float fixedFontSize)
    {
        this.fixedFontSize = fixedFontSize;
    }

    /**
     * Rebuilds spans from whatever text the view currently holds.
     */
    public void link()
    {
        SpannableStringBuilder spannable = new SpannableStringBuilder( getText() );

        // Order matters: the hashtag and mention matchers take offsets from getText(), which lines
        // up with the builder only until addLinksURL starts replacing text.
        addLinksHashtag( spannable );
        addLinksMention( spannable );
        addLinksURL( spannable );

        setText( spannable );
    }

    private void chatLink()
    {
        SpannableStringBuilder spannable = new SpannableStringBuilder( getText() );

        addLinksMention( spannable );
        addLinksURL( spannable );

        setText( spannable );
    }

    /**
     * Sets a ClickableLinkSpan over each hashtag; the listener is looked up at click time, so a
     * null listener just makes the click do nothing.
     */
    private void addLinksHashtag(final SpannableStringBuilder spannable)
    {
        final Matcher matcher = HASHTAG.matcher( getText() );
        while ( matcher.find() )
        {
            final int start = matcher.start( 1 );
            final int end = matcher.end( 1 );
            // substring(1) drops the leading '#', so "#tag" reports "tag".
            final String text = matcher.group( 1 ).substring( 1 );
            spannable.setSpan( new ClickableLinkSpan( hashtag -> {
                if( getOnHashtagListener() != null )
                {
                    getOnHashtagListener().hashtag( hashtag );
                }
            }, text, getHashtagLinkColor() ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        }
    }

    private void addLinksMention(final SpannableStringBuilder spannable)
    {
        final Matcher matcher = MENTION.matcher( getText() );
        while ( matcher.find() )
        {
            final int start = matcher.start( 1 );
            final int end = matcher.end( 1 );
            // substring(1) drops the leading '@', so "@name" reports "name".
            final String text = matcher.group( 1 ).substring( 1 );
            spannable.setSpan( new ClickableLinkSpan( mention -> {
                if( getOnMentionListener() != null )
                {
                    getOnMentionListener().mention( mention );
                }
            }, text, getMentionLinkColor() ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        }
    }

    /**
     * Replaces each URL the Extractor finds with "host/…" and covers that label with a
     * ClickableUrlSpan holding the full URL. The running delta keeps later offsets correct after
     * earlier replacements.
     */
    private void addLinksURL(final SpannableStringBuilder spannable)
    {
        // Total characters removed so far by earlier replacements; this assumes the entities
        // arrive in ascending start order.
        int delta = 0;
        final Extractor extractorUrl = new Extractor();
        final List<Extractor.Entity> entitiesURL = extractorUrl.extractURLsWithIndices( spannable.toString() );
        for ( Extractor.Entity entity : entitiesURL )
        {
            final String url = entity.getValue();
            final String host = UrlUtils.getCleanHost( url );
            // For a 10-character host the label is 12 characters: the host, a slash and an
            // ellipsis.
            final String replacementText = host == null ? null : host + "/" + "\u2026";

            // A URL with no usable host is left as plain text and does not change delta.
            if( TextUtils.isEmpty( replacementText ) )
            {
                continue;
            }

            final int start = (int) entity.getStart();
            final int end = (int) entity.getEnd();
            final int start2 = start - delta;
            final int end2 = end - delta;
            // Example: a 30-character URL at 10–40 with a 12-character label lands at 10–22, and
            // delta becomes 18. A later URL at 50–70 is then replaced at 32–52.
            delta += url.length() - replacementText.length();
            spannable.replace( start2, end2, replacementText );
            spannable.setSpan( new ClickableUrlSpan( (span, text) -> {
                if( getOnUrlListener() != null )
                {
                    performHapticFeedback( HapticFeedbackConstants.VIRTUAL_KEY );
                    // Haptic feedback fires only when a listener is present; the listener gets the
                    // span, so it can call setSelected, plus the matched UrlMeta or null.
                    getOnUrlListener().url( span, getMetaForUrl( entity.getValue() ) );
                }
            }, this, url ), start2, start2 + replacementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        }
    }

    private float getFontSize(boolean isTitle, boolean isTextPost, String text)
    {
        return fixedFontSize == 0
                ? PostViewUtils.getFontSize( isTitle, isTextPost, text )
                : fixedFontSize;
    }

    /**
     * Returns the first post URL whose lowercase form contains the clicked URL in lowercase, or
     * null when there is no post, no URL list or no match.
     */
    private UrlMeta getMetaForUrl(String url)
    {
        if( post == null || !ListUtils.notEmpty( post.getUrls() ) )
        {
            return null;
        }

        for( UrlMeta urlMeta : post.getUrls() )
        {
            if( urlMeta.getUrl().toLowerCase().contains( url.toLowerCase() ) )
            {
                return urlMeta;
            }
        }

        return null;
    }

    /**
     * Text at or under the limit is returned unchanged. Longer text is cut at the first word
     * boundary after the limit and gets "...".
     */
    private String getTruncated(String text, int limit)
    {
        String truncated = text;

        if( truncated.length() > limit )
        {
            BreakIterator bi = BreakIterator.getWordInstance();
            bi.setText( truncated );
            // length > limit here, so following() returns a boundary after the limit, at most the
            // text's length.
            int last = bi.following( limit );

            // If the next boundary is the very end, cut at the limit itself. With a limit of 250
            // and a final 300-character run, the result is the first 250 characters plus "...".
            if( last == truncated.length() )
            {
                truncated = truncated.substring( 0, limit );
                truncated += "...";
            }
            else
            {
                // Example: with a limit of 250 and a word ending at 254, the result is the first
                // 254 characters plus "...", so it can run past the limit.
                truncated = truncated.substring( 0, last );
                truncated += "...";
            }
        }

        return truncated;
    }
}
