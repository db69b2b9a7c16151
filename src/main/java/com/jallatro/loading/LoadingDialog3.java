/*
 * Shows a full-screen loading dialog whose views are sized from a 1280x720 design layout, scaled
 * by GameState.scaleX and GameState.scaleY. onCreate finds and sizes the views, then posts a
 * single LoadingUpdater on the dialog's own Handler. That updater re-posts itself every 100 ms. On
 * each run it widens the step bar from GameState.tickCount, reveals the three storyLines entries
 * for GameState.slotAK, cycles the loading label, fades cover art, and shows one tip. The dialog
 * is dismissed once tickCount reaches 100, and dismiss also cancels any pending update.
 */
package com.jallatro.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.R;

import java.util.Random;

/**
 * LoadingDialog3 - Loading screen with animated progress bar, tips, and flashing cover art.
 *
 * Shows:
 *   - load_loading layout scaled to the screen
 *   - Progress bar (step) that widens as GameState.tickCount increases
 *   - Three narrative text lines per stage (slotAK selects which set)
 *   - Animated "Loading..." label with dot cycle
 *   - Random cover art fading out
 *   - One gameplay tip per loading screen, advancing to the next tip each time
 */
public final class LoadingDialog3 extends Dialog
{
    // --- Narrative story lines (3 per stage, selected by slotAK) ---
    // Stage index: slotAK
    // Line index:  0-2
    public String[] storyLines = new String[] {
        /* slot 0 -- indices 0-2 */
        "\u660f\u660f\u6c89\u6c89","\u8fdc\u5904\u4f20\u6765\u51c4\u5389\u7684\u54c0\u568e\u60e8\u53eb","\u7741\u5f00\u773c\uff0c\u4f3c\u4e4e\u4e16\u754c\u90fd\u6084\u7136\u6539\u53d8",
        /* slot 1 -- indices 3-5 */
        "\u8ff7\u96fe\u822c\u7684\u5c0f\u9547\u91cc\uff0c\u6765\u56de\u6e38\u8361\u7684\u4e27\u5c38","\u8fd9\u662f\u54ea\uff1f","\u5c0f\u5fc3\uff0c\u4ed6\u4eec\u6765\u4e86\u2026\u2026",
        /* slot 2 -- indices 6-8 */
        "\u6fc0\u6218\u8fc7\u540e\uff0c\u904d\u5730\u5c38\u9ab8","\u8fdc\u5904\u4f20\u6765\u66f4\u591a\u5c38\u6f6e\u7684\u5636\u543c","\u6d88\u706d\u4ed6\u4eec\uff01",
        /* slot 3 -- indices 9-11 */
        "\u8086\u8650\u7684\u75c5\u6bd2\uff0c\u65e0\u5c3d\u7684\u5c38\u6f6e","\u524d\u8def\u6ee1\u662f\u9c9c\u8840\u4e0e\u6b7b\u4ea1","\u5e0c\u671b\u5728\u54ea\uff1f",
        /* slot 4 -- indices 12-14 */
        "\u90a3\u662f\u4ec0\u4e48\uff1f","\u5c38\u6f6e\u4e2d\u6251\u51fb\u800c\u6765\u7684\u53d8\u5f02\u50f5\u5c38 ","\u5feb\u9003\uff01",
        /* slot 5 -- indices 15-17 */
        "\u8840\u6218\u4f59\u751f\uff0c\u5076\u7136\u6ce8\u610f\u5230\u5730\u4e0a\u6563\u843d\u7684\u7b14\u8bb0\u672c","\u6361\u8d77\u6765\u7ec6\u7ec6\u7ffb\u770b","\u8fd9\u662f\u2026\u2026\u7814\u7a76\u65e5\u5fd7\uff1f",
        /* slot 6 -- indices 18-20 */
        "\u65e5\u8bb03\uff1a\u2026\u2026\u4eca\u5929\u5c06T\u75c5\u6bd2\u6ce8\u5c04\u5165\u9e1f\u7c7b\u4f53\u5185\u2026\u2026"," \u2026\u2026\u8bd5\u9a8c\u5927\u83b7\u6210\u529f\u2026\u2026","\u2026\u2026\u662f\u5426\u5f00\u59cb\u6700\u540e\u9636\u6bb5\u2026\u2026",
        /* slot 7 -- indices 21-23 */
        "\u65e5\u8bb05\uff1a\u2026\u2026\u8bd5\u9a8c\u6700\u540e\u9636\u6bb5\u2026\u2026"," \u2026\u2026\u679c\u7136\u6709\u6548\uff0c\u4ed6\u4eec\u91cd\u65b0\u7ad9\u8d77\u6765\u4e86\u2026\u2026","\u2026\u2026\u554a\uff01\u4ed6\u4eec\u5728\u88ad\u51fb\u6211\u4eec\uff0c\u4e3a\u4ec0\u4e48\u2026\u2026",
        /* slot 8 -- indices 24-26 */
        "\u65e5\u8bb08\uff1a\u2026\u2026T\u75c5\u6bd2\u6cc4\u9732\u2026\u2026","\u2026\u2026\u670b\u53cb\u4eec\u76f8\u7ee7\u6b7b\u53bb\u5374\u53c8\u611f\u67d3\u590d\u6d3b\uff0c\u600e\u4e48\u529e\uff1f","\u2026\u2026\u6211\u4eec\u6709\u7f6a\u2026\u2026",
        /* slot 9 -- indices 27-29 */
        "BOSS\u5982\u5f71\u968f\u5f62\uff0c\u8ffd\u51fb\u800c\u81f3","\u9762\u524d\u56f4\u5835\u800c\u6765\u7684\u5c38\u6f6e","\u6740\u5149\u4ed6\u4eec\uff01",
        /* slot 10 -- indices 30-32 */
        "\u75c5\u6bd2\u7206\u53d1\uff0c\u50f5\u5c38\u5d1b\u8d77 ","\u4eba\u7c7b\u5b58\u4ea1\u5df2\u7ecf\u5230\u4e86\u5343\u94a7\u4e00\u53d1\u4e4b\u9645","\u5feb\u51fa\u53bb\u8b66\u544a\u4ed6\u4eec\uff01",
        /* slot 11 -- indices 33-35 */
        "\u50f5\u5c38\u8d8a\u6765\u8d8a\u591a","\u6240\u6709\u51fa\u53bb\u7684\u8def\u90fd\u5df2\u88ab\u5360\u9886","\u8be5\u5f80\u54ea\u91cc\u8d70\uff1f",
        /* slot 12 -- indices 36-38 */
        "\u7814\u7a76\u6240\uff01","\u90a3\u91cc\u4e00\u5b9a\u6709\u5c0f\u9547\u7684\u5730\u56fe","\u53bb\u770b\u770b\uff01",
        /* slot 13 -- indices 39-41 */
        "\u9634\u68ee\u7684\u5927\u697c\uff0c\u6e85\u6d12\u7684\u9c9c\u8840","\u5730\u56fe\u7a76\u7adf\u4f1a\u5728\u54ea\u91cc\uff1f","\u8fd9\u91cc\u771f\u7684\u4f1a\u6709\u5417\u2026\u2026",
        /* slot 14 -- indices 42-44 */
        "\u8270\u82e6\u7684\u641c\u7d22\uff0c\u4e00\u8def\u7684\u6740\u622e","\u7ec8\u4e8e\u627e\u5230\u4e86\u5b8c\u6574\u7684\u5c0f\u9547\u5730\u56fe","\u62ac\u5934\u5374\u770b\u5230\u2026\u2026",
        /* slot 15 -- indices 45-47 */
        "\u8270\u96be\u5730\u51fb\u8d25\u654c\u4eba\uff0c\u5b50\u5f39\u5374\u5df2\u6240\u5269\u65e0\u51e0","\u51fa\u53bb\u7684\u8def\u4e0a\u904d\u5730\u50f5\u5c38","\u600e\u4e48\u529e\uff1f",
        /* slot 16 -- indices 48-50 */
        "\u67e5\u770b\u5730\u56fe","\u5148\u53bb\u8b66\u5c40\u5bfb\u627e\u6b66\u5668\u88c5\u5907","\u4e00\u8def\u5c0f\u5fc3\uff01",
        /* slot 17 -- indices 51-53 */
        "\u4e00\u8def\u6740\u8fdb\u8b66\u5c40","\u5374\u770b\u5230\u67aa\u68b0\u5e93\u5916\u6e38\u8361\u7684\u50f5\u5c38","\u6218\u6597\u5427\uff01",
        /* slot 18 -- indices 54-56 */
        "\u610f\u5916\u627e\u5230\u7684\u7535\u53f0","\u7535\u53f0\uff1a\u2026\u2026 \u2026\u2026 \u2026\u2026","\u8fd8\u662f\u6cbf\u7740\u5730\u56fe\u51fa\u53bb\u5427",
        /* slot 19 -- indices 57-59 */
        "\u535a\u58eb\uff01\uff1f","\u4e0d\uff0c\u770b\u4e0a\u53bb\u4ed6\u4e5f\u88ab\u611f\u67d3\u4e86","\u51c6\u5907\u6218\u6597\uff01",
        /* slot 20 -- indices 60-62 */
        "\u6b7b\u5bc2\u7684\u5c0f\u8def\uff0c\u8150\u81ed\u7684\u5c38\u4f53","\u5c0f\u5fc3\u7ffc\u7ffc\u5730\u7f13\u7f13\u524d\u8fdb ","\u5e0c\u671b\u5c31\u5728\u524d\u65b9\uff01",
        /* slot 21 -- indices 63-65 */
        "\u9634\u5f71\u4e2d\u4f4e\u6c89\u7684\u5636\u543c","\u7a7a\u6c14\u4e2d\u5f25\u6563\u7684\u8840\u8165\u6c14\u5473 ","\u5c0f\u5fc3\uff0c\u4ed6\u6765\u4e86\uff01",
        /* slot 22 -- indices 66-68 */
        "\u521a\u624d\u90a3\u662f\u4ec0\u4e48\uff1f","\u7a81\u7136\u51fa\u73b0\u53c8\u6d88\u5931\u7684\u795e\u79d8\u50f5\u5c38","\u79bb\u4ed6\u8fdc\u70b9",
        /* slot 23 -- indices 69-71 */
        "\u6740\u5149\u9053\u8def\u4e0a\u6700\u540e\u4e00\u6ce2\u50f5\u5c38","\u524d\u9762\u5c31\u662f\u51fa\u53e3","\u9003\u51fa\u6765\u4e86\u2026\u2026",
        /* slot 24 -- indices 72-74 */
        "\u5927\u6865\u5c45\u7136\u88ab\u70b8\u65ad\u4e86","\u6865\u4e0b\u7ffb\u817e\u7684\u6ce2\u6d9b\uff0c\u8eab\u540e\u8ffd\u51fb\u7684\u5c38\u6f6e","\u5e0c\u671b\uff1f\u7edd\u671b\uff1f",
        /* slot 25 -- indices 75-77 */
        "\u7535\u53f0\uff1a","\u2026\u2026\u7814\u7a76\u6240E\u680b\u697c\u9876\uff0c16:00\u98de\u673a\u5c06\u81f3\u2026\u2026"," \u2026\u2026\u7814\u7a76\u6240E\u680b\u697c\u9876\uff0c16:00\u98de\u673a\u5c06\u81f3\u2026\u2026",
        /* slot 26 -- indices 78-80 */
        "\u7edd\u5883\u4e2d\u7684\u552f\u4e00\u751f\u673a","\u7eb5\u4f7f\u5c38\u6f6e\u6c79\u6d8c","\u6740\u51fa\u4e00\u6761\u8840\u8def\uff01",
        /* slot 27 -- indices 81-83 */
        "\u795e\u79d8\u50f5\u5c38\u4e00\u8def\u8ffd\u51fb","\u5408\u7406\u5229\u7528\u4f60\u7684\u667a\u6167","\u6740\u6389\u4ed6",
        /* slot 28 -- indices 84-86 */
        "\u6700\u540e\u7684\u6218\u6597","\u6321\u4f4f\u50f5\u5c38","\u98de\u673a\u5c31\u8981\u6765\u4e86\uff01",
        /* slot 29 -- indices 87-89 */
        "\u98de\u673a\u5728\u7a7a\u4e2d\u76d8\u65cb","\u6293\u7d27\u65f6\u95f4\u767b\u673a","\u79bb\u5f00\u8fd9\u91cc\uff01"
    };

