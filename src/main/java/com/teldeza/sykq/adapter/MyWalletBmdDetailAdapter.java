/*
 * Binds each row of an earnings and spending history: convert maps the record's string type code
 * to a title, an icon and whether the amount is spent, passes these to setData, then writes the
 * record's date. setData draws the icon from a bundled resource or, for game rewards, from the
 * record's icon URL, and prefixes the amount with a minus sign in blue or a plus sign in yellow.
 * The three views are stored in fields by convert so setData can reach them.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.MyWalletBmdDetailModel;
import com.teldeza.sykq.utils.GlideUtil;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyWalletBmdDetailAdapter extends BaseQuickAdapter<MyWalletBmdDetailModel> {

    private Context mContext;
    private CircleImageView ivImg;
    private TextView tvAddReduceNum;
    private TextView tvTypeName;

    public MyWalletBmdDetailAdapter(Context context, int layoutResId, List<MyWalletBmdDetailModel> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWalletBmdDetailModel item) {
        // A null record leaves the row untouched, including its date.
        if (item != null) {
            ivImg = helper.getView(R.id.ivImg);
            tvAddReduceNum = helper.getView(R.id.tv_add_reduce_num);
            tvTypeName = helper.getView(R.id.tv_game_name);

            // Only codes 20, 30 and 13 pass true as the first argument, so only those rows show a
            // minus amount; for example, code 20 with earnings 100 shows "- 100" in blue. Unknown
            // codes set nothing but the date.
            switch (item.getType()) {
                case "50":
                    // 签到红包
                    setData(false, item, R.mipmap.icon_take_type_rb, false, "签到红包-红包" + item.getPacketOrder());
                    break;

                // Codes 10, 11 and 12 pass isLogo true, so the icon comes from the record's game
                // icon URL and the resource id 0 is not used; the title is the game name plus a
                // suffix.
                case "10":
                    setData(false, item, 0, true, item.getGameName() + "奖励");
                    break;

                case "11":
                    setData(false, item, 0, true, item.getGameName() + "竞技场奖励");
                    break;

                case "12":
                    setData(false, item, 0, true, item.getGameName() + "竞技场补偿");
                    break;

                case "20":
                    // 幸运大转盘消耗
                    setData(true, item, R.mipmap.icon_take_type_luck, false, "幸运大转盘抽奖消耗");
                    break;

                case "21":
                    setData(false, item, R.mipmap.icon_take_type_luck, false, "幸运大转盘抽奖抽中");
                    break;

                case "30":
                    setData(true, item, R.mipmap.icon_home_top_bmd, false, "金币兑换");
                    break;

                case "31":
                    setData(false, item, R.mipmap.icon_take_type_gift, false, "斑马豆随机礼包");
                    break;

                // Code 40 is split further by game name; a name outside the five listed sets no
                // icon, amount or title.
                case "40":
                    String gameName = item.getGameName();
                    switch (gameName) {
                        case "richman":
                            // 探索城市
                            setData(false, item, R.mipmap.icon_home_top_foot_china, false, "探索城市金币奖励");
                            break;
                        case "goldfarm":
                            //农场
                            setData(false, item, R.mipmap.icon_home_top_bean_farm, false, "金币农场金币奖励");
                            break;
                        case "jumpjump":
                            // 跳一跳
                            setData(false, item, R.mipmap.icon_home_top_jump, false, "跳一跳金币奖励");
                            break;
                        case "turnbrand":
                            // 翻牌子
                            setData(false, item, R.mipmap.icon_home_top_translate_plate, false, "翻牌子金币奖励");
                            break;
                        case "turntable":
                            // 大转盘
                            setData(false, item, R.mipmap.icon_home_top_big_dish, false, "大转盘金币奖励");
                            break;
                    }
                    break;

                case "60":
                    setData(false, item, R.mipmap.icon_new_user_big_gift, false, "新人大礼包");
                    break;

                // These three codes share one label and icon through fall-through.
                case "61":
                case "64":
                case "65":
                    setData(false, item, R.mipmap.icon_random_gold_win, false, "随机金币奖励");
                    break;

                case "62":
                    // 存钱罐
                    setData(false, item, R.mipmap.icon_random_gold_win, false, "存钱罐金币奖励");
                    break;

                case "63":
                    setData(false, item, R.mipmap.icon_steal_gold_dtl, false, "偷金币");
                    break;

                case "41":
                    setData(false, item, R.mipmap.icon_home_top_bmd, false, "乐聚云金币奖励");
                    break;
                case "66":
                    // 好友收益奖励
                    setData(false, item, R.mipmap.icon_home_top_bmd, false, "好友收益奖励");
                    break;
                case "13":
                    setData(true, item, R.mipmap.icon_home_top_bmd, false, "金币提现");
                    break;
                case "68":
                    // VIP开通赠送
                    setData(false, item, R.mipmap.icon_vip_circle, false, "vip开通赠送");
                    break;
                case "69":
                    // 登录赠送奖励
                    setData(false, item, R.mipmap.icon_login_dtl_award, false, "登录赠送奖励");
                    break;

            }
            // Set after the switch, so the date appears for every non-null record, even one with
            // an unknown code.
            helper.setText(R.id.tv_bmd_time, item.getDate());
        }
    }

    /**
     * isBule chooses the sign and colour of the amount, img is the bundled icon used when isLogo
     * is false, and game is the title text.
     */
    private void setData(boolean isBule, MyWalletBmdDetailModel item, int img, boolean isLogo, String game) {
        if (isLogo) {
            String gameIcon = item.getGameIcon();
            // With isLogo true and an empty icon URL the image view is not changed, so it keeps
            // the image it already shows.
            if (!TextUtils.isEmpty(gameIcon)) {
                GlideUtil.load(mContext, gameIcon, ivImg);
            }
        } else {
            ivImg.setImageResource(img);
        }

        if (isBule) {
            tvAddReduceNum.setTextColor(mContext.getResources().getColor(R.color.bule_7ac0ff));
            tvAddReduceNum.setText("- " + item.getZebraEarnings());
        } else {
            tvAddReduceNum.setTextColor(mContext.getResources().getColor(R.color.yellow_FEDA37));
            tvAddReduceNum.setText("+ " + item.getZebraEarnings());
        }
        tvTypeName.setText(game);
    }

}
