package com.teldeza.sykq.steal;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.mine.PigGetProduceGoldActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PiggyGoldTest {
    @Test
    public void collectingThePigsGoldAddsItToTheBalance() throws Exception {
        View homeTab = Phone.home().getSupportFragmentManager().findFragmentByTag("home").getView();
        PigGetProduceGoldActivity pig = Phone.open(homeTab.findViewById(R.id.rl_pig_gold_layout), PigGetProduceGoldActivity.class);
        assertEquals("100", ((TextView) pig.findViewById(R.id.tv_gold_num)).getText().toString());
        assertEquals("100", Phone.coins());
    }
}