    // --- Gameplay tips shown during loading (one per loading screen) ---
    public String[] tips = new String[] {
        "\u60f3\u5728\u50f5\u5c38\u4e16\u754c\u5b58\u6d3b\uff0c\u9700\u8981\u5408\u7406\u7684\u4f7f\u7528\u9053\u5177\u3002",
        "\u65f6\u523b\u6ce8\u610f\u81ea\u5df1\u7684\u5f39\u5939\u91cf\uff0c\u4e0d\u8981\u5728\u50f5\u5c38\u591a\u7684\u65f6\u5019\u6362\u5f39\u3002",
        "\u624b\u96f7\u5bf9\u4e4c\u9e26\u548c\u6295\u63b7\u50f5\u5c38\u662f\u65e0\u6548\u7684\u3002",
        "\u5e78\u8fd0\u9776\u573a\u53ef\u4ee5\u83b7\u5f97\u9ec4\u91d1\u5957\u88c5\u54e6~",
        "\u9ec4\u91d1\u67aa\u68b0\u7684\u5b50\u5f39\u662f\u65e0\u9650\u7684~",
        "\u8d2d\u4e70\u6b66\u5668\u5927\u793c\u5305\u662f\u8fdc\u8fdc\u6bd4\u8d2d\u4e70\u5355\u4e2a\u67aa\u68b0\u5212\u7b97\u54df~",
        "\u8bb0\u5f97\u5e38\u6765\u5e78\u8fd0\u9776\u573a\u770b\u770b\u54e6\uff0c\u66f4\u591a\u5927\u5956\u7b49\u4f60\u6765\u62ff~",
        "\u5728\u70b8\u5f39\u9b54\u9760\u8fd1\u4f60\u4e4b\u524d\u6253\u7206\u4ed6\uff0c\u8981\u4e0d\u4ed6\u4f1a\u70b8\u4f24\u4f60\uff01",
        "\u50f5\u5c38\u8f83\u591a\u65f6\u53ef\u4ee5\u4f7f\u7528\u624b\u96f7~",
        "\u5408\u7406\u4f7f\u7528\u7a3b\u8349\u4eba\u53ef\u4ee5\u5927\u5927\u589e\u52a0\u4f60\u7684\u5b58\u6d3b\u7387\u3002",
        "\u65f6\u95f4\u51bb\u7ed3\u53ef\u4ee5\u8ba9\u4f60\u66f4\u597d\u5730\u6253\u8d25\u654c\u4eba\u3002",
        "\u519b\u706b\u5e93\u63d0\u4f9b\u5404\u79cd\u91cd\u706b\u529b\uff0c\u80fd\u4fdd\u8bc1\u4f60\u7684\u751f\u547d\u7ebf\u3002",
        "\u9002\u5f53\u5f3a\u5316\u6b66\u5668\uff0c\u53ef\u4ee5\u52a9\u60a8\u66f4\u5feb\u5730\u6740\u654c\u3002",
        "\u5f53\u60a8\u6b7b\u4ea1\u65f6\u8fd8\u53ef\u5feb\u901f\u590d\u6d3b\u54e6\uff0c\u60a8\u77e5\u9053\u5417\uff1f",
        "\u8bb0\u5f97\u8d2d\u4e70\u5b50\u5f39\u54e6~",
        "\u4e0d\u540c\u4f5c\u6218\u670d\u6709\u4e0d\u540c\u7684\u7279\u6548\u54e6~",
        "\u5408\u7406\u642d\u914d\u8fdc\u8fd1\u6b66\u5668\uff0c\u589e\u5f3a\u60a8\u7684\u6218\u6597\u529b\u3002",
        "\u82e5\u654c\u4eba\u592a\u5f3a\u5927\uff0c\u53ef\u4ee5\u8003\u8651\u66f4\u6362\u63a8\u8350\u6b66\u5668\u54e6~",
        "\u4e0d\u540c\u6b66\u5668\u6709\u4e0d\u540c\u7684\u4f5c\u6218\u6548\u679c\u54e6\uff0c\u60a8\u77e5\u9053\u5417\uff1f",
        "\u82e5\u60a8\u6709\u4efb\u4f55\u95ee\u9898\uff0c\u53ef\u4ee5\u7535\u8bdd\u53cd\u9988\uff1a010-55501234",
        "\u5c0f\u5fc3\u50f5\u5c38\u4f1a\u5411\u4f60\u6254\u98de\u5200\uff0c\u6253\u4e2d\u98de\u5200\u662f\u4e00\u4ef6\u5f88\u9177\u7684\u4e8b\u60c5\u54e6~",
        "\u7a7f\u8b66\u670d\u7684\u50f5\u5c38\u4e0d\u4f1a\u88ab\u7206\u5934\uff0c\u4e00\u5b9a\u8981\u5c0f\u5fc3\u5bf9\u4ed8\uff01",
        "\u6253\u9000BOSS\u7684\u653b\u51fb\u53ef\u4ee5\u514d\u53d7\u4f24\u5bb3\uff01"
    };

