/*
 * Binds a list of ChatMsgEntity rows to two row layouts for an AdapterView. Entities whose
 * getMsgType() is true use item_jf_left with a LinkViewHolder holding three link TextViews and an
 * image; the rest use item_jf_right with a plain ViewHolder. getItemViewType and getViewTypeCount
 * tell the AdapterView which layout each position uses, so getView only receives a convertView of
 * the matching layout and can cast its tag safely. Taps on a link are forwarded to the
 * OnLinkClickListener given to setListener. Each patched method first asks PatchProxy whether a
 * Robust patch handles it, and returns that result instead of running its own body.
 */
package com.bravavik.android.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.bravavik.android.R;
import com.bravavik.android.base.util.CommonUtils;
import com.bravavik.android.view.bean.ChatMsgEntity;
import com.bravavik.android.view.imageloader.FoxImageView;
import com.bravavik.android.view.util.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ChatMsgAdapter extends BaseAdapter {
	private static final String TAG = "a";
	/**
	 * Shared by all instances. When PatchProxy finds a patch here for a method's id, that method
	 * returns the patch result and skips its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Receives taps on the three link TextViews of left-side rows. Which method fires depends on
	 * which of link1..link3 was tapped, and only the tapped view is passed on, not the entity.
	 */
	public interface OnLinkClickListener {
		public void onLink1Click(View view);
		public void onLink2Click(View view);
		public void onLink3Click(View view);
	}
	
	/**
	 * Stored by reference, not copied, so edits to the caller's list appear on the next getCount
	 * or getView once the AdapterView is told the data changed.
	 */
	private List<ChatMsgEntity> messages;
	private Context context;
	private LayoutInflater inflater;
	private OnLinkClickListener listener;

	public ChatMsgAdapter(Context context, List<ChatMsgEntity> messages) {
		this.context = context;
		this.messages = messages;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2202, new Class[0], Integer.TYPE);
		if (proxy.isSupported) {
			return ((Integer) proxy.result).intValue();
		}
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2203, new Class[]{Integer.TYPE}, Object.class);
		if (proxy.isSupported) {
			return proxy.result;
		}
		return messages.get(position);
	}

	/**
	 * The position itself serves as the id, so ids shift when rows are inserted or removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returns 0 for rows whose getMsgType() is true and 1 otherwise; both values must stay below
	 * getViewTypeCount(), which is 2.
	 */
	@Override
	public int getItemViewType(int position) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2204, new Class[]{Integer.TYPE}, Integer.TYPE);
		if (proxy.isSupported) {
			return ((Integer) proxy.result).intValue();
		}
		return messages.get(position).getMsgType() ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * Must be set before any left-row link can be tapped, because the click handlers call the
	 * listener without a null check.
	 */
	public void setListener(OnLinkClickListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 2205, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
		if (proxy.isSupported) {
			return (View) proxy.result;
		}
		ChatMsgEntity entity = messages.get(position);
		boolean isLeft = entity.getMsgType();
		// A non-null convertView already carries the holder set as its tag when it was first
		// inflated. Because the AdapterView passes only views of this position's view type, that
		// holder's kind matches isLeft.
		View view = convertView;
		ViewHolder viewHolder = null;
		try {
			if (convertView != null) {
				viewHolder = ( ViewHolder ) convertView.getTag();
			} else {
				if (isLeft) {
					view = inflater.inflate(R.layout.item_jf_left, null);
					viewHolder = new LinkViewHolder();
					((LinkViewHolder) viewHolder).link1 = ( TextView ) view.findViewById(R.id.tv_chatcontent_link01);
					((LinkViewHolder) viewHolder).link2 = ( TextView ) view.findViewById(R.id.tv_chatcontent_link02);
					((LinkViewHolder) viewHolder).link3 = ( TextView ) view.findViewById(R.id.tv_chatcontent_link03);
					((LinkViewHolder) viewHolder).image = ( FoxImageView ) view.findViewById(R.id.iv_chatcontent);
				} else {
					view = inflater.inflate(R.layout.item_jf_right, null);
					viewHolder = new ViewHolder();
				}
				// These lookups run after either branch, so both layouts must contain tv_sendtime,
				// tv_username and tv_chatcontent.
				viewHolder.sendTime = ( TextView ) view.findViewById(R.id.tv_sendtime);
				viewHolder.userName = ( TextView ) view.findViewById(R.id.tv_username);
				viewHolder.content = ( TextView ) view.findViewById(R.id.tv_chatcontent);
				viewHolder.isLeft = isLeft;
				view.setTag(viewHolder);
			}
			viewHolder.sendTime.setText(entity.getDate());
			viewHolder.userName.setText(entity.getName());
			// Visibility is set in both branches because a recycled row may still hold the
			// previous entity's text state.
			if (!CommonUtils.isEmpty(entity.getText())) {
				viewHolder.content.setVisibility(View.VISIBLE);
				viewHolder.content.setText(entity.getText());
			} else {
				viewHolder.content.setVisibility(View.GONE);
			}
			if (viewHolder instanceof LinkViewHolder) {
				final TextView link_text01 = ((LinkViewHolder) viewHolder).link1;
				final TextView link_text02 = ((LinkViewHolder) viewHolder).link2;
				final TextView link_text03 = ((LinkViewHolder) viewHolder).link3;
				FoxImageView image = ((LinkViewHolder) viewHolder).image;
				// Every optional view is hidden first and shown again only for a non-empty value,
				// so a recycled row never keeps links or an image from the entity it showed
				// before.
				link_text01.setVisibility(View.GONE);
				link_text02.setVisibility(View.GONE);
				link_text03.setVisibility(View.GONE);
				image.setVisibility(View.GONE);
				// New listeners replace the old ones on every bind.
				link_text01.setOnClickListener(new View.OnClickListener() {
					public ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void onClick(View view) {
						if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2206, new Class[]{View.class}, Void.TYPE).isSupported) {
							return;
						}
						listener.onLink1Click(view);
					}
				});
				link_text02.setOnClickListener(new View.OnClickListener() {
					public ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void onClick(View view) {
						if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2207, new Class[]{View.class}, Void.TYPE).isSupported) {
							return;
						}
						listener.onLink2Click(view);
					}
				});
				link_text03.setOnClickListener(new View.OnClickListener() {
					public ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void onClick(View view) {
						if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2208, new Class[]{View.class}, Void.TYPE).isSupported) {
							return;
						}
						listener.onLink3Click(view);
					}
				});
				if (!CommonUtils.isEmpty(entity.getLink1())) {
					link_text01.setVisibility(View.VISIBLE);
					link_text01.setText(entity.getLink1());
				}
				if (!CommonUtils.isEmpty(entity.getLink2())) {
					link_text02.setVisibility(View.VISIBLE);
					link_text02.setText(entity.getLink2());
				}
				if (!CommonUtils.isEmpty(entity.getLink3())) {
					link_text03.setVisibility(View.VISIBLE);
					link_text03.setText(entity.getLink3());
				}
				// The old background is cleared, then the image is loaded from the URL passed
				// through addHttpPrefix, with default_image_background as the placeholder
				// resource.
				if (!CommonUtils.isEmpty(entity.getImageUrl())) {
					image.setVisibility(View.VISIBLE);
					image.setBackgroundDrawable(null);
					image.loadImage(UrlUtils.addHttpPrefix(entity.getImageUrl()), R.drawable.default_image_background);
				}
			}
		} catch (Exception e) {
			// Any failure while binding is only logged; the method still returns view, which may
			// then be a partly bound row.
			ThrowableExtension.printStackTrace(e);
		}
		return view;
	}

	/**
	 * Cached in each row view's tag so that rebinding skips findViewById.
	 */
	class ViewHolder {
		public boolean isLeft = true;
		public TextView sendTime;
		public TextView userName;
		public TextView content;
	}
	
	/**
	 * Holds the extra views found only in item_jf_left. getView uses instanceof on this type to
	 * decide whether to bind links and the image.
	 */
	class LinkViewHolder extends ViewHolder {
		public TextView link1;
		public TextView link2;
		public TextView link3;
		public FoxImageView image;
	}
}
