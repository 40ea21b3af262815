/*
 * Runs IdiomGameActivity, opened through SceneUtil.idiomPage, against a SceneServer with canned
 * answers for the question, reward list and submit paths. The test then answers one question and
 * checks the request and the result dialog. The activity is built from the intent the host
 * started, so idiomPage's launch is covered too. setUp sets ConfigUtil.uidMy to 42, which must
 * show up as the uid param of the question request.
 */
package com.peldevo.scenemodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.peldevo.scenemodule.R;
import com.peldevo.scenemodule.SceneServer;
import com.peldevo.scenemodule.SceneUtil;
import com.peldevo.scenemodule.constant.ConfigUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdiomGameActivityTest {
    private SceneServer server;

    @Before
    public void setUp() throws Exception {
        server = new SceneServer();
        ConfigUtil.uidMy = 42;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void idiomPageLoadsQuestionAndSubmitsChosenAnswer() throws Exception {
        // The question answer has idiom_id 5, correct_sum 3, four word entries and four answer
        // choices; the submit answer marks the choice correct and gives the next idiom_id, 6.
        server.answers.put("/index.php/bu/idiom", "{\"status\":1,\"idiom_id\":5,\"correct_sum\":3,\"today_hits\":10,"
                + "\"words\":[{\"index\":1,\"word\":\"画\"},{\"index\":2,\"word\":\"蛇\"},{\"index\":3,\"word\":\"添\"},"
                + "{\"index\":4,\"word\":\"x\"}],\"answer_list\":[\"足\",\"手\",\"脚\",\"尾\"]}");
        server.answers.put("/index.php/bu/reward_list", "{\"list\":[{\"status\":0,\"limit\":2,\"max_limit\":5}]}");
        server.answers.put("/index.php/bu/submit_idiom", "{\"status\":1,\"is_correct\":1,\"idiom_id\":6,\"today_hits\":9,"
                + "\"gold\":20,\"bei\":2,\"cy1\":\"画蛇添足\",\"explain1\":\"多此一举\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SceneUtil.idiomPage(host);
        IdiomGameActivity game = Robolectric.buildActivity(IdiomGameActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView current = game.findViewById(R.id.current_num_tv);
        RecyclerView answers = game.findViewById(R.id.answer_rv);
        // Loading completes later, so the wait ends once the counter shows correct_sum and all
        // four choice views exist, since the click below needs a child view.
        SceneServer.waitFor(() -> "累计答对：3题".contentEquals(current.getText()) && answers.getChildCount() == 4);
        assertEquals("42", server.params("/index.php/bu/idiom").get("uid"));
        RecyclerView words = game.findViewById(R.id.word_rv);
        // The grid is expected to hold 24 cells even though the question lists four words.
        assertEquals(24, words.getAdapter().getItemCount());

        // Clicking the first choice submits it with idiom_id 5; after is_correct 1 the counter
        // must go from 3 to 4.
        answers.getChildAt(0).performClick();
        SceneServer.waitFor(() -> "累计答对：4题".contentEquals(current.getText()));
        Map<String, String> submit = server.params("/index.php/bu/submit_idiom");
        assertEquals("5", submit.get("idiom_id"));
        assertEquals("足", submit.get("answer"));
        // The result dialog must show cy1 from the submit answer in idiom_title_tv.
        TextView idiom = ShadowDialog.getLatestDialog().findViewById(R.id.idiom_title_tv);
        assertNotNull(idiom);
        assertEquals("画蛇添足", idiom.getText().toString());
    }
}
