/*
 * Works the idiom quiz on the home screen. One entry opens IdiomGameActivity, while the
 * rb_bar_sign_in tab shows the quiz from the scenemodule library with its daily allowance and
 * running tally. A right answer must raise the tally from 0 to 1, cut the allowance from 20 to 19,
 * and open a dialog naming the idiom.
 */
package com.teldeza.sykq.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.peldevo.scenemodule.activity.IdiomGameActivity;
import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.NewMainHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IdiomTabTest {

    @Before
    public void setUp() throws Exception {
        Phone.freshApp();
        Phone.signIn(false);
    }

    @Test
    public void idiomTabAsksTheQuizCountsARightAnswerAndNamesTheIdiomAnswered() throws Exception {
        NewMainHomeActivity home = Robolectric.buildActivity(NewMainHomeActivity.class).setup().get();
        Phone.settle(2);
        home.findViewById(R.id.ll_guess_idiom).performClick();
        // The guess-idiom entry starts the full game activity instead of showing the quiz in
        // place.
        assertEquals(IdiomGameActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.rb_bar_sign_in).performClick();
        // The quiz views appear only once the tab's content has loaded, so their scenemodule ids
        // are looked up after that.
        assertTrue(Phone.until(() -> home.findViewById(com.peldevo.scenemodule.R.id.answer_rv) != null));
        TextView left = home.findViewById(com.peldevo.scenemodule.R.id.today_num_tv);
        TextView right = home.findViewById(com.peldevo.scenemodule.R.id.current_num_tv);
        RecyclerView answers = home.findViewById(com.peldevo.scenemodule.R.id.answer_rv);
        // Four answer choices must be laid out before any is tapped.
        assertTrue(Phone.until(() -> answers.getChildCount() == 4));
        assertEquals("今日剩余答题次数：20次", left.getText().toString());
        assertEquals("累计答对：0题", right.getText().toString());

        // The first choice is the right one for this question.
        answers.getChildAt(0).performClick();
        assertTrue(Phone.until(() -> "累计答对：1题".contentEquals(right.getText())));
        assertEquals("今日剩余答题次数：19次", left.getText().toString());
        // The dialog shown after the answer names the idiom that was answered.
        TextView idiom = ShadowDialog.getLatestDialog().findViewById(com.peldevo.scenemodule.R.id.idiom_title_tv);
        assertEquals("一心一意", idiom.getText().toString());
    }
}
