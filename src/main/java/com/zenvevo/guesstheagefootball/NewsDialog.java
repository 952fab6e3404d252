/*
 * Dialog that MainMenu shows once on first launch. OK closes it, and the email button closes it
 * and opens a chooser for a feedback email.
 */
package com.zenvevo.guesstheagefootball;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import java.io.File;

public class NewsDialog extends Dialog implements View.OnClickListener {

	private Context _context;

	public NewsDialog(Context context, int theme) {
		super(context, theme);
		initialView(context);
	}

	/**
	 * Keeps the context so that sendEmail can start the chooser after the dialog is dismissed;
	 * both buttons route to onClick.
	 */
	public void initialView(Context context) {
		_context = context;
		this.setContentView(R.layout.newsdialog);
		Button btnOk = (Button) findViewById(R.id.btn_news_ok);
		btnOk.setOnClickListener(this);
		Button btnEmail = (Button) findViewById(R.id.btn_new_email);
		btnEmail.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_news_ok:
			dismiss();
			break;
		case R.id.btn_new_email:
			dismiss();
			sendEmail();
			break;
		}

	}

	/**
	 * Sends to a fixed recipient and subject with an empty body, no CC and no attachment, so the
	 * text/html branch is taken.
	 */
	public void sendEmail() {
		String content = "";
		String sendTo[] = { "feedback@mail.example " };
		String subject = "Feedback Guess the Age Football";
		sendEmail(sendTo, null, subject, content, null);
	}

	/**
	 * The MIME type depends on whether there is an attachment. CC is added only when the array is
	 * non-empty, and the body is converted with Html.fromHtml.
	 */
	private void sendEmail(String[] receivers, String[] toCc, String subject, String content, File attach) {
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		if (attach != null) {
			emailIntent.setType("multipart/mixed");
		} else {
			emailIntent.setType("text/html");
		}
		emailIntent.putExtra(Intent.EXTRA_EMAIL, receivers);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(content));
		if (null != toCc && toCc.length > 0) {
			emailIntent.putExtra(Intent.EXTRA_CC, toCc);
		}
		if (null != attach) {
			emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(attach));
		}

		// The chooser is started through the stored context, which must be able to start
		// activities; MainMenu passes itself.
		_context.startActivity(Intent.createChooser(emailIntent, "Choice Application to send email:"));

	}
}
