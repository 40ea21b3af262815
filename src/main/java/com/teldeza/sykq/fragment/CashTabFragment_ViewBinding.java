/*
 * Binds a CashTabFragment to its inflated layout. The constructor finds each required view under
 * the given root, stores it into the matching field on the fragment, and routes seven clickable
 * views to the fragment's single onViewClicked handler through debouncing listeners. Those seven
 * views are also kept on this binder so that unbind can detach their listeners later. Call unbind
 * once, on teardown; afterwards the fragment's bound fields are null, and a second call throws
 * IllegalStateException.
 */
package com.teldeza.sykq.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;
import com.teldeza.sykq.views.XTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CashTabFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private CashTabFragment target;

  /**
   * The seven clickable views are held here only so unbind can remove their listeners, because the
   * fragment has no fields for them.
   */
  private View viewInviteGoodFriend;

  private View viewMyFriends;

  private View viewMoneyIsZero;

  private View viewMyInviteContractTa;

  private View viewFriendsCommitHintDialog;

  private View viewKsFriendsCommitDialog;

  private View viewDoubleDialog;

  /**
   * The source must be the root that contains every id below. The find helpers throw if an id is
   * absent or the view has another class, so a layout edit that drops one of these ids fails here
   * at bind time; the quoted "field ..." and "method ..." strings appear only in that error
   * message.
   */
  @UiThread
  public CashTabFragment_ViewBinding(final CashTabFragment target, View source) {
    this.target = target;

    // Reused for each of the seven click wirings that follow, and never read after the
    // constructor.
    View view;
    target.tvEqualMoney = Utils.findRequiredViewAsType(source, R.id.tv_equal_money, "field 'tvEqualMoney'", TextView.class);
    target.tvIvCurrentGold = Utils.findRequiredViewAsType(source, R.id.tv_iv_current_gold, "field 'tvIvCurrentGold'", TextView.class);
    target.xtFriendsCommit = Utils.findRequiredViewAsType(source, R.id.xt_friends_commit, "field 'xtFriendsCommit'", XTextView.class);
    target.xtKsFriendsCommit = Utils.findRequiredViewAsType(source, R.id.xt_ks_friends_commit, "field 'xtKsFriendsCommit'", XTextView.class);
    target.xtDouble = Utils.findRequiredViewAsType(source, R.id.xt_double, "field 'xtDouble'", XTextView.class);
    target.xtMyFriendsNum = Utils.findRequiredViewAsType(source, R.id.xt_my_friends_num, "field 'xtMyFriendsNum'", XTextView.class);
    target.tvActivityAndJhNum = Utils.findRequiredViewAsType(source, R.id.tv_activity_and_jh_num, "field 'tvActivityAndJhNum'", TextView.class);
    target.tvFirstHead = Utils.findRequiredViewAsType(source, R.id.tv_first_head, "field 'tvFirstHead'", CircleImageView.class);
    target.tvSecondHead = Utils.findRequiredViewAsType(source, R.id.tv_second_head, "field 'tvSecondHead'", CircleImageView.class);
    target.tvThirdHead = Utils.findRequiredViewAsType(source, R.id.tv_third_head, "field 'tvThirdHead'", CircleImageView.class);
    target.ivMyInviteImg = Utils.findRequiredViewAsType(source, R.id.iv_my_invite_img, "field 'ivMyInviteImg'", CircleImageView.class);
    target.tvMyInviteDetail = Utils.findRequiredViewAsType(source, R.id.tv_my_invite_detail, "field 'tvMyInviteDetail'", TextView.class);
    target.tvMyInviteState = Utils.findRequiredViewAsType(source, R.id.tv_my_invite_state, "field 'tvMyInviteState'", TextView.class);
    target.rlHeadList = Utils.findRequiredViewAsType(source, R.id.rl_head_list, "field 'rlHeadList'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.express_2_ad_container, "field 'mAdContainer'", FrameLayout.class);
    // Each clicked view is passed to the same handler, so onViewClicked has to tell the seven
    // apart by view id. The debouncing listener ignores further clicks until the main thread has
    // finished with the first one, so a quick double tap gives one call.
    view = Utils.findRequiredView(source, R.id.tv_invite_good_friend, "method 'onViewClicked'");
    viewInviteGoodFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the final constructor parameter, not this.target, so the listener keeps its
        // reference to the fragment even after unbind clears the field; that is why unbind also
        // removes the listeners.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_friends, "method 'onViewClicked'");
    viewMyFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_is_zero, "method 'onViewClicked'");
    viewMoneyIsZero = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_invite_contract_ta, "method 'onViewClicked'");
    viewMyInviteContractTa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friends_commit_hint_dialog, "method 'onViewClicked'");
    viewFriendsCommitHintDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ks_friends_commit_dialog, "method 'onViewClicked'");
    viewKsFriendsCommitDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_double_dialog, "method 'onViewClicked'");
    viewDoubleDialog = view;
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
    CashTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, through a local copy, so any later unbind hits the check above
    // even while this call is still running.
    this.target = null;

    target.tvEqualMoney = null;
    target.tvIvCurrentGold = null;
    target.xtFriendsCommit = null;
    target.xtKsFriendsCommit = null;
    target.xtDouble = null;
    target.xtMyFriendsNum = null;
    target.tvActivityAndJhNum = null;
    target.tvFirstHead = null;
    target.tvSecondHead = null;
    target.tvThirdHead = null;
    target.ivMyInviteImg = null;
    target.tvMyInviteDetail = null;
    target.tvMyInviteState = null;
    target.rlHeadList = null;
    target.recyclerView = null;
    target.mExpressContainer = null;
    target.mAdContainer = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the fragment.
    viewInviteGoodFriend.setOnClickListener(null);
    viewInviteGoodFriend = null;
    viewMyFriends.setOnClickListener(null);
    viewMyFriends = null;
    viewMoneyIsZero.setOnClickListener(null);
    viewMoneyIsZero = null;
    viewMyInviteContractTa.setOnClickListener(null);
    viewMyInviteContractTa = null;
    viewFriendsCommitHintDialog.setOnClickListener(null);
    viewFriendsCommitHintDialog = null;
    viewKsFriendsCommitDialog.setOnClickListener(null);
    viewKsFriendsCommitDialog = null;
    viewDoubleDialog.setOnClickListener(null);
    viewDoubleDialog = null;
  }
}
