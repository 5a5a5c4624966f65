package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.pelbetra.base.activities.CreateActivity;
import com.pelbetra.base.activities.FullscreenMediaActivity;
import com.pelbetra.base.activities.MainActivity;
import com.pelbetra.base.activities.PostViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Image posts, which another member makes, in the feed; a video post shared to the app, on its post screen and full screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MediaPostsTest extends AgainstBackend {

    @BeforeClass
    public static void uploadToTheReplacement() {
        System.setProperty("app.aws.s3.endpoint", backend.getBaseUrl());
    }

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

    @Test
    public void videoPostSharedToTheAppOpensOnItsPostAndFullScreen() throws Exception {
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ben");
        // another app shares a video: an MP4 file, whose first box names its brand, under a name with no extension, so
        // that its upload comes without a type; the member lets the app read it
        File video = new File(main.getFilesDir(), "external_files/river");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), "\0\0\0\u0018ftypisom\0\0\u0002\0isommp41".getBytes(StandardCharsets.ISO_8859_1));
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Uri shared = FileProvider.getUriForFile(main, "com.pelbetra.base.provider", video);
        Intent share = new Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, shared);
        // Android hands a shared stream on as the intent's clip data too
        share.setClipData(ClipData.newRawUri(null, shared));
        main.startActivity(share);
        Activity create = app.settle(main, CreateActivity.class, 1000, 20000);
        View action = create.findViewById(R.id.activity_create_action);
        assertTrue(AppRunner.until(action::isEnabled, 10000));
        ((TextView) create.findViewById(R.id.view_create_header_body)).setText("The river at dusk.");
        action.performClick();

        assertTrue(AppRunner.until(() -> postWithBody("ben", "The river at dusk.") != null, 30000));
        JsonObject post = postWithBody("ben", "The river at dusk.");
        assertEquals("video", post.get("post_type").getAsString());
        JsonObject media = post.getAsJsonArray("attachments").get(0).getAsJsonObject().getAsJsonObject("attachment");
        assertEquals(media.get("original").getAsString(), media.get("hls").getAsString());
        // the member opens the app: the post screen and the full screen hand the video's address to the player
        main = app.launch(MainActivity.class, 2000, 60000);
        View feed = main.findViewById(R.id.fragment_feed_zero_state_layout);
        assertTrue(AppRunner.until(() -> AppRunner.withText(feed, "The river at dusk.") != null, 20000));
        AppRunner.withText(feed, "The river at dusk.").performClick();
        Activity screen = app.settle(main, PostViewActivity.class, 1000, 20000);
        screen.findViewById(R.id.exo_fullscreen).performClick();
        Activity fullscreen = app.settle(screen, FullscreenMediaActivity.class, 1000, 20000);
        assertFalse(fullscreen.isFinishing());
    }
}