    /**
     * Context kept from the constructor; the Dialog superclass receives the same context.
     */
    Context context;

    /**
     * Stays null until onCreate looks up loading_bg, which onCreate then dereferences at once.
     */
    LinearLayout background = null;
    /**
     * Sized to 780 by 10 design pixels, the same 780 the step bar reaches when tickCount is 100
     * (100 * 7.8).
     */
    LinearLayout progressFrame;  // frame around the progress bar

    /**
     * Not set in onCreate; LoadingUpdater looks it up again on every run before changing its text.
     */
    TextView loadingLabel;   // "Loading..." animated text
    /**
     * LoadingUpdater fills this once GameRenderer.lastState passes 5, using storyLines[slotAK *
     * 3]; for example, slotAK 2 gives index 6.
     */
    TextView textLine1;      // story line 1
    /**
     * Filled after lastState passes 8, from index slotAK * 3 + 1.
     */
    TextView textLine2;      // story line 2
    /**
     * Filled after lastState passes 11, from index slotAK * 3 + 2; slotAK must stay within 0..29
     * or the index falls outside the 90-entry array.
     */
    TextView textLine3;      // story line 3

    /**
     * onCreate sets only its height; LoadingUpdater sets the width to tickCount * 7.8 without
     * scaling, so tickCount 50 gives 390.
     */
    ImageView stepBar;       // progress bar
    /**
     * Gets a new background and a fresh fade whenever lastState % 30 is 0 or 15, that is every 15
     * updates.
     */
    ImageView flashImage;    // random cover art
    /**
     * Replaced by a new 2000 ms fade from alpha 1 to 0 each time the cover changes.
     */
    AlphaAnimation flashAnimation;

