/*
 * Checks ChatMsgAdapter rendering two entities parsed from JSON with GsonUtils2, one with msgType
 * true and one with msgType false, and that a link click reaches only its own listener method.
 */
package com.bravavik.android.view.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.bravavik.android.R;
import com.bravavik.android.view.bean.ChatMsgEntity;
import com.bravavik.android.view.util.GsonUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatMsgAdapterTest {

    @Test
    public void leftMessageShowsItsLinksAndPassesTheirClicks() {
        // Only name and link2 are given, so text and link1 are absent from the JSON.
        ChatMsgEntity left = GsonUtils2.fromJson("{\"name\":\"狐狸\",\"link2\":\"去领奖\",\"msgType\":true}", ChatMsgEntity.class);
        ChatMsgEntity right = GsonUtils2.fromJson("{\"name\":\"我\",\"text\":\"好\",\"msgType\":false}", ChatMsgEntity.class);
        ChatMsgAdapter adapter = new ChatMsgAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(left, right));
        final List<String> clicks = new ArrayList<>();
        adapter.setListener(new ChatMsgAdapter.OnLinkClickListener() {
            public void onLink1Click(View view) { clicks.add("1"); }
            public void onLink2Click(View view) { clicks.add("2"); }
            public void onLink3Click(View view) { clicks.add("3"); }
        });

        // getView gets no recycled view and no parent, so the adapter must inflate the row itself.
        View view = adapter.getView(0, null, null);
        // Missing text and link1 must hide their views rather than show empty text.
        assertEquals(View.GONE, view.findViewById(R.id.tv_chatcontent).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.tv_chatcontent_link01).getVisibility());
        TextView link2 = view.findViewById(R.id.tv_chatcontent_link02);
        assertEquals("去领奖", link2.getText().toString());
        // Clicking link2 must reach onLink2Click alone, giving [2].
        link2.performClick();
        assertEquals("[2]", clicks.toString());

        View mine = adapter.getView(1, null, null);
        assertEquals("好", ((TextView) mine.findViewById(R.id.tv_chatcontent)).getText().toString());
        // One view type for each msgType value.
        assertEquals(2, adapter.getViewTypeCount());
    }
}
