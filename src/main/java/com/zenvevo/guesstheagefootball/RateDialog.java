/*
 * Dialog that MainMenu shows at the one start where the stored counter reads 6. Rating closes it
 * and opens the game's store page; Later only closes it.
 */
package com.zenvevo.guesstheagefootball;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

public class RateDialog extends Dialog implements View.OnClickListener {

	private Context _context;

	public RateDialog(Context context, int theme) {
		super(context, theme);
		initialView(context);
	}

	public void initialView(Context context) {
		_context = context;
		this.setContentView(R.layout.ratedialog);
		Button btnRate = (Button) findViewById(R.id.btn_rate_now);
		btnRate.setOnClickListener(this);
		Button btnLater = (Button) findViewById(R.id.btn_rate_later);
		btnLater.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_rate_now:
			dismiss();
			_context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.zenvevo.guesstheagefootball")));
			break;
		case R.id.btn_rate_later:
			dismiss();
			break;
		}
	}
}
