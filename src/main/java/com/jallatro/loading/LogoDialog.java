package com.jallatro.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.jallatro.zombieKiller3D.qq.R;

/**
 * Logo screen that displays the splash logo.
 */
public final class LogoDialog extends Dialog
{
    public static int sStage = 1;

    /**
     * This flag is static, so message 8 goes out once per process, however many LogoDialog
     * instances or dismiss tasks fire.
     */
    public static boolean sPendingNotify = true;

    LinearLayout layout;
    Context context;

    // Helper used to release the layout background on dismiss.
    public ViewUtils imageRecycler;

    // Handler for the periodic update.
    final Handler handler = new Handler();

    // Runnable posted periodically until loading is complete.
    final Runnable updateTask = new LogoUpdater(this);

    public LogoDialog(Context ctx) {
        super(ctx, R.style.FullScreenDialog);
        this.context = ctx;
    }

    @Override
    public final void dismiss()
    {
        super.dismiss();

        // The background is recycled only after super.dismiss(), so nothing is still drawing it.
        ViewUtils.recycleBackground(this.layout);
        System.gc();

        this.handler.removeCallbacks(this.updateTask);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.load_logo);

        ((LinearLayout) findViewById(R.id.loading_bg)).setBackgroundResource(R.drawable.startlogo2);
        // The first run is posted immediately. LogoUpdater reposts itself every 100 ms until
        // tickCount reaches 100.
        this.handler.post(this.updateTask);
    }
}
