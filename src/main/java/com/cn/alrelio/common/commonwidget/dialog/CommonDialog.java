/*
 * Two-button confirmation dialog whose content view and button wiring are set up in the
 * constructor, after which the text and visibility setters can be used. Both buttons route to
 * onClick, which forwards the left button to the listener's negativeListener and the right button
 * to positiveListener.
 */
package com.cn.alrelio.common.commonwidget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cn.alrelio.common.R;
import com.cn.alrelio.common.commonwidget.dialog.dialoginterface.DialogButtonListener;

public class CommonDialog extends BaseDialog implements View.OnClickListener {
	Button left, right;
	TextView contentTv;
	Context context;
	private DialogButtonListener listener = null;

	public CommonDialog(Context context) {
		super(context);
		this.context = context;
		// Must run in the constructor before any setter, since the setters dereference the button
		// and text fields it fills.
		initDate();
	}

	private void initViews() {
		left = findViewById(R.id.left);
		right = (Button) findViewById(R.id.right);
		left.setOnClickListener(this);
		right.setOnClickListener(this);
		contentTv = findViewById(R.id.content);
	}

	private void initDate() {
		setContentView(R.layout.dialog_common);
		initViews();

	}
	
	public void setRightText(String content) {
		right.setText(content);
	}
	
	public void setRightGone() {
		right.setVisibility(View.GONE);
	}

	public void setLeftText(String content) {
		left.setText(content);
	}

	public void setLeftTextColor(int content) {
		left.setTextColor(content);
	}

	public void setContentText(String content){
		contentTv.setText(content);
	}
	
	@Override
	public void onClick(View v) {
		// Clicks made before setOnDialogButtonClickListener are dropped here, and this method does
		// not dismiss the dialog itself.
		if (listener != null) {
			if (v.getId() == R.id.left) {
				listener.negativeListener(v);
			} else if (v.getId() == R.id.right) {
				listener.positiveListener(v);
			}
		}
	}
	
	public void setOnDialogButtonClickListener(DialogButtonListener listener) {
		this.listener = listener;
	}

}
