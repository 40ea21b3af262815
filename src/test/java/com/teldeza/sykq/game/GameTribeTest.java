/*
 * Opens GameTribeActivity and waits for its pager to get an adapter. It then checks the three
 * class tabs, the hot page's lead game and first list row, and that tapping a game on the puzzle
 * page starts GameSimapleDetailActivity with that game as its "gameModel" extra. Lists are read
 * through their laid-out children, so only rows already attached to a RecyclerView can be checked.
 */
package com.teldeza.sykq.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.game.GameSimapleDetailActivity;
import com.teldeza.sykq.activitys.game.GameTribeActivity;
import com.teldeza.sykq.model.HotGameDtlModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTribeTest {

    @Before
    public void setUp() throws Exception {
        Phone.freshApp();
        Phone.signIn(false);
    }

    /**
     * Reads a TextView inside the given row; getChildAt counts attached rows, not adapter
     * positions.
     */
    private static String text(RecyclerView list, int item, int id) {
        return ((TextView) list.getChildAt(item).findViewById(id)).getText().toString();
    }

    @Test
    public void tribeShowsHotGamesAndEachClassAndOpensTheChosenGame() throws Exception {
        GameTribeActivity a = Robolectric.buildActivity(GameTribeActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.vpMine);
        // The adapter is set some time after setup, so the test polls for it and then lets pending
        // work settle before reading the titles.
        assertTrue(Phone.until(() -> pager.getAdapter() != null));
        Phone.settle(2);
        assertEquals("热门 休闲 益智", pager.getAdapter().getPageTitle(0) + " " + pager.getAdapter().getPageTitle(1) + " " + pager.getAdapter().getPageTitle(2));

        // The hot page leads with "消消乐" in its top slot, while its list starts with "2048" and a
        // sort number of "4".
        assertEquals("消消乐", ((TextView) pager.getChildAt(0).findViewById(R.id.tv_first_name)).getText());
        RecyclerView hot = pager.getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals("2048", text(hot, 0, R.id.tv_game_name));
        assertEquals("4", text(hot, 0, R.id.tv_sort_num));

        // The third page holds the puzzle class, with "2048" as its second row.
        RecyclerView puzzles = pager.getChildAt(2).findViewById(R.id.recyclerView);
        assertEquals("数独", text(puzzles, 0, R.id.tv_game_name));
        assertEquals("2048", text(puzzles, 1, R.id.tv_game_name));
        puzzles.getChildAt(1).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(GameSimapleDetailActivity.class.getName(), open.getComponent().getClassName());
        // The started intent carries the tapped game, whose id is "4".
        assertEquals("4", ((HotGameDtlModel) open.getSerializableExtra("gameModel")).getId());
    }
}
