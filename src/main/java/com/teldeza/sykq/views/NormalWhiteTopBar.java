/*
 * A white title bar that inflates its own layout and exposes setters for the left, centre and
 * right icons and texts, a background colour and a bottom divider. The constructor looks up each
 * child view once. Each setter then changes one child's content or visibility and returns that
 * child, so callers can chain listeners or styling onto it.
 */
package com.teldeza.sykq.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;

public class NormalWhiteTopBar extends RelativeLayout {

    private ImageView mleftIcon;
    private TextView mLeftText;
    private ImageView mCentreIcon;
    private TextView mCentretitle;
    private ImageView mRightIcon;
    private TextView mRightText;
    private View bottomLine;
    /**
     * Inner layout from the inflated file; the background colour is applied here, not to this bar
     * itself.
     */
    private final RelativeLayout barBgColor;

    public NormalWhiteTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing this as the root attaches the layout's views under the bar, and this must run
        // before the findViewById lookups below. A layout lacking any of these ids leaves that
        // field null, and its setter would then throw.
        View.inflate(context, R.layout.normal_white_layout_title, this);

        mleftIcon = (ImageView) findViewById(R.id.left_icon);
        mLeftText = (TextView) findViewById(R.id.left_text);
        mCentreIcon = (ImageView) findViewById(R.id.centre_icon);
        mCentretitle = (TextView) findViewById(R.id.centre_title);
        mRightIcon = (ImageView) findViewById(R.id.right_icon);
        mRightText = (TextView) findViewById(R.id.right_text);
        bottomLine = findViewById(R.id.bottom_line);
        barBgColor = (RelativeLayout) findViewById(R.id.bar_bg_color);
    }

    /**
     * 中间标题
     */
    public TextView setActionBarCentreTitle(String title) {
        // Setting text also makes the title visible, so a title hidden in the layout appears once
        // it is set.
        mCentretitle.setText(title);
        mCentretitle.setVisibility(VISIBLE);
        return mCentretitle;
    }

    /**
     * 中间图标
     */
    public ImageView setsetActionBarCentreIcon(int icon) {
        // Any negative id, for example -1, hides the icon. A transparent drawable replaces the old
        // image, and INVISIBLE keeps the icon's layout space. Zero and positive ids are loaded as
        // resources.
        if (icon < 0) {
            mCentreIcon.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            mCentreIcon.setVisibility(INVISIBLE);
        } else {
            mCentreIcon.setImageResource(icon);
            mCentreIcon.setVisibility(VISIBLE);
            // Even an empty listener makes the icon clickable, so taps on it are consumed by the
            // icon.
            mCentreIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        return mCentreIcon;
    }

    /**
     * 设置颜色
     */
    public void setActionBarBgColor(int color) {
        barBgColor.setBackgroundColor(color);
    }

    /**
     * 左侧文字,返回TextView
     */
    public TextView setActionBarLeftStr(String title) {
        mLeftText.setText(title);
        mLeftText.setVisibility(VISIBLE);
        return mLeftText;
    }

    /**
     * 左边按钮ImageView
     */
    public ImageView setsetActionBarLeftIcon(int icon) {
        // Same rule as the centre icon: a negative id clears and hides the icon, and any other id
        // is loaded as a resource.
        if (icon < 0) {
            mleftIcon.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            mleftIcon.setVisibility(INVISIBLE);
        } else {
            mleftIcon.setImageResource(icon);
            mleftIcon.setVisibility(VISIBLE);
        }
        return mleftIcon;
    }

    /**
     * 右侧按钮标题
     */
    public TextView setActionBarRightStr(String title) {
        mRightText.setText(title);
        mRightText.setVisibility(VISIBLE);
        return mRightText;
    }

    /**
     * 右侧按钮
     */
    public ImageView setsetActionBarRightIcon(int icon) {
        // Same negative-id rule applies to the right icon.
        if (icon < 0) {
            mRightIcon.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            mRightIcon.setVisibility(INVISIBLE);
        } else {
            mRightIcon.setImageResource(icon);
            mRightIcon.setVisibility(VISIBLE);
        }
        return mRightIcon;
    }

    /**
     * 设置底部分隔线是否显示
     */
    public View setsetActionBarBottomLine(boolean haveTitle) {
        // False uses INVISIBLE rather than GONE, so the divider still takes its height in the
        // layout.
        if (haveTitle) {
            bottomLine.setVisibility(VISIBLE);
        } else {
            bottomLine.setVisibility(INVISIBLE);
        }
        return bottomLine;
    }


}
