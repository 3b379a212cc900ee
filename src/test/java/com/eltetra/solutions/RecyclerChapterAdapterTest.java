/*
 * Checks under Robolectric that the chapter adapter shows each chapter name as a row title and
 * puts the ic_thumbnail drawable into the first row's image for that URL.
 */
package com.eltetra.solutions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class RecyclerChapterAdapterTest {

    @Test
    public void showsChaptersAndFallbackThumbnail() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<HashMap<String, String>> chapters = new ArrayList<>();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerChapterAdapter adapter = new RecyclerChapterAdapter(chapters, activity, new AQuery(activity));
        list.setAdapter(adapter);
        for (String name : new String[] {"One", "Two"}) {
            HashMap<String, String> chapter = new HashMap<>();
            chapter.put("chaptername", name);
            chapter.put("thumb_url", "http://localhost:1/" + name + ".png");
            chapters.add(chapter);
        }
        // The maps were added after setAdapter, so the RecyclerView must be told the data changed
        // before rows are bound.
        adapter.notifyDataSetChanged();
        // These raw ints act as MeasureSpecs with no mode bits (UNSPECIFIED), and layout then
        // creates rows so getChildAt returns views.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < 2; i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            assertEquals(chapters.get(i).get("chaptername"), title.getText().toString());
        }
        // Waits for background image work, then idle runs queued main-looper tasks so the result
        // reaches the ImageView before checking.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = list.getChildAt(0).findViewById(R.id.list_image);
        assertEquals(R.drawable.ic_thumbnail, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
