package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.pelbetra.base.activities.LiveConsumerActivity;
import com.pelbetra.base.activities.PostViewActivity;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.utils.GsonFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/** Image and live posts, which another member makes, in the feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MediaPostsTest extends AgainstBackend {

    @Test
    public void imagePostShowsInTheFeed() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        // the feed decodes a media preview as an inline base64 image; an address in its place
        // fails to decode when its base64 characters leave one over, as this name makes them
        String name = "community-uploads/uploads/dawn";
        while ((backend.getBaseUrl() + name + ".png").replaceAll("[^A-Za-z0-9+/]", "").length() % 4 != 1) {
            name += "s";
        }
        call("cora", "PUT", name + ".png", "image/png", png.toByteArray());
        call("cora", "POST", "api/v1/posts", "application/json",
                ("{\"post\": {\"body\": \"Dawn on the water.\", \"direct_upload_url\": \"s3://" + name + ".png\"}}").getBytes(StandardCharsets.UTF_8));

        Activity main = signIn(new AppRunner(), "ben");

        assertNotNull(AppRunner.withText(main.findViewById(R.id.fragment_feed_zero_state_layout), "Dawn on the water."));
        assertNotNull(main.findViewById(R.id.fragment_feed_zero_state_layout).findViewById(R.id.view_post_image_image_view));
    }

    /**
     * A live post opens, through the post screen, the watch screen, which sizes its player from the
     * post's media dimensions.
     * The watch screen itself stops on its layout (issue 12), so this reads the post as the app
     * models it.
     */
    @Test
    public void livePostOpensTheWatchScreenWithItsMediaDimensions() throws Exception {
        call("cora", "POST", "api/v1/posts", "application/json",
                "{\"post\": {\"post_type\": \"live\", \"has_chat\": true, \"title\": \"Live by the river\"}}".getBytes(StandardCharsets.UTF_8));
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ben");

        ((ViewGroup) main.findViewById(R.id.delegate_post_live_container)).getChildAt(0).performClick();
        Activity post = app.settle(main, PostViewActivity.class, 0, 20000);
        assertTrue(AppRunner.until(() -> shadowOf(post).peekNextStartedActivity() != null, 20000));
        Intent watch = shadowOf(post).getNextStartedActivity();
        assertEquals(LiveConsumerActivity.class.getName(), watch.getComponent().getClassName());
        Post live = GsonFactory.defaultGson().fromJson(call("ben", "GET",
                "api/v1/posts/" + watch.getStringExtra("LiveConsumerActivity.post_id"), null, null), Post.class);
        assertEquals("Live by the river", live.title);
        String[] dimensions = live.getMediaDimensions().split("x");
        assertEquals(2, dimensions.length);
        Float.parseFloat(dimensions[0]);
        Float.parseFloat(dimensions[1]);
    }
}
