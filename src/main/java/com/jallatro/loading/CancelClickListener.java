/*
 * Closes the weapon purchase confirmation without buying anything.
 */
package com.jallatro.loading;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		DialogManager.confirmDialog.dismiss();
	}
}
