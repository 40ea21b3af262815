/*
 * Connects a SaveMoneyTabFragment to the views of a layout using ButterKnife. The constructor
 * looks up each view by id under the given source view and checks its class. It then writes the
 * view into a field of the fragment, and on clickable views it installs a debouncing listener that
 * hands the tapped view to target.onViewClicked. Every listener calls that one method, so the
 * fragment must tell the clicks apart by the view it receives. This object keeps the fragment and
 * each clickable view in its own fields, and unbind uses them to null the fragment's view fields
 * and detach every listener. The constructor must run on the UI thread before the fragment reads
 * any bound field, and unbind may succeed only once per instance.
 */
package com.teldeza.sykq.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;
import com.teldeza.sykq.views.ObservableScrollView;
import com.teldeza.sykq.views.RollAdView;
import com.teldeza.sykq.views.ScrollTextView;
import com.teldeza.sykq.views.XTextView;
import com.bravavik.android.view.FoxWallView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements butterknife.Unbinder so the owner can release every binding with one unbind call; one
 * instance serves one fragment and the view tree passed as source.
 */
public class SaveMoneyTabFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled in. It is set once in the constructor and set to null by
   * unbind, where a null value means the bindings were already released and makes a second unbind
   * throw.
   */
  private SaveMoneyTabFragment target;

  /**
   * Each field of this kind holds one view that received a click listener, kept only so unbind can
   * set that listener back to null. There are 27 of them, matching the 27 listener removals at the
   * end of unbind; the names are used as they stand.
   */
  private View view2131297211;

  private View view2131297152;

  private View view2131297155;

  private View view2131297156;

  private View view2131297654;

  private View view2131297228;

  private View view2131297151;

  private View view2131297256;

  private View view2131297154;

  private View view2131297153;

  private View view2131297162;

  private View view2131297173;

  private View view2131297210;

  private View view2131297783;

  private View view2131297258;

  private View view2131297776;

  private View view2131297648;

  /**
   * From this field down, the stored views have a listener but no matching field on the fragment,
   * so these fields are this object's only way to reach them when unbind removes the listeners.
   */
  private View view2131296802;

  private View view2131296801;

  private View view2131296900;

  private View view2131297218;

  private View view2131297852;

  private View view2131296864;

  private View view2131296908;

  private View view2131296939;

  private View view2131296933;

  private View view2131297203;

  /**
   * Must run on the main thread, since the lookups and setOnClickListener calls touch the view
   * tree. source is the root searched for each id. If any required id is absent or has the wrong
   * class, a Utils call throws and construction stops partway, leaving the fields bound so far set
   * on target.
   */
  @UiThread
  public SaveMoneyTabFragment_ViewBinding(final SaveMoneyTabFragment target, View source) {
    // Stored for unbind only: the anonymous listeners below capture the final constructor
    // parameter, not this field, so they keep reaching the fragment until unbind removes them.
    this.target = target;

    // Reused local for each view that needs a listener; it holds the untyped result of
    // findRequiredView until castView narrows it or it is stored as is.
    View view;
    // Plain field binding: findRequiredViewAsType looks up the id under source and casts it to the
    // given class in one step. The quoted text is used only in the error message when the id is
    // missing or the class does not match.
    target.ivWifiState = Utils.findRequiredViewAsType(source, R.id.iv_wifi_state, "field 'ivWifiState'", ImageView.class);
    target.tvWifiState = Utils.findRequiredViewAsType(source, R.id.tv_wifi_state, "field 'tvWifiState'", TextView.class);
    // These FrameLayout fields and the TextView fields after them get no listener, so taps on them
    // never reach onViewClicked through this binding.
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
    // Clickable-field pattern. findRequiredView returns a plain View, castView checks it against
    // RelativeLayout, the same object is saved both on the fragment and in a binding field, and
    // only then is the listener attached. The description names the field and the method, so a
    // missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.rl_pig_gold_layout, "field 'rlPigGoldLayout' and method 'onViewClicked'");
    target.rlPigGoldLayout = Utils.castView(view, R.id.rl_pig_gold_layout, "field 'rlPigGoldLayout'", RelativeLayout.class);
    view2131297211 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending on the main thread, so a fast double tap, even across two
    // different views, reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, so onViewClicked receives this RelativeLayout and has to
        // branch on its id or identity to know which control was tapped.
        target.onViewClicked(p0);
      }
    });
    // Typed lookups of FoxWallView; if the layout declares any other class under these ids, the
    // cast fails and the constructor throws.
    target.TMAwBeanFarm = Utils.findRequiredViewAsType(source, R.id.TMAw_save_bean_farm, "field 'TMAwBeanFarm'", FoxWallView.class);
    target.TMAwJump = Utils.findRequiredViewAsType(source, R.id.TMAw_jump, "field 'TMAwJump'", FoxWallView.class);
    target.TMAwTranslatePlate = Utils.findRequiredViewAsType(source, R.id.TMAw_translate_plate, "field 'TMAwTranslatePlate'", FoxWallView.class);
    target.TMAwBigDish = Utils.findRequiredViewAsType(source, R.id.TMAw_big_dish, "field 'TMAwBigDish'", FoxWallView.class);
    // ScrollTextView comes from the app's views package and is cast by class, so the element under
    // marqueeView must be that class or a subclass of it.
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarqueeView'", ScrollTextView.class);
    // First of five bubble layouts. For the first three, the clickable RelativeLayout is bound
    // just before its TextView, and only the layout gets a listener; the text inside is a plain
    // field.
    view = Utils.findRequiredView(source, R.id.rl_bubble_gold_first, "field 'rlBubbleGoldFirst' and method 'onViewClicked'");
    target.rlBubbleGoldFirst = Utils.castView(view, R.id.rl_bubble_gold_first, "field 'rlBubbleGoldFirst'", RelativeLayout.class);
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBubbleGoldFirst = Utils.findRequiredViewAsType(source, R.id.tv_bubble_gold_first, "field 'tvBubbleGoldFirst'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bubble_gold_second, "field 'rlBubbleGoldSecond' and method 'onViewClicked'");
    target.rlBubbleGoldSecond = Utils.castView(view, R.id.rl_bubble_gold_second, "field 'rlBubbleGoldSecond'", RelativeLayout.class);
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBubbleGoldSecond = Utils.findRequiredViewAsType(source, R.id.tv_bubble_gold_second, "field 'tvBubbleGoldSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bubble_gold_third, "field 'rlBubbleGoldThird' and method 'onViewClicked'");
    target.rlBubbleGoldThird = Utils.castView(view, R.id.rl_bubble_gold_third, "field 'rlBubbleGoldThird'", RelativeLayout.class);
    view2131297156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBubbleGoldThird = Utils.findRequiredViewAsType(source, R.id.tv_bubble_gold_third, "field 'tvBubbleGoldThird'", TextView.class);
    // Plain fields with no listener, placed between the clickable bubble layouts and the clickable
    // tv_bmb_num.
    target.tvBxmFourTypeLayout = Utils.findRequiredViewAsType(source, R.id.tv_bxm_four_type_layout, "field 'tvBxmFourTypeLayout'", TextView.class);
    target.llBubbleBxmMoreTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_bubble_bxm_more_type_layout, "field 'llBubbleBxmMoreTypeLayout'", FrameLayout.class);
    // A TextView that is also a click target. It follows the same steps as the layouts, but
    // castView checks against TextView, and the fragment field and the stored binding field point
    // at one object.
    view = Utils.findRequiredView(source, R.id.tv_bmb_num, "field 'tvBmbNum' and method 'onViewClicked'");
    target.tvBmbNum = Utils.castView(view, R.id.tv_bmb_num, "field 'tvBmbNum'", TextView.class);
    view2131297654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields for the pig and gold text and images. Entries that share a prefix, such as
    // tvTscsGold and tvTscsGoldIcon, are looked up back to back, and none of them is clickable
    // here.
    target.tvPigContainer = Utils.findRequiredViewAsType(source, R.id.tv_pig_container, "field 'tvPigContainer'", TextView.class);
    target.ivPigState = Utils.findRequiredViewAsType(source, R.id.iv_pig_state, "field 'ivPigState'", ImageView.class);
    target.tvPigProduceGold = Utils.findRequiredViewAsType(source, R.id.tv_pig_produce_gold, "field 'tvPigProduceGold'", TextView.class);
    target.tvSignInGold = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_gold, "field 'tvSignInGold'", TextView.class);
    target.tvSignInGoldIcon = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_gold_icon, "field 'tvSignInGoldIcon'", TextView.class);
    target.tvTscsGold = Utils.findRequiredViewAsType(source, R.id.tv_tscs_gold, "field 'tvTscsGold'", TextView.class);
    target.tvTscsGoldIcon = Utils.findRequiredViewAsType(source, R.id.tv_tscs_gold_icon, "field 'tvTscsGoldIcon'", TextView.class);
    target.tvDzpGold = Utils.findRequiredViewAsType(source, R.id.tv_dzp_gold, "field 'tvDzpGold'", TextView.class);
    target.tvDzpGoldIcon = Utils.findRequiredViewAsType(source, R.id.tv_dzp_gold_icon, "field 'tvDzpGoldIcon'", TextView.class);
    target.tvFpzGold = Utils.findRequiredViewAsType(source, R.id.tv_fpz_gold, "field 'tvFpzGold'", TextView.class);
    target.tvFpzGoldIcon = Utils.findRequiredViewAsType(source, R.id.tv_fpz_gold_icon, "field 'tvFpzGoldIcon'", TextView.class);
    target.tvTytGold = Utils.findRequiredViewAsType(source, R.id.tv_tyt_gold, "field 'tvTytGold'", TextView.class);
    target.tvTytGoldIcon = Utils.findRequiredViewAsType(source, R.id.tv_tyt_gold_icon, "field 'tvTytGoldIcon'", TextView.class);
    // Clickable sign-in layout; its text view tvSignInRb is bound right after as a plain field.
    view = Utils.findRequiredView(source, R.id.rl_sign_in_rb_layout, "field 'rlSignInRbLayout' and method 'onViewClicked'");
    target.rlSignInRbLayout = Utils.castView(view, R.id.rl_sign_in_rb_layout, "field 'rlSignInRbLayout'", RelativeLayout.class);
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSignInRb = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_rb, "field 'tvSignInRb'", TextView.class);
    // GifImageView is from the pl.droidsonroids.gif library; the cast requires the element under
    // this id to be a GifImageView or a subclass of it.
    target.ivPigFinger = Utils.findRequiredViewAsType(source, R.id.iv_pig_finger, "field 'ivPigFinger'", GifImageView.class);
    target.tvBubbleBxmYcj = Utils.findRequiredViewAsType(source, R.id.tv_bubble_bxm_ycj, "field 'tvBubbleBxmYcj'", TextView.class);
    target.llBubbleBxmYcjLayout = Utils.findRequiredViewAsType(source, R.id.ll_bubble_bxm_ycj_layout, "field 'llBubbleBxmYcjLayout'", FrameLayout.class);
    // Clickable RelativeLayout under rl_bubble_box; xtBubbleMoney, bound next as an XTextView, has
    // no listener of its own.
    view = Utils.findRequiredView(source, R.id.rl_bubble_box, "field 'rlBubbleBox' and method 'onViewClicked'");
    target.rlBubbleBox = Utils.castView(view, R.id.rl_bubble_box, "field 'rlBubbleBox'", RelativeLayout.class);
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xtBubbleMoney = Utils.findRequiredViewAsType(source, R.id.xt_bubble_money, "field 'xtBubbleMoney'", XTextView.class);
    // Clickable wifi-setting layout. The wifi state views bound earlier (ivWifiState, tvWifiState)
    // and giftWifiState below are plain fields.
    view = Utils.findRequiredView(source, R.id.rl_wifi_setting, "field 'rlWifiSetting' and method 'onViewClicked'");
    target.rlWifiSetting = Utils.castView(view, R.id.rl_wifi_setting, "field 'rlWifiSetting'", RelativeLayout.class);
    view2131297256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPigGoldBeyond = Utils.findRequiredViewAsType(source, R.id.iv_pig_gold_beyond, "field 'ivPigGoldBeyond'", ImageView.class);
    // Two more GIF views, gifGoldProduceDown and ivRandomGetGold, are bound by class like the one
    // above. The random-gold container itself gets its listener later, as a listener-only view.
    target.gifGoldProduceDown = Utils.findRequiredViewAsType(source, R.id.gif_gold_produce_down, "field 'gifGoldProduceDown'", GifImageView.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.tvRandomCountTime = Utils.findRequiredViewAsType(source, R.id.tv_random_count_time, "field 'tvRandomCountTime'", TextView.class);
    target.ivHomeWatchAdTtn = Utils.findRequiredViewAsType(source, R.id.iv_home_watch_ad_btn, "field 'ivHomeWatchAdTtn'", ImageView.class);
    target.ivRandomGetGold = Utils.findRequiredViewAsType(source, R.id.iv_random_get_gold, "field 'ivRandomGetGold'", GifImageView.class);
    target.giftWifiState = Utils.findRequiredViewAsType(source, R.id.gift_wifi_state, "field 'giftWifiState'", GifImageView.class);
    target.tvBubbleGoldFour = Utils.findRequiredViewAsType(source, R.id.tv_bubble_gold_four, "field 'tvBubbleGoldFour'", TextView.class);
    target.tvBubbleGoldFive = Utils.findRequiredViewAsType(source, R.id.tv_bubble_gold_five, "field 'tvBubbleGoldFive'", TextView.class);
    // The fourth and fifth bubble layouts are bound after both of their text views, unlike the
    // first three. Because the lookups are independent, this order changes nothing except which
    // missing id is reported first.
    view = Utils.findRequiredView(source, R.id.rl_bubble_gold_four, "field 'rlBubbleGoldFour' and method 'onViewClicked'");
    target.rlBubbleGoldFour = Utils.castView(view, R.id.rl_bubble_gold_four, "field 'rlBubbleGoldFour'", RelativeLayout.class);
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bubble_gold_five, "field 'rlBubbleGoldFive' and method 'onViewClicked'");
    target.rlBubbleGoldFive = Utils.castView(view, R.id.rl_bubble_gold_five, "field 'rlBubbleGoldFive'", RelativeLayout.class);
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Gold text views for answer-question, guess-idiom, take-win and small-game. The containers
    // whose ids share those name parts are bound near the end as listener-only views with no
    // field.
    target.tvIvAnswerQuestionGold = Utils.findRequiredViewAsType(source, R.id.tv_iv_answer_question_gold, "field 'tvIvAnswerQuestionGold'", TextView.class);
    target.tvIvGuessIdiomGold = Utils.findRequiredViewAsType(source, R.id.tv_iv_guess_idiom_gold, "field 'tvIvGuessIdiomGold'", TextView.class);
    target.tvTakeWinGold = Utils.findRequiredViewAsType(source, R.id.tv_take_win_gold, "field 'tvTakeWinGold'", TextView.class);
    target.tvSmallGameGold = Utils.findRequiredViewAsType(source, R.id.tv_small_game_gold, "field 'tvSmallGameGold'", TextView.class);
    target.gameTriceHead = Utils.findRequiredViewAsType(source, R.id.game_trice_head, "field 'gameTriceHead'", ImageView.class);
    target.gameTriceName = Utils.findRequiredViewAsType(source, R.id.game_trice_name, "field 'gameTriceName'", TextView.class);
    target.tvCancelAdState = Utils.findRequiredViewAsType(source, R.id.tv_cancel_ad_state, "field 'tvCancelAdState'", TextView.class);
    target.tvFastSpeedState = Utils.findRequiredViewAsType(source, R.id.tv_fast_speed_state, "field 'tvFastSpeedState'", TextView.class);
    // Clickable cancel-ad and fast-speed layouts. Their state text views, tvCancelAdState and
    // tvFastSpeedState, are plain fields bound just above.
    view = Utils.findRequiredView(source, R.id.rl_cancel_ad_layout, "field 'rlCancelAdLayout' and method 'onViewClicked'");
    target.rlCancelAdLayout = Utils.castView(view, R.id.rl_cancel_ad_layout, "field 'rlCancelAdLayout'", RelativeLayout.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fast_speed_layout, "field 'rlFastSpeedLayout' and method 'onViewClicked'");
    target.rlFastSpeedLayout = Utils.castView(view, R.id.rl_fast_speed_layout, "field 'rlFastSpeedLayout'", RelativeLayout.class);
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlPayLayout is a plain field, while rlPayTypeLayout just below it is clickable, so a tap on
    // the outer layout outside the inner one reaches no listener here.
    target.rlPayLayout = Utils.findRequiredViewAsType(source, R.id.rl_pay_layout, "field 'rlPayLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_type_layout, "field 'rlPayTypeLayout' and method 'onViewClicked'");
    target.rlPayTypeLayout = Utils.castView(view, R.id.rl_pay_type_layout, "field 'rlPayTypeLayout'", RelativeLayout.class);
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayTypeMsg = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_msg, "field 'tvPayTypeMsg'", TextView.class);
    // Another TextView used as a click target, with the same cast and storage steps as tv_bmb_num.
    view = Utils.findRequiredView(source, R.id.tv_good_friend_bubble, "field 'tvGoodFriendBubble' and method 'onViewClicked'");
    target.tvGoodFriendBubble = Utils.castView(view, R.id.tv_good_friend_bubble, "field 'tvGoodFriendBubble'", TextView.class);
    view2131297783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clickable withdraw-countdown layout, followed by the text views for its hours, minute and
    // second.
    view = Utils.findRequiredView(source, R.id.rl_withdraw_count_time, "field 'rlWithdrawCountTime' and method 'onViewClicked'");
    target.rlWithdrawCountTime = Utils.castView(view, R.id.rl_withdraw_count_time, "field 'rlWithdrawCountTime'", RelativeLayout.class);
    view2131297258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three trios of hours, minute and second text views follow: one after rlWithdrawCountTime,
    // one after llCancelAdLayout and one after llSpeedLayout. All of them are plain fields.
    target.mHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'mHours'", TextView.class);
    target.mMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mMinute'", TextView.class);
    target.mSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mSecond'", TextView.class);
    target.llCancelAdLayout = Utils.findRequiredViewAsType(source, R.id.ll_cancel_ad_layout, "field 'llCancelAdLayout'", LinearLayout.class);
    target.tvAdHours = Utils.findRequiredViewAsType(source, R.id.tv_ad_hours, "field 'tvAdHours'", TextView.class);
    target.mAdMinute = Utils.findRequiredViewAsType(source, R.id.tv_ad_minute, "field 'mAdMinute'", TextView.class);
    target.mAdSecond = Utils.findRequiredViewAsType(source, R.id.tv_ad_second, "field 'mAdSecond'", TextView.class);
    target.llSpeedLayout = Utils.findRequiredViewAsType(source, R.id.ll_speed_layout, "field 'llSpeedLayout'", LinearLayout.class);
    target.tvSpeedHours = Utils.findRequiredViewAsType(source, R.id.tv_speed_hours, "field 'tvSpeedHours'", TextView.class);
    target.mSpeedMinute = Utils.findRequiredViewAsType(source, R.id.tv_speed_minute, "field 'mSpeedMinute'", TextView.class);
    target.mSpeedSecond = Utils.findRequiredViewAsType(source, R.id.tv_speed_second, "field 'mSpeedSecond'", TextView.class);
    target.tvNewUserWithdrawPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_user_withdraw_price, "field 'tvNewUserWithdrawPrice'", TextView.class);
    target.xtWithdrawing = Utils.findRequiredViewAsType(source, R.id.xt_withdrawing, "field 'xtWithdrawing'", XTextView.class);
    target.tvNewUserHintText = Utils.findRequiredViewAsType(source, R.id.tv_new_user_hint_text, "field 'tvNewUserHintText'", TextView.class);
    target.llNewUserCountTime = Utils.findRequiredViewAsType(source, R.id.ll_new_user_count_time, "field 'llNewUserCountTime'", LinearLayout.class);
    // The scroll container is bound by its ObservableScrollView class; a plain ScrollView in the
    // layout would make the cast throw.
    target.customScrollView = Utils.findRequiredViewAsType(source, R.id.custom_scroll_view, "field 'customScrollView'", ObservableScrollView.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.express_2_ad_container, "field 'mAdContainer'", FrameLayout.class);
    // Three RollAdView fields bound one per id. Each is a separate lookup, so a layout missing
    // only main_roll_view3 still fails the whole constructor.
    target.mRollView1 = Utils.findRequiredViewAsType(source, R.id.main_roll_view1, "field 'mRollView1'", RollAdView.class);
    target.mRollView2 = Utils.findRequiredViewAsType(source, R.id.main_roll_view2, "field 'mRollView2'", RollAdView.class);
    target.mRollView3 = Utils.findRequiredViewAsType(source, R.id.main_roll_view3, "field 'mRollView3'", RollAdView.class);
    // Last two clickable fields, both TextViews. After them, only listener-only views remain.
    view = Utils.findRequiredView(source, R.id.tv_go_finish_task, "field 'tvGoFinishTask' and method 'onViewClicked'");
    target.tvGoFinishTask = Utils.castView(view, R.id.tv_go_finish_task, "field 'tvGoFinishTask'", TextView.class);
    view2131297776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound with the same pattern as tvGoFinishTask; its stored binding field is the last one that
    // also has a fragment field.
    view = Utils.findRequiredView(source, R.id.tv_approximate_price, "field 'tvApproximatePrice' and method 'onViewClicked'");
    target.tvApproximatePrice = Utils.castView(view, R.id.tv_approximate_price, "field 'tvApproximatePrice'", TextView.class);
    view2131297648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener-only pattern: the description names only the method, no castView is done because no
    // typed field is needed, and the plain View is saved for unbind before its listener is set.
    view = Utils.findRequiredView(source, R.id.iv_strategy, "method 'onViewClicked'");
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_steal_gold, "method 'onViewClicked'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each listener-only block repeats the same steps, so adding a clickable view here needs a new
    // binding field, this block, and a matching removal in unbind.
    view = Utils.findRequiredView(source, R.id.ll_foot_china, "method 'onViewClicked'");
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_random_get_gold, "method 'onViewClicked'");
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_box, "method 'onViewClicked'");
    view2131297852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four containers use the same onViewClicked as the gold bubbles and the wallet, so the
    // fragment's branch on the view is the only thing that separates them.
    view = Utils.findRequiredView(source, R.id.ll_answer_question, "method 'onViewClicked'");
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guess_idiom, "method 'onViewClicked'");
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_take_win, "method 'onViewClicked'");
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_small_game, "method 'onViewClicked'");
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last listener-only view. When the constructor returns, every fragment field is set and all
    // 27 stored views carry a listener.
    view = Utils.findRequiredView(source, R.id.rl_my_wallet_layout, "method 'onViewClicked'");
    view2131297203 = view;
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
    SaveMoneyTabFragment target = this.target;
    // Guard against a second unbind: it throws rather than returning quietly, so a double release
    // shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment fields are reset, so the binding counts as released from this
    // point on.
    this.target = null;

    // Sets every view field the constructor filled to null, so the fragment stops holding the view
    // tree. Fragment code that reads these fields after unbind gets null.
    target.ivWifiState = null;
    target.tvWifiState = null;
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
    target.rlPigGoldLayout = null;
    target.TMAwBeanFarm = null;
    target.TMAwJump = null;
    target.TMAwTranslatePlate = null;
    target.TMAwBigDish = null;
    target.mMarqueeView = null;
    target.rlBubbleGoldFirst = null;
    target.tvBubbleGoldFirst = null;
    target.rlBubbleGoldSecond = null;
    target.tvBubbleGoldSecond = null;
    target.rlBubbleGoldThird = null;
    target.tvBubbleGoldThird = null;
    target.tvBxmFourTypeLayout = null;
    target.llBubbleBxmMoreTypeLayout = null;
    target.tvBmbNum = null;
    target.tvPigContainer = null;
    target.ivPigState = null;
    target.tvPigProduceGold = null;
    target.tvSignInGold = null;
    target.tvSignInGoldIcon = null;
    target.tvTscsGold = null;
    target.tvTscsGoldIcon = null;
    target.tvDzpGold = null;
    target.tvDzpGoldIcon = null;
    target.tvFpzGold = null;
    target.tvFpzGoldIcon = null;
    target.tvTytGold = null;
    target.tvTytGoldIcon = null;
    target.rlSignInRbLayout = null;
    target.tvSignInRb = null;
    target.ivPigFinger = null;
    target.tvBubbleBxmYcj = null;
    target.llBubbleBxmYcjLayout = null;
    target.rlBubbleBox = null;
    target.xtBubbleMoney = null;
    target.rlWifiSetting = null;
    target.ivPigGoldBeyond = null;
    target.gifGoldProduceDown = null;
    target.mExpressContainer = null;
    target.tvRandomCountTime = null;
    target.ivHomeWatchAdTtn = null;
    target.ivRandomGetGold = null;
    target.giftWifiState = null;
    target.tvBubbleGoldFour = null;
    target.tvBubbleGoldFive = null;
    target.rlBubbleGoldFour = null;
    target.rlBubbleGoldFive = null;
    target.tvIvAnswerQuestionGold = null;
    target.tvIvGuessIdiomGold = null;
    target.tvTakeWinGold = null;
    target.tvSmallGameGold = null;
    target.gameTriceHead = null;
    target.gameTriceName = null;
    target.tvCancelAdState = null;
    target.tvFastSpeedState = null;
    target.rlCancelAdLayout = null;
    target.rlFastSpeedLayout = null;
    target.rlPayLayout = null;
    target.rlPayTypeLayout = null;
    target.tvPayTypeMsg = null;
    target.tvGoodFriendBubble = null;
    target.rlWithdrawCountTime = null;
    target.mHours = null;
    target.mMinute = null;
    target.mSecond = null;
    target.llCancelAdLayout = null;
    target.tvAdHours = null;
    target.mAdMinute = null;
    target.mAdSecond = null;
    target.llSpeedLayout = null;
    target.tvSpeedHours = null;
    target.mSpeedMinute = null;
    target.mSpeedSecond = null;
    target.tvNewUserWithdrawPrice = null;
    target.xtWithdrawing = null;
    target.tvNewUserHintText = null;
    target.llNewUserCountTime = null;
    target.customScrollView = null;
    target.mAdContainer = null;
    target.mRollView1 = null;
    target.mRollView2 = null;
    target.mRollView3 = null;
    target.tvGoFinishTask = null;
    target.tvApproximatePrice = null;

    // Removes each stored listener before dropping the view reference. The listeners hold the
    // fragment through the captured constructor parameter, so removing them cuts the link from the
    // views back to it. The views are dereferenced without null checks, which relies on the
    // constructor having set all 27 before this object existed.
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131297783.setOnClickListener(null);
    view2131297783 = null;
    view2131297258.setOnClickListener(null);
    view2131297258 = null;
    view2131297776.setOnClickListener(null);
    view2131297776 = null;
    view2131297648.setOnClickListener(null);
    view2131297648 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131297852.setOnClickListener(null);
    view2131297852 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    // Last removal. Afterward this object holds no views and no fragment, and since nothing sets
    // target again, it cannot be reused for another bind.
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
  }
}
