/*
 * Feeds a grid with one cell per level. Levels up to passed_level show as numbered unlocked tiles
 * and the rest as blank locked tiles. Each view is inflated once and then reused through a holder
 * stored in the view's tag.
 */
package com.obtaro.fish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class MGridViewAdapter extends BaseAdapter {
	private int passed_level;
	private int total_levels;
	private LayoutInflater mInflater;

	public MGridViewAdapter(Context context, int passed_level, int total_levels) {
		mInflater = LayoutInflater.from(context);
		this.passed_level = passed_level;
		this.total_levels = total_levels;
	}

	@Override
	public int getCount() {
		return total_levels;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mVHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.grid_view_item, parent,
					false);
			mVHolder = new ViewHolder();
			mVHolder.mTextView = (TextView) convertView
					.findViewById(R.id.descriptionText);
			convertView.setTag(mVHolder);
		} else {
			mVHolder = (ViewHolder) convertView.getTag();
		}
		// Positions are zero-based and passed_level is inclusive: passed_level 2 unlocks the cells
		// labelled 1, 2 and 3.
		if (position <= passed_level) {
			mVHolder.mTextView.setBackgroundResource(R.drawable.unlocked);
			mVHolder.mTextView.setText(position + 1 + "");
		} else {
			mVHolder.mTextView.setBackgroundResource(R.drawable.locked);
			// The text is cleared because a recycled view may still show an earlier level number.
			mVHolder.mTextView.setText("");
		}
	
		return convertView;
	}

	static class ViewHolder {
		TextView mTextView;
	}
}
