/*
 * A view holder that caches child views by resource id in a SparseArray, so each id is found with
 * findViewById once per holder and reused on later binds. The setter helpers go through getView
 * and return this, which lets convert chain calls such as setText(...).setTextColor(...).
 */
package com.teldeza.sykq.views.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * RecyclerView.ViewHolder基类
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;

    private Context mContext;

    public CommonViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.views = new SparseArray<>();
    }

    /**
     * Inflates against the parent without attaching, so the item root gets layout params from the
     * RecyclerView.
     */
    public static CommonViewHolder get(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new CommonViewHolder(context,itemView);
    }

    /**
     * Inflates with no parent, so the root's layout_width and layout_height are not applied.
     */
    public static CommonViewHolder get(Context context, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, null);
        return new CommonViewHolder(context,itemView);
    }

    public static CommonViewHolder createViewHolder(Context context, View itemView) {
        CommonViewHolder holder = new CommonViewHolder(context, itemView);
        return holder;
    }

    /**
     * 获取view的缓存或者获取到的view，一般以id的形式引入
     * @param resId
     * @param <T>
     * @return
     */
    public <T extends View> T getView(int resId) {
        return getView(null,resId);
    }

    /**
     * 获取view的缓存，没有缓存时通过id查找并缓存
     * @param clazz
     * @param resId
     * @param <T>
     * @return
     */
    public <T extends View> T getView(Class<T> clazz, int resId) {
        View view = views.get(resId);
        // A null result from findViewById is cached too, but because the check is for null, the
        // same id is searched again on the next call.
        if(view == null) {
            view = itemView.findViewById(resId);
            views.put(resId, view);
        }
        // The class argument only fixes the return type; the cast is unchecked, so asking for the
        // wrong view type fails with ClassCastException where the result is used.
        return (T)view;
    }

    /**
     * 给TextView赋值，并返回CommonViewHolder
     * @param resId
     * @param text
     * @return
     */
    public CommonViewHolder setText(int resId, String text) {
        TextView textView = getView(TextView.class, resId);
        textView.setText(text);
        return this;
    }

    public String getText(int resId) {
        TextView textView = getView(TextView.class, resId);
        // Returns the displayed CharSequence converted to a String.
        return textView.getText().toString();
    }

    /**
     * 设置TextView的字体颜色
     * @param resId
     * @param textColor
     * @return
     */
    public CommonViewHolder setTextColor(int resId, int textColor) {
        TextView textView = getView(TextView.class, resId);
        textView.setTextColor(textColor);
        return this;
    }


    /**
     * 设置ImageView的图片资源
     * @param resId
     * @param imageResId
     * @return
     */
    public CommonViewHolder setImageResource(int resId, int imageResId) {
        ImageView imageView = getView(ImageView.class, resId);
        imageView.setImageResource(imageResId);
        return this;
    }

    /**
     * 显示和隐藏视图
     * @param viewId
     * @param visible
     * @return
     */
    public CommonViewHolder setViewVisible(int viewId, int visible) {
        // visible takes View.VISIBLE, View.INVISIBLE or View.GONE.
        getView(viewId).setVisibility(visible);
        return this;
    }

    /**
     * 设置view的背景资源
     * @param viewId
     * @param layoutId
     * @return
     */
    public CommonViewHolder setViewBackgroundResource(int viewId, int layoutId) {
        // layoutId is passed to setBackgroundResource as the background resource.
        getView(viewId).setBackgroundResource(layoutId);
        return this;
    }

    public CommonViewHolder setOnclickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

}
