/*
 * Publishes a community topic end to end: another user is created to be mentioned, the current
 * user signs up, opens the feed and the editor, picks a tag, writes text, mentions that user
 * through the user search, and hands a generated PNG back as the gallery result. The empty-text
 * refusal is checked first, before anything is filled in. After publishing, the feed row is found
 * by its full text and checked for the tag, the mention and a single image.
 */
package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.host.OtherUser;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.community.PublishTopicActivity;
import com.dalmelor.exchanges.ui.community.SearchUsersActivity;
import com.dalmelor.exchanges.ui.community.SelectTagActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

/**
 * A topic with a tag, an @mention and a picture is published and shows in the feed; an empty
 * text is not published.
 */
public class PublishJobTest extends AppTest {

    /**
     * JUnit creates and removes this folder for each test; it holds the generated picture.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void topicWithTagMentionAndPictureShowsInTheFeedAndAnEmptyOneIsRefused() throws IOException {
        OtherUser bob = otherUser();
        signUp();
        // The feed list is kept so it can be searched again once MainActivity is back after
        // publishing.
        RecyclerView square = openSquare();
        app.click("iv_edit");
        assertTrue(app.current() instanceof PublishTopicActivity);

        // Nothing written: the button is off, and the screen's own check, should a tap come
        // through, asks for text.
        assertFalse(app.view("tv_publish").isEnabled());
        app.click("tv_publish");
        assertEquals(string(R.string.please_input_content), toast());
        assertTrue(app.current() instanceof PublishTopicActivity);

        app.click("iv_add_tag").waitUntil(() -> app.current() instanceof SelectTagActivity
                && app.row("rv_select_tag", "ETH") != null, 5000);
        app.click(app.row("rv_select_tag", "ETH")).click("tv_sure");
        assertTrue(app.current() instanceof PublishTopicActivity);
        assertNotNull(app.row("rv_tag", "ETH"));

        // Ending the text with the other user's phone ties it to this test's user, so app.row
        // finds this topic in the feed and not an earlier one.
        String text = "ETH looks strong today " + bob.phone;
        app.type("et_topic_content", text);
        app.click("iv_add_at").type("et_search", bob.nickname)
                .waitUntil(() -> app.current() instanceof SearchUsersActivity
                        && app.row("rv_users", bob.nickname) != null, 5000);
        app.click(app.row("rv_users", bob.nickname));
        assertTrue(app.current() instanceof PublishTopicActivity);
        // Choosing a user in the search writes "@" and the nickname into the topic text.
        assertTrue(text("et_topic_content").contains("@" + bob.nickname));

        // A picture handed back as the gallery hands it: the screen uploads it at once.
        LocalMedia picture = new LocalMedia();
        picture.setPath(picture(folder.newFile("chart.png")).getPath());
        // The result is delivered through Robolectric's shadow with CHOOSE_REQUEST and the list
        // PictureSelector packs, so the gallery screen itself is never opened.
        shadowOf(app.current()).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picture))));
        // The upload's loading image must hide before publishing, so the topic carries the
        // uploaded picture.
        app.waitUntil(() -> !app.current().findViewById(R.id.loading_iv).isShown(), 5000);

        app.click("tv_publish").waitUntil(() -> app.current() instanceof MainActivity
                && app.row(square, text) != null, 5000);
        View row = app.row(square, text);
        assertNotNull(app.row((RecyclerView) row.findViewById(R.id.rv_tag), "ETH"));
        assertTrue(((TextView) row.findViewById(R.id.tv_topic_content)).getText().toString()
                .contains("@" + bob.nickname));
        // One picture is shown in the single-image view of the feed row.
        assertTrue(row.findViewById(R.id.iv_single_img).isShown());
    }

    /**
     * Writes a 40 by 30 RGB image with no drawing as PNG to the given file and returns that file
     * for its path.
     */
    private static File picture(File file) throws IOException {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", file);
        return file;
    }
}
