/*
 * Connects the views of a sign-in screen's layout to fields of SignInRedBagActivity, and routes
 * clicks on thirteen views to that activity's single onViewClicked method. The two-argument
 * constructor looks up each view by id under a root view, casts it to the field's declared type
 * and stores it on the activity. Clickable views also get a debouncing listener and are kept in
 * this class's own fields. unbind reverses all of this exactly once: it nulls the activity's view
 * fields, detaches every listener and drops the stored views. After that the instance cannot be
 * used again.
 */
package com.teldeza.sykq.activitys.signIn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.teldeza.sykq.views.NoticeView;
import com.teldeza.sykq.views.XTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bravavik.android.view.FoxWallView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements Butter Knife's Unbinder, so the owner can release every binding made here with one
 * unbind call.
 */
public class SignInRedBagActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled here and later cleared. A null value marks the bindings
     * as already released, which unbind checks so it can refuse a second call.
     */
    private SignInRedBagActivity target;

    /**
     * Each of these holds a view that received a click listener, so unbind can detach it later.
     * Five of them are never stored on the activity, so this is the binding's only reference to
     * them.
     */
    private View view2131296698;
    private View view2131296609;
    private View view2131296772;
    private View view2131296610;
    private View view2131296586;
    private View view2131297916;
    private View view2131297654;
    private View view2131298016;
    private View view2131297171;
    private View view2131297205;
    private View view2131297176;
    private View view2131297185;
    private View view2131297174;

    /**
     * Binds against the whole window by starting from its decor view. It only works once the
     * activity's content view is set; before that, the first required lookup throws.
     */
    @UiThread
    public SignInRedBagActivity_ViewBinding(SignInRedBagActivity target) {
        // Delegates with the decor view as the search root, so any view in the window can be
        // found, not only those in the content layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. If an id is absent under source, or the view found has an
     * incompatible type, construction stops with an exception. Fields assigned before that point
     * remain set on the activity.
     */
    @UiThread
    public SignInRedBagActivity_ViewBinding(final SignInRedBagActivity target, View source) {
        this.target = target;

        // A scratch slot reused for each clickable view, carrying it from lookup to cast, storage
        // and listener registration.
        View view;
        // The quoted text only feeds the exception message, naming the field if the lookup or cast
        // fails.
        target.tvThirdMoney = Utils.findRequiredViewAsType(source, R.id.tv_third_money, "field 'tvThirdMoney'", TextView.class);
        target.tvSecondMoney = Utils.findRequiredViewAsType(source, R.id.tv_second_money, "field 'tvSecondMoney'", TextView.class);
        target.tvFirstMoney = Utils.findRequiredViewAsType(source, R.id.tv_first_money, "field 'tvFirstMoney'", TextView.class);
        target.tvTodaySignInState = Utils.findRequiredViewAsType(source, R.id.tv_today_sign_in_state, "field 'tvTodaySignInState'", XTextView.class);
        // Clickable views are first found untyped, so the same View can be kept for later listener
        // removal and also cast for the activity's typed field. The description names both the
        // field and the handler for error reporting.
        view = Utils.findRequiredView(source, R.id.iv_appoint_remind, "field 'ivAppointRemind' and method 'onViewClicked'");
        target.ivAppointRemind = Utils.castView(view, R.id.iv_appoint_remind, "field 'ivAppointRemind'", ImageView.class);
        // Kept here because unbind nulls the activity's field before it detaches listeners, so it
        // needs its own reference to reach this view.
        view2131296698 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still waiting for its reset, so quick repeat taps are not all delivered.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to this same method with itself as the argument.
                // The passed view is the only thing that tells which of the thirteen was tapped.
                target.onViewClicked(p0);
            }
        });
        target.ivFootChina = Utils.findRequiredViewAsType(source, R.id.iv_foot_china, "field 'ivFootChina'", ImageView.class);
        target.rlSignAdLoadingLayout = Utils.findRequiredViewAsType(source, R.id.rl_sign_ad_loading_layout, "field 'rlSignAdLoadingLayout'", RelativeLayout.class);
        target.rlvWaiteRedBag = Utils.findRequiredViewAsType(source, R.id.rlv_waite_red_bag, "field 'rlvWaiteRedBag'", HorizontalRecycleview.class);
        target.mHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'mHours'", TextView.class);
        target.mMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mMinute'", TextView.class);
        target.mSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mSecond'", TextView.class);
        // GifImageView is narrower than ImageView, so a plain image view at this id would fail the
        // cast and throw here.
        view = Utils.findRequiredView(source, R.id.iv_open_red_bag, "field 'ivOpenRedBag' and method 'onViewClicked'");
        target.ivOpenRedBag = Utils.castView(view, R.id.iv_open_red_bag, "field 'ivOpenRedBag'", GifImageView.class);
        view2131296772 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSignInFinish = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_finish, "field 'tvSignInFinish'", TextView.class);
        target.rlSignLoadingLayout = Utils.findRequiredViewAsType(source, R.id.rl_sign_loading_layout, "field 'rlSignLoadingLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.gif_member_un_join, "field 'gifMemberUnJoin' and method 'onViewClicked'");
        target.gifMemberUnJoin = Utils.castView(view, R.id.gif_member_un_join, "field 'gifMemberUnJoin'", GifImageView.class);
        view2131296609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gif_open_box, "field 'gifOpenBox' and method 'onViewClicked'");
        target.gifOpenBox = Utils.castView(view, R.id.gif_open_box, "field 'gifOpenBox'", GifImageView.class);
        view2131296610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", CircleProgress.class);
        target.tvBoxCountTime = Utils.findRequiredViewAsType(source, R.id.tv_box_count_time, "field 'tvBoxCountTime'", TextView.class);
        target.rlWaiteOpenBox = Utils.findRequiredViewAsType(source, R.id.rl_waite_open_box, "field 'rlWaiteOpenBox'", RelativeLayout.class);
        // The whole FrameLayout takes the click, so taps inside it that no clickable child
        // consumes reach the handler.
        view = Utils.findRequiredView(source, R.id.fl_already_join, "field 'flAlreadyJoin' and method 'onViewClicked'");
        target.flAlreadyJoin = Utils.castView(view, R.id.fl_already_join, "field 'flAlreadyJoin'", FrameLayout.class);
        view2131296586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no cast, so a widget of any type at this id is accepted.
        target.redPoint = Utils.findRequiredView(source, R.id.red_point, "field 'redPoint'");
        target.memActivityMoney = Utils.findRequiredViewAsType(source, R.id.mem_activity_money, "field 'memActivityMoney'", TextView.class);
        // These five fields share one view type and are bound only by lookup; none of them gets a
        // listener here.
        target.TMAwBeanFarm = Utils.findRequiredViewAsType(source, R.id.TMAw_bean_farm, "field 'TMAwBeanFarm'", FoxWallView.class);
        target.TMAwTabFarm = Utils.findRequiredViewAsType(source, R.id.TMAw_tab_farm, "field 'TMAwTabFarm'", FoxWallView.class);
        target.TMAwJump = Utils.findRequiredViewAsType(source, R.id.TMAw_jump, "field 'TMAwJump'", FoxWallView.class);
        target.TMAwTranslatePlate = Utils.findRequiredViewAsType(source, R.id.TMAw_translate_plate, "field 'TMAwTranslatePlate'", FoxWallView.class);
        target.TMAwBigDish = Utils.findRequiredViewAsType(source, R.id.TMAw_big_dish, "field 'TMAwBigDish'", FoxWallView.class);
        target.llBxmWinLayout = Utils.findRequiredViewAsType(source, R.id.ll_bxm_win_layout, "field 'llBxmWinLayout'", FrameLayout.class);
        target.llMoneyRedBagLayout = Utils.findRequiredViewAsType(source, R.id.ll_money_red_bag_layout, "field 'llMoneyRedBagLayout'", FrameLayout.class);
        target.llZeroGetBoxLayout = Utils.findRequiredViewAsType(source, R.id.ll_zero_get_box_layout, "field 'llZeroGetBoxLayout'", FrameLayout.class);
        target.llClickEggLayout = Utils.findRequiredViewAsType(source, R.id.ll_click_egg_layout, "field 'llClickEggLayout'", FrameLayout.class);
        target.llEggSendGiftLayout = Utils.findRequiredViewAsType(source, R.id.ll_egg_send_gift_layout, "field 'llEggSendGiftLayout'", FrameLayout.class);
        target.tvMoneyRedBagActivity = Utils.findRequiredViewAsType(source, R.id.tv_money_red_bag_activity, "field 'tvMoneyRedBagActivity'", TextView.class);
        target.tvWinActivity = Utils.findRequiredViewAsType(source, R.id.tv_win_activity, "field 'tvWinActivity'", TextView.class);
        target.tvZeroGetBoxActivity = Utils.findRequiredViewAsType(source, R.id.tv_zero_get_box_activity, "field 'tvZeroGetBoxActivity'", TextView.class);
        target.tvClickEggActivity = Utils.findRequiredViewAsType(source, R.id.tv_click_egg_activity, "field 'tvClickEggActivity'", TextView.class);
        target.tvEggSendGiftActivity = Utils.findRequiredViewAsType(source, R.id.tv_egg_send_gift_activity, "field 'tvEggSendGiftActivity'", TextView.class);
        target.rlTabMine = Utils.findRequiredViewAsType(source, R.id.rl_tab_mine, "field 'rlTabMine'", RelativeLayout.class);
        // The field name differs from its id, so searching this class for the id leads to the
        // notice field rather than to a field of the same name.
        target.notice = Utils.findRequiredViewAsType(source, R.id.tv_scroll_hint_text, "field 'notice'", NoticeView.class);
        view = Utils.findRequiredView(source, R.id.tv_sign_in_money, "field 'tvSignInMoney' and method 'onViewClicked'");
        target.tvSignInMoney = Utils.castView(view, R.id.tv_sign_in_money, "field 'tvSignInMoney'", TextView.class);
        view2131297916 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bmb_num, "field 'tvBmbNum' and method 'onViewClicked'");
        target.tvBmbNum = Utils.castView(view, R.id.tv_bmb_num, "field 'tvBmbNum'", TextView.class);
        view2131297654 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onViewClicked'");
        target.userAvatar = Utils.castView(view, R.id.user_avatar, "field 'userAvatar'", SimpleDraweeView.class);
        view2131298016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
        target.ivMoneyNewSign = Utils.findRequiredViewAsType(source, R.id.iv_money_new_sign, "field 'ivMoneyNewSign'", ImageView.class);
        target.ivFinger = Utils.findRequiredViewAsType(source, R.id.iv_finger, "field 'ivFinger'", ImageView.class);
        // From here on, five views get a listener but no activity field. The description names
        // only the handler, and the stored reference is what unbind later uses.
        view = Utils.findRequiredView(source, R.id.rl_day_red_bag_activity, "method 'onViewClicked'");
        view2131297171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_open_box_activity, "method 'onViewClicked'");
        view2131297205 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_game_tribe_activity, "method 'onViewClicked'");
        view2131297176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_invite_share, "method 'onViewClicked'");
        view2131297185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_foot_china_activity, "method 'onViewClicked'");
        view2131297174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignInRedBagActivity target = this.target;
        // A second call finds target already null and throws, rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining steps, so a repeat call is rejected even if something
        // further down throws.
        this.target = null;

        // Drops the activity's references to its views. Code that reads these fields after unbind
        // gets null.
        target.tvThirdMoney = null;
        target.tvSecondMoney = null;
        target.tvFirstMoney = null;
        target.tvTodaySignInState = null;
        target.ivAppointRemind = null;
        target.ivFootChina = null;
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
        target.TMAwBeanFarm = null;
        target.TMAwTabFarm = null;
        target.TMAwJump = null;
        target.TMAwTranslatePlate = null;
        target.TMAwBigDish = null;
        target.llBxmWinLayout = null;
        target.llMoneyRedBagLayout = null;
        target.llZeroGetBoxLayout = null;
        target.llClickEggLayout = null;
        target.llEggSendGiftLayout = null;
        target.tvMoneyRedBagActivity = null;
        target.tvWinActivity = null;
        target.tvZeroGetBoxActivity = null;
        target.tvClickEggActivity = null;
        target.tvEggSendGiftActivity = null;
        target.rlTabMine = null;
        target.notice = null;
        target.tvSignInMoney = null;
        target.tvBmbNum = null;
        target.userAvatar = null;
        target.mExpressContainer = null;
        target.ivMoneyNewSign = null;
        target.ivFinger = null;

        // Each listener captures target, so removing it cuts the link from the view back to the
        // activity, and then the stored reference is dropped. These fields are non-null here
        // because the constructor either sets all thirteen or throws.
        view2131296698.setOnClickListener(null);
        view2131296698 = null;
        view2131296772.setOnClickListener(null);
        view2131296772 = null;
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
        view2131296610.setOnClickListener(null);
        view2131296610 = null;
        view2131296586.setOnClickListener(null);
        view2131296586 = null;
        view2131297916.setOnClickListener(null);
        view2131297916 = null;
        view2131297654.setOnClickListener(null);
        view2131297654 = null;
        view2131298016.setOnClickListener(null);
        view2131298016 = null;
        view2131297171.setOnClickListener(null);
        view2131297171 = null;
        view2131297205.setOnClickListener(null);
        view2131297205 = null;
        view2131297176.setOnClickListener(null);
        view2131297176 = null;
        view2131297185.setOnClickListener(null);
        view2131297185 = null;
        // The last of the thirteen. The views detached here match exactly the views given
        // listeners in the constructor, so adding a clickable binding means changing both places.
        view2131297174.setOnClickListener(null);
        view2131297174 = null;
    }
}
