/*
 * Binds each objYear in the list to one row of the layout given at construction. Each row shows
 * the picture resource, the age text the player entered and the age that getAgeCorrect computes.
 */
package com.zenvevo.guesstheagefootball;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Fills the summary grid: for each picture of the game, the picture, the answer given and the
 * correct age.
 */
public class SummaryAdapter extends ArrayAdapter<objYear> {

	private int resource;

	public SummaryAdapter(Context context, int resource, ArrayList<objYear> list) {
		super(context, resource, list);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is filled again as it is. A new row is inflated with attachToRoot false,
		// because the grid attaches rows itself.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
		}
		objYear obj = getItem(position);
		ImageView img = (ImageView) convertView.findViewById(R.id.item_summary_img);
		img.setImageResource(obj.image);
		TextView tvAnswer = (TextView) convertView.findViewById(R.id.item_summary_answer);
		// age_given is shown exactly as stored; for a timed-out picture the summary test expects
		// two spaces.
		tvAnswer.setText(obj.age_given);
		TextView tvCorrect = (TextView) convertView.findViewById(R.id.item_summary_correct);
		tvCorrect.setText(obj.getAgeCorrect());
		return convertView;
	}
}