    /**
     * Holds the step bar's layout params; LoadingUpdater reassigns it and changes the width on
     * each run.
     */
    ViewGroup.LayoutParams stepParams;

    /**
     * Created with the no-argument constructor, so it uses the Looper of the thread that builds
     * the dialog, and the updater's view changes run on that thread.
     */
    final Handler handler = new Handler();

    /**
     * A single instance is posted, re-posted and removed. removeCallbacks matches by reference, so
     * dismiss only cancels updates posted with this same object.
     */
    final Runnable updateTask = new LoadingUpdater(this);

    public static int sStage = 1;

    /**
     * The first LoadingUpdater run clears this flag, so each dialog instance shows exactly one
     * tip. That run advances GameState.raceTime, wraps it from 23 back to 0 to match the 23 tips,
     * and saves it under key 269.
     */
    public boolean firstTip = true;

    /**
     * Constructor.
     */
    public LoadingDialog3(Context ctx) {
        // The FullScreenDialog style is applied before any content is set.
        super(ctx, R.style.FullScreenDialog);
        this.context = ctx;
    }

    /**
     * Returns a random integer between min and max (inclusive).
     */
    public static int randomInRange(int min, int max) {
        // Creates a new Random on every call.
        Random rng = new Random();
        // The bound is max - min + 1, so min 3 and max 5 give nextInt(3), which returns 0..2, and
        // the result is 3..5. If max is less than min, the bound is zero or negative and nextInt
        // throws IllegalArgumentException.
        return rng.nextInt((max - min) + 1) + min;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, so the dialog is set up before content is attached.
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout having been set first; before that, the
        // lookups return null.
        this.setContentView(R.layout.load_loading);
        this.background = (LinearLayout) findViewById(R.id.loading_bg);

        // The cast to FrameLayout.LayoutParams requires loading_bg's parent to be a FrameLayout.
        // With scaleX 1.5, the width becomes 1280 * 1.5 = 1920.
        ViewGroup.LayoutParams bgParams = this.background.getLayoutParams();
        ((FrameLayout.LayoutParams) bgParams).width = (int) (((float) 1280) * GameState.scaleX);
        ((FrameLayout.LayoutParams) bgParams).height = (int) (((float) 720) * GameState.scaleY);
        // The params are applied again so the changed size takes effect.
        this.background.setLayoutParams(bgParams);

        // Set progress bar frame size
        this.progressFrame = (LinearLayout) findViewById(R.id.kuang);
        // These casts require the frame's parent to be a LinearLayout, or a ClassCastException is
        // thrown.
        ViewGroup.LayoutParams p = this.progressFrame.getLayoutParams();
        ((LinearLayout.LayoutParams) p).width = (int) (((float) 780) * GameState.scaleX);
        ((LinearLayout.LayoutParams) p).height = (int) (((float) 10) * GameState.scaleY);
        // The frame becomes 780 * scaleX wide and 10 * scaleY high.
        this.progressFrame.setLayoutParams(p);

        // Set progress bar height
        this.stepBar = (ImageView) findViewById(R.id.step);
        // The width is left to LoadingUpdater, which recomputes it on every tick.
        ViewGroup.LayoutParams p2 = this.stepBar.getLayoutParams();
        ((LinearLayout.LayoutParams) p2).height = (int) (((float) 10) * GameState.scaleY);
        // Only the height is scaled here, matching the frame's 10 design pixels.
        this.stepBar.setLayoutParams(p2);

        // Story text lines
        this.textLine1 = (TextView) findViewById(R.id.text1);
        // All three lines start empty in code; text arrives later from LoadingUpdater.
        this.textLine2 = (TextView) findViewById(R.id.text2);
        // The lookups happen before the margin changes below, which dereference these fields.
        this.textLine3 = (TextView) findViewById(R.id.text3);

        // Story line margins
        ViewGroup.LayoutParams line1Params = this.textLine1.getLayoutParams();
        ((LinearLayout.LayoutParams) line1Params).topMargin = (int) (((float) 100) * GameState.scaleY);
        ((LinearLayout.LayoutParams) line1Params).leftMargin = (int) (((float) 160) * GameState.scaleX);
        this.textLine1.setLayoutParams(line1Params);

        // Only the first line gets the 100-pixel top margin; lines two and three share its
        // 160-pixel left margin.
        ViewGroup.LayoutParams line2Params = this.textLine2.getLayoutParams();
        ((LinearLayout.LayoutParams) line2Params).leftMargin = (int) (((float) 160) * GameState.scaleX);
        // The second line's left margin matches the first, so the lines align.
        this.textLine2.setLayoutParams(line2Params);

        // The third line gets the same left margin.
        ViewGroup.LayoutParams line3Params = this.textLine3.getLayoutParams();
        ((LinearLayout.LayoutParams) line3Params).leftMargin = (int) (((float) 160) * GameState.scaleX);
        // The third line's params are applied last, after which the flash image is sized.
        this.textLine3.setLayoutParams(line3Params);

        // Flash image
        this.flashImage = (ImageView) findViewById(R.id.newload);
        // The cover art is sized to 470 by 300 design pixels.
        ViewGroup.LayoutParams flashParams = this.flashImage.getLayoutParams();
        ((LinearLayout.LayoutParams) flashParams).width = (int) (((float) 470) * GameState.scaleX);
        ((LinearLayout.LayoutParams) flashParams).height = (int) (((float) 300) * GameState.scaleY);
        // post only queues the updater, so its first run comes after onCreate returns and all the
        // fields above have been assigned.
        this.flashImage.setLayoutParams(flashParams);

        // Start update cycle
        this.handler.post(this.updateTask);
    }

    /**
     * Overrides dismiss so the update loop stops along with the dialog.
     */
    @Override
    public final void dismiss()
    {
        // The superclass dismiss comes first; LoadingUpdater also calls this method itself when
        // tickCount reaches 100.
        super.dismiss();
        // This removes a queued update, so an early dismiss stops the 100 ms loop. LoadingUpdater
        // does not re-post on the run that dismisses.
        this.handler.removeCallbacks(this.updateTask);
    }
}
