/*
 * Connects a SignInTabFragment to the views of its inflated layout. The constructor looks up each
 * view by resource id, casts it to the field's type and stores it on the fragment. It also wires
 * five views to the fragment's single onViewClicked handler through debouncing click listeners.
 * unbind undoes both steps by nulling the fragment's view fields and detaching those listeners,
 * and it may run only once per binding. The constructor is marked for the UI thread and needs a
 * layout that already contains every id it looks up.
 */
package com.teldeza.sykq.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;
import com.teldeza.sykq.views.CircleProgress;
import com.teldeza.sykq.views.HorizontalRecycleview;
import com.teldeza.sykq.views.RollAdView;
import com.teldeza.sykq.views.XTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class SignInTabFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which relies on the null to detect a second call.
     */
    private SignInTabFragment target;

    /**
     * The raw views that received click listeners, kept only so unbind can remove those listeners
     * after the fragment's own fields are gone.
     */
    private View ivOpenRedBagView;
    private View gifOpenBoxView;
    private View tvBmbNumView;
    private View tvApproximatePriceView;
    private View rlMyWalletLayoutView;

    /**
     * source is the root that is searched for each id. Each lookup is a required one, so a layout
     * missing any of these ids fails here instead of leaving a null field on the fragment.
     */
    @UiThread
    public SignInTabFragment_ViewBinding(final SignInTabFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one step. The quoted string only
        // names the field in the error raised when the id is absent or the view has another type.
        target.tvThirdMoney = Utils.findRequiredViewAsType(source, R.id.tv_third_money, "field 'tvThirdMoney'", TextView.class);
        target.tvSecondMoney = Utils.findRequiredViewAsType(source, R.id.tv_second_money, "field 'tvSecondMoney'", TextView.class);
        target.tvFirstMoney = Utils.findRequiredViewAsType(source, R.id.tv_first_money, "field 'tvFirstMoney'", TextView.class);
        target.tvTodaySignInState = Utils.findRequiredViewAsType(source, R.id.tv_today_sign_in_state, "field 'tvTodaySignInState'", XTextView.class);
        target.ivAppointRemind = Utils.findRequiredViewAsType(source, R.id.iv_appoint_remind, "field 'ivAppointRemind'", ImageView.class);
        target.rlSignAdLoadingLayout = Utils.findRequiredViewAsType(source, R.id.rl_sign_ad_loading_layout, "field 'rlSignAdLoadingLayout'", RelativeLayout.class);
        target.rlvWaiteRedBag = Utils.findRequiredViewAsType(source, R.id.rlv_waite_red_bag, "field 'rlvWaiteRedBag'", HorizontalRecycleview.class);
        // The field names differ from the ids (mHours is bound from tv_hours), so searching the
        // layout by field name will not find these bindings.
        target.mHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'mHours'", TextView.class);
        target.mMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mMinute'", TextView.class);
        target.mSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mSecond'", TextView.class);
        // A view that is both a field and a click target is found untyped first and then cast,
        // because the same View object also receives the listener and is saved for unbind.
        View openRedBagView = Utils.findRequiredView(source, R.id.iv_open_red_bag, "field 'ivOpenRedBag' and method 'onViewClicked'");
        target.ivOpenRedBag = Utils.castView(openRedBagView, R.id.iv_open_red_bag, "field 'ivOpenRedBag'", GifImageView.class);
        ivOpenRedBagView = openRedBagView;
        // The debouncing listener keeps rapid repeat taps from each reaching onViewClicked.
        // doClick passes the view along, so the fragment has to tell the five sources apart by the
        // view's id.
        openRedBagView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSignInFinish = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_finish, "field 'tvSignInFinish'", TextView.class);
        target.rlSignLoadingLayout = Utils.findRequiredViewAsType(source, R.id.rl_sign_loading_layout, "field 'rlSignLoadingLayout'", RelativeLayout.class);
        target.gifMemberUnJoin = Utils.findRequiredViewAsType(source, R.id.gif_member_un_join, "field 'gifMemberUnJoin'", GifImageView.class);
        View openBoxView = Utils.findRequiredView(source, R.id.gif_open_box, "field 'gifOpenBox' and method 'onViewClicked'");
        target.gifOpenBox = Utils.castView(openBoxView, R.id.gif_open_box, "field 'gifOpenBox'", GifImageView.class);
        gifOpenBoxView = openBoxView;
        openBoxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", CircleProgress.class);
        target.tvBoxCountTime = Utils.findRequiredViewAsType(source, R.id.tv_box_count_time, "field 'tvBoxCountTime'", TextView.class);
        target.rlWaiteOpenBox = Utils.findRequiredViewAsType(source, R.id.rl_waite_open_box, "field 'rlWaiteOpenBox'", RelativeLayout.class);
        target.flAlreadyJoin = Utils.findRequiredViewAsType(source, R.id.fl_already_join, "field 'flAlreadyJoin'", FrameLayout.class);
        // redPoint is bound with findRequiredView and no cast, so its field is filled with
        // whatever View type the layout declares.
        target.redPoint = Utils.findRequiredView(source, R.id.red_point, "field 'redPoint'");
        target.memActivityMoney = Utils.findRequiredViewAsType(source, R.id.mem_activity_money, "field 'memActivityMoney'", TextView.class);
        target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.sign_in_express_container, "field 'mExpressContainer'", FrameLayout.class);
        target.ivFinger = Utils.findRequiredViewAsType(source, R.id.iv_finger, "field 'ivFinger'", ImageView.class);
        View bmbNumView = Utils.findRequiredView(source, R.id.tv_bmb_num, "field 'tvBmbNum' and method 'onViewClicked'");
        target.tvBmbNum = Utils.castView(bmbNumView, R.id.tv_bmb_num, "field 'tvBmbNum'", TextView.class);
        tvBmbNumView = bmbNumView;
        bmbNumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRollView = Utils.findRequiredViewAsType(source, R.id.main_roll_view, "field 'mRollView'", RollAdView.class);
        View approximatePriceView = Utils.findRequiredView(source, R.id.tv_approximate_price, "field 'tvApproximatePrice' and method 'onViewClicked'");
        target.tvApproximatePrice = Utils.castView(approximatePriceView, R.id.tv_approximate_price, "field 'tvApproximatePrice'", TextView.class);
        tvApproximatePriceView = approximatePriceView;
        approximatePriceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field recyclerViewTask maps to the generic id recycler_view, so renaming that id in
        // the layout requires changing it here.
        target.recyclerViewTask = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewTask'", RecyclerView.class);
        // Four task rows repeat the same pattern: a container, an inner layout, activity text, a
        // round image, a name and a gold text. Their ids and fields are suffixed 1 to 4, and the
        // numbers must stay aligned on both sides.
        target.rlBxmTask1 = Utils.findRequiredViewAsType(source, R.id.rl_bxm_task1, "field 'rlBxmTask1'", RelativeLayout.class);
        target.llBxmWinLayout = Utils.findRequiredViewAsType(source, R.id.ll_bxm_win_layout, "field 'llBxmWinLayout'", FrameLayout.class);
        target.tvWinActivity = Utils.findRequiredViewAsType(source, R.id.tv_win_activity, "field 'tvWinActivity'", TextView.class);
        target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", CircleImageView.class);
        target.tvGameName1 = Utils.findRequiredViewAsType(source, R.id.tv_game_name1, "field 'tvGameName1'", TextView.class);
        target.tvCurrentGold1 = Utils.findRequiredViewAsType(source, R.id.tv_current_gold1, "field 'tvCurrentGold1'", TextView.class);
        target.rlBxmTask2 = Utils.findRequiredViewAsType(source, R.id.rl_bxm_task2, "field 'rlBxmTask2'", RelativeLayout.class);
        target.llMoneyRedBagLayout = Utils.findRequiredViewAsType(source, R.id.ll_money_red_bag_layout, "field 'llMoneyRedBagLayout'", FrameLayout.class);
        target.tvMoneyRedBagActivity = Utils.findRequiredViewAsType(source, R.id.tv_money_red_bag_activity, "field 'tvMoneyRedBagActivity'", TextView.class);
        target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", CircleImageView.class);
        target.tvGameName2 = Utils.findRequiredViewAsType(source, R.id.tv_game_name2, "field 'tvGameName2'", TextView.class);
        target.tvCurrentGold2 = Utils.findRequiredViewAsType(source, R.id.tv_current_gold2, "field 'tvCurrentGold2'", TextView.class);
        target.rlBxmTask3 = Utils.findRequiredViewAsType(source, R.id.rl_bxm_task3, "field 'rlBxmTask3'", RelativeLayout.class);
        target.llClickEggLayout = Utils.findRequiredViewAsType(source, R.id.ll_click_egg_layout, "field 'llClickEggLayout'", FrameLayout.class);
        target.tvClickEggActivity = Utils.findRequiredViewAsType(source, R.id.tv_click_egg_activity, "field 'tvClickEggActivity'", TextView.class);
        target.ivImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'ivImg3'", CircleImageView.class);
        target.tvGameName3 = Utils.findRequiredViewAsType(source, R.id.tv_game_name3, "field 'tvGameName3'", TextView.class);
        target.tvCurrentGold3 = Utils.findRequiredViewAsType(source, R.id.tv_current_gold3, "field 'tvCurrentGold3'", TextView.class);
        target.rlBxmTask4 = Utils.findRequiredViewAsType(source, R.id.rl_bxm_task4, "field 'rlBxmTask4'", RelativeLayout.class);
        target.llEggSendGiftLayout = Utils.findRequiredViewAsType(source, R.id.ll_egg_send_gift_layout, "field 'llEggSendGiftLayout'", FrameLayout.class);
        target.tvEggSendGiftActivity = Utils.findRequiredViewAsType(source, R.id.tv_egg_send_gift_activity, "field 'tvEggSendGiftActivity'", TextView.class);
        target.ivImg4 = Utils.findRequiredViewAsType(source, R.id.iv_img4, "field 'ivImg4'", CircleImageView.class);
        target.tvGameName4 = Utils.findRequiredViewAsType(source, R.id.tv_game_name4, "field 'tvGameName4'", TextView.class);
        target.tvCurrentGold4 = Utils.findRequiredViewAsType(source, R.id.tv_current_gold4, "field 'tvCurrentGold4'", TextView.class);
        // This layout has no field on the fragment, only the click binding. unbind therefore
        // clears its listener but has no target field to null.
        View rlMyWalletLayout = Utils.findRequiredView(source, R.id.rl_my_wallet_layout, "method 'onViewClicked'");
        rlMyWalletLayoutView = rlMyWalletLayout;
        rlMyWalletLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignInTabFragment target = this.target;
        // A second unbind throws instead of doing nothing, which exposes lifecycle code that
        // unbinds twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so the binding stops referring to the fragment;
        // the local copy is used for the clearing below.
        this.target = null;

        // Only the fragment's fields are nulled here. The views themselves are untouched and stay
        // in their layout until that layout is discarded.
        target.tvThirdMoney = null;
        target.tvSecondMoney = null;
        target.tvFirstMoney = null;
        target.tvTodaySignInState = null;
        target.ivAppointRemind = null;
        target.rlSignAdLoadingLayout = null;
        target.rlvWaiteRedBag = null;
        target.mHours = null;
        target.mMinute = null;
        target.mSecond = null;
        target.ivOpenRedBag = null;
        target.tvSignInFinish = null;
        target.rlSignLoadingLayout = null;
        target.gifMemberUnJoin = null;
        target.gifOpenBox = null;
        target.circleProgress = null;
        target.tvBoxCountTime = null;
        target.rlWaiteOpenBox = null;
        target.flAlreadyJoin = null;
        target.redPoint = null;
        target.memActivityMoney = null;
        target.mExpressContainer = null;
        target.ivFinger = null;
        target.tvBmbNum = null;
        target.mRollView = null;
        target.tvApproximatePrice = null;
        target.recyclerViewTask = null;
        target.rlBxmTask1 = null;
        target.llBxmWinLayout = null;
        target.tvWinActivity = null;
        target.ivImg1 = null;
        target.tvGameName1 = null;
        target.tvCurrentGold1 = null;
        target.rlBxmTask2 = null;
        target.llMoneyRedBagLayout = null;
        target.tvMoneyRedBagActivity = null;
        target.ivImg2 = null;
        target.tvGameName2 = null;
        target.tvCurrentGold2 = null;
        target.rlBxmTask3 = null;
        target.llClickEggLayout = null;
        target.tvClickEggActivity = null;
        target.ivImg3 = null;
        target.tvGameName3 = null;
        target.tvCurrentGold3 = null;
        target.rlBxmTask4 = null;
        target.llEggSendGiftLayout = null;
        target.tvEggSendGiftActivity = null;
        target.ivImg4 = null;
        target.tvGameName4 = null;
        target.tvCurrentGold4 = null;

        // Each anonymous listener captures target, so a view that outlived the fragment would
        // otherwise still call onViewClicked on it. Removing the listeners ends that path.
        ivOpenRedBagView.setOnClickListener(null);
        ivOpenRedBagView = null;
        gifOpenBoxView.setOnClickListener(null);
        gifOpenBoxView = null;
        tvBmbNumView.setOnClickListener(null);
        tvBmbNumView = null;
        tvApproximatePriceView.setOnClickListener(null);
        tvApproximatePriceView = null;
        rlMyWalletLayoutView.setOnClickListener(null);
        rlMyWalletLayoutView = null;
    }
}
