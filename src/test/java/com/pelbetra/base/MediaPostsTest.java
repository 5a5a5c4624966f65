package com.pelbetra.base;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/** Image posts, which another member makes, in the feed. */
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
}
