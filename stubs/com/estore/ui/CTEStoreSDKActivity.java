/*
 * Stand-in for com.estore.ui.CTEStoreSDKActivity, the China Telecom e-store billing screen (not served
 * by any registry). Started for a result; it answers at once with resultCode 1 (failed, unpaid).
 */
package com.estore.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CTEStoreSDKActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = new Intent();
		Bundle result = new Bundle();
		// Always fails here; the real screen lets the user pay.
		result.putInt("resultCode", 1);
		result.putString("requestId", getIntent().getStringExtra("requestId"));
		data.putExtras(result);
		setResult(RESULT_OK, data);
		finish();
	}
}
