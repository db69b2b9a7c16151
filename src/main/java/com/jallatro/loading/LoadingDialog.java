/*
 * Shows a full-screen loading dialog, sizes its views from a 1280 by 720 design scaled by
 * GameState.scaleX and scaleY, and then runs itself through a LoadingTicker posted on its own
 * Handler. The ticker reads and writes this dialog's package-visible fields on every step: the
 * text views, the progress params, the fade animation and pendingHint. It also reads and writes
 * the shared GameState and GameRenderer counters. The views must be looked up in onCreate before
 * the first post, because the ticker uses them directly. The loop ends when the ticker calls
 * dismiss, which also removes any queued step from the handler. Each dialog shows three memo lines
 * chosen by GameState.slotAK and one tip chosen by GameState.raceTime.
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
 * The handler and ticker are created once per instance and never swapped, so posting and removal
 * always refer to the same Runnable.
 */
public final class LoadingDialog
    extends Dialog
{

    /**
     * Only builds the text tables and the handler and ticker pair; no view exists yet, so all
     * layout work waits for onCreate.
     */
    public LoadingDialog(Context context1)
    {
        super(context1, R.style.FullScreenDialog);
        // Starts true so the first ticker run shows one tip and clears the flag; later runs leave
        // the hint text alone unless something sets the flag again.
        pendingHint = true;
        // Memo lines, three per memo, picked by GameState.slotAK
        storyLines = (new String[] {
            "\u5907\u5fd8\u5f551\uff1a\u6211\u53eb\u8d1d\u5c14\u7eb3",
            "\u96b6\u5c5e\u4e8e\u51ef\u901a\u96c6\u56e2\u751f\u5316\u7814\u7a76\u6240",
            "\u6211\u7231\u6211\u7684\u5bb6\u4eba",
            "\u5907\u5fd8\u5f552: 5\u53f7\u5b9e\u9a8c\u5ba4\uff1fS\u8ba1\u5212\uff1f",
            "\u4ed6\u4eec\u5728\u8ba8\u8bba\u4ec0\u4e48\uff1f", "\u6211\u5f97\u53bb\u95ee\u95ee\u4ed6\u4eec",
            "\u5907\u5fd8\u5f553\uff1a\u795e\u79d8\u7684S\u8ba1\u5212",
            "\u771f\u5e0c\u671b\u6211\u4e5f\u80fd\u53c2\u4e0e\u5176\u4e2d",
            "\u516c\u53f8\u6700\u68d2\u7684\u5de5\u4f5c\uff01",
            "\u5907\u5fd8\u5f554\uff1a\u6211\u8981\u52a0\u5165S\u8ba1\u5212",
            "\u65af\u79d1\u7279\u5c45\u7136\u6562\u5632\u7b11\u6211", "\u8d70\u7740\u77a7\u5427\uff01",
            "\u5907\u5fd8\u5f555\uff1a\u542c\u8bf4\u6211\u53ef\u4ee5\u53bb5\u53f7\u5b9e\u9a8c\u5ba4\u4e86",
            "\u8fd9\u662f\u771f\u7684\u5417\uff1f ",
            "\u611f\u8c22\u4e0a\u5e1d\uff0c\u771f\u662f\u592a\u5e78\u8fd0\u4e86",
            "\u5907\u5fd8\u5f556\uff1a\u4eca\u5929\u7ec8\u4e8e\u6765\u5230\u4e865\u53f7\u5b9e\u9a8c\u5ba4",
            "\u53ef\u662f\u65af\u79d1\u7279\u5c45\u7136\u4e5f\u6765\u4e86",
            "\u54fc\uff0c\u90a3\u4e2a\u9a6c\u5c41\u7cbe\u2026\u2026",
            "\u5907\u5fd8\u5f557\uff1a\u5b9e\u9a8c\u533a\u597d\u591a\u519b\u4eba",
            "\u5b9e\u9a8c\u533a\u5168\u533a\u6212\u4e25", "\u597d\u4e25\u683c\u554a",
            "\u5907\u5fd8\u5f558\uff1a\u53ef\u6076\uff0c\u6211\u5c45\u7136\u88ab\u6d3e\u53bb\u8d44\u6599\u5ba4",
            "\u65af\u79d1\u7279\u5374\u80fd\u53c2\u4e0e\u7814\u7a76", "\u4e0d\u516c\u5e73\uff01",
            "\u5907\u5fd8\u5f559\uff1a\u5947\u602a\uff0c\u65af\u79d1\u7279\u4e0d\u89c1\u4e86",
            "\u4ece\u65e9\u4e0a\u5f00\u59cb\u5c31\u627e\u4e0d\u5230\u4ed6",
            "\u8fd9\u4e2a\u5077\u61d2\u7684\u6df7\u86cb",
            "\u5907\u5fd8\u5f5510\uff1a\u4ed6\u4eec\u8bf4\u65af\u79d1\u7279\u53c2\u4e0e\u79d8\u5bc6\u7814\u7a76\u4e86\uff1f",
            "\u597d\u7fa1\u6155", "\u4e3a\u4f55\u4e0d\u662f\u6211\u2026\u2026",
            "\u5907\u5fd8\u5f5511\uff1a\u6bcf\u5929\u90fd\u6709\u4eba\u6d88\u5931\u4e0d\u89c1",
            "\u53d1\u751f\u4ec0\u4e48\u4e8b\u4e86\uff1f",
            "\u4ed6\u4eec\u90fd\u53bb\u53c2\u4e0e\u7814\u7a76\u4e86\u5417\uff1f",
            "\u5907\u5fd8\u5f5512\uff1a\u8def\u6613\u65af\u8bf4\u665a\u4e0a\u8981\u6765\u627e\u6211",
            "\u4f1a\u662f\u4ec0\u4e48\u4e8b\u60c5\u5462\uff1f",
            "\u8fd8\u6709\uff0c\u4ed6\u4e3a\u4f55\u5077\u5077\u6478\u6478\u7684\uff1f",
            "\u5907\u5fd8\u5f5513\uff1a\u6628\u665a\u7b49\u4e86\u597d\u4e45\u4ed6\u90fd\u4e0d\u6765",
            "\u65e9\u4e0a\u5374\u542c\u8bf4\u4ed6\u5df2\u7ecf\u56de\u53bb\u4e86",
            "\u53d1\u751f\u4e86\u4ec0\u4e48\uff1f",
            "\u5907\u5fd8\u5f5514\uff1a\u4ed6\u4eec\u8bf4\u5730\u4e0b\u5ba4\u53d1\u751f\u4e86\u610f\u5916\u4e8b\u6545",
            "\u4e3a\u4f55\u8ba9\u6211\u4eec\u53bb\u5904\u7406", "\u8fd9\u4e9b\u5b98\u50da\u2026\u2026",
            "\u5907\u5fd8\u5f5515\uff1a\u65af\u79d1\u7279\u5728\u5730\u4e0b\u5ba4\u5e72\u4ec0\u4e48\uff1f",
            "\u4ed6\u75af\u4e86\u5417\uff0c\u5c45\u7136\u54ac\u6211\uff01",
            "\u597d\u75db\uff0c\u660e\u5929\u6211\u4e00\u5b9a\u8981\u72e0\u72e0\u63cd\u4ed6",
            "\u5907\u5fd8\u5f5516\uff1a\u75d2\uff01\u597d\u75d2\uff01",
            "\u88ab\u54ac\u7684\u5730\u65b9\u8d8a\u6765\u8d8a\u75d2",
            "\u90a3\u4e2a\u6df7\u86cb\uff0c\u522b\u8ba9\u6211\u6293\u4f4f\u4ed6",
            "\u5907\u5fd8\u5f5517\uff1a\u88ab\u54ac\u7684\u5730\u65b9\u80bf\u4e86\u8d77\u6765\uff0c\u8fd8\u53d1\u51fa\u9709\u81ed\u5473",
            "\u662f\u611f\u67d3\u4e86\u5417\uff1f", "\u665a\u4e0a\u53bb\u533b\u52a1\u5ba4\u770b\u770b\u5427",
            "\u5907\u5fd8\u5f5518\uff1a\u8eab\u4f53\u8d8a\u6765\u8d8a\u75d2\uff0c\u5e76\u4f34\u968f\u8f7b\u5fae\u7684\u53d1\u70ed",
            "\u533b\u751f\u7ed9\u7684\u836f\u4e0d\u884c\u554a",
            "\u771f\u662f\u7684\uff0c\u6211\u8981\u6295\u8bc9\u4ed6\u4eec",
            "\u5907\u5fd8\u5f5519\uff1a\u4ed6\u4eec\u5c45\u7136\u8ba9\u6211\u4f4f\u5230\u5730\u4e0b\u5ba4\uff0c\u6211\u53ef\u662f\u75c5\u4eba\uff01",
            "\u4e0d\u8fc7\u8fd9\u91cc\u597d\u591a\u4eba\u554a", "\u8fd9\u4e48\u591a\u4eba\u751f\u75c5\u5417\uff1f",
            "\u5907\u5fd8\u5f5520\uff1a\u6bcf\u5929\u90fd\u6709\u4eba\u6765\u68c0\u67e5\u6211\u7684\u8eab\u4f53",
            "\u4ed6\u4eec\u4e3a\u4f55\u7a7f\u7740\u201c\u592a\u7a7a\u670d\u201d\uff1f",
            "\u6211\u5230\u5e95\u600e\u4e48\u4e86\uff1f",
            "\u5907\u5fd8\u5f5521\uff1a\u597d\u70ed\uff0c\u4f53\u5185\u611f\u89c9\u6709\u706b\u5728\u70e7",
            "\u80bf\u5757\u8513\u5ef6\u5230\u4e86\u80cc\u4e0a\u3001\u817f\u3001\u80f8\u53e3\u2026\u2026 ",
            "\u597d\u5bb3\u6015\uff0c\u6211\u8981\u56de\u5bb6\uff01",
            "\u5907\u5fd8\u5f5522\uff1a\u6211\u60f3\u5ff5\u5357\u5e0c\u4e86\uff0c\u6211\u8981\u56de\u5bb6\uff01",
            "\u6211\u8981\u79bb\u5f00\u8fd9\u91cc ", "\u660e\u5929\u5c31\u8d70\uff01\u4e00\u5b9a\uff01",
            "\u5907\u5fd8\u5f5523\uff1a\u6628\u5929\u542c\u8bf4\u6709\u4e2a\u540c\u4e8b\u4f01\u56fe\u9003\u79bb\u5730\u4e0b\u5ba4",
            "\u5374\u88ab\u4fdd\u5b89\u67aa\u6740\u4e86",
            "\u597d\u9669\uff0c\u6211\u8fd8\u662f\u6253\u6d88\u8fd9\u4e2a\u5ff5\u5934\u5427",
            "\u5907\u5fd8\u5f5524\uff1a\u8eab\u4f53\u75d2\u7684\u53d7\u4e0d\u4e86",
            "\u6293\u6320\u80bf\u5757\u65f6\u70c2\u8089\u5c45\u7136\u5f80\u4e0b\u6389",
            "\u5feb\u4e9b\u7ed3\u675f\u5427",
            "\u5907\u5fd8\u5f5525\uff1a\u4eca\u5929\u53c8\u6709\u51e0\u4e2a\u4eba\u6765\u770b\u6211",
            "\u4ed6\u4eec\u5bf9\u7740\u6211\u6307\u6307\u70b9\u70b9",
            "\u597d\u8ba8\u538c\uff0c\u597d\u60f3\u5403\u4e86\u4ed6\u4eec\u2026\u2026",
            "\u5907\u5fd8\u5f5526\uff1a\u597d\u53ef\u6015\uff0c\u6211\u5c45\u7136\u60f3\u5403\u201c\u4eba\u201d",
            "\u5514\uff0c\u201c\u4eba\u201d\u662f\u4ec0\u4e48\uff1f", "\u997f\uff0c\u597d\u997f\u2026\u2026",
            "\u5907\u5fd8\u5f5527\uff1a\u8eab\u4f53\u6e10\u6e10\u4e0d\u70ed\u4e5f\u4e0d\u75d2\u4e86",
            "\u53ef\u662f\u597d\u997f\u2026\u2026",
            "\u5403\uff01\u54ac\u4ed6\u4eec\uff01\u5403\u2026\u2026\u5403\u2026\u2026\u5403\u2026\u2026",
            "\u5907\u5fd8\u5f5528\uff1a\u2026\u2026\u4ed6\u4eec\u53c8\u6765\u4e86\u2026\u2026",
            "\u2026\u2026\u597d\u5435\uff0c\u4ed6\u4eec\u5728\u53eb\u4ec0\u4e48\u2026\u2026",
            "\u2026\u2026\u4e11\u6076\u7684\u8138\u2026\u2026",
            "\u5907\u5fd8\u5f5529\uff1a\u2026\u2026\u6211\u54ac\u4e86\u4ed6\u2026\u2026",
            "\u2026\u2026\u771f\u7f8e\u5473\uff01\u2026\u2026", "\u2026\u2026\u5403\u2026\u2026",
            "\u5907\u5fd8\u5f5530\uff1a\u2026\u2026", "\u2026\u2026", "\u2026\u2026"
        });
        // Twenty-three tips indexed by GameState.raceTime; the ticker wraps raceTime to 0 once it
        // passes 22, so the index stays in 0 to 22 only while this array keeps 23 entries and the
        // stored raceTime starts in that range.
        tips = (new String[] {
            "\u60F3\u5728\u50F5\u5C38\u4E16\u754C\u5B58\u6D3B\uFF0C\u9700\u8981\u5408\u7406\u7684\u4F7F\u7528\u9053\u5177\u3002", "\u65F6\u523B\u6CE8\u610F\u81EA\u5DF1\u7684\u5F39\u5939\u91CF\uFF0C\u4E0D\u8981\u5728\u50F5\u5C38\u591A\u7684\u65F6\u5019\u6362\u5F39\u3002", "\u624B\u96F7\u5BF9\u4E4C\u9E26\u548C\u6295\u63B7\u50F5\u5C38\u662F\u65E0\u6548\u7684\u3002", "\u5E78\u8FD0\u9776\u573A\u53EF\u4EE5\u83B7\u5F97\u9EC4\u91D1\u5957\u88C5\u54E6~", "\u9EC4\u91D1\u67AA\u68B0\u7684\u5B50\u5F39\u662F\u65E0\u9650\u7684~", "\u8D2D\u4E70\u6B66\u5668\u5927\u793C\u5305\u662F\u8FDC\u8FDC\u6BD4\u8D2D\u4E70\u5355\u4E2A\u67AA\u68B0\u5212\u7B97\u54DF~", "\u8BB0\u5F97\u5E38\u6765\u5E78\u8FD0\u9776\u573A\u770B\u770B\u54E6\uFF0C\u66F4\u591A\u5927\u5956\u7B49\u4F60\u6765\u62FF~", "\u5728\u70B8\u5F39\u9B54\u9760\u8FD1\u4F60\u4E4B\u524D\u6253\u7206\u4ED6\uFF0C\u8981\u4E0D\u4ED6\u4F1A\u70B8\u4F24\u4F60\uFF01", "\u50F5\u5C38\u8F83\u591A\u65F6\u53EF\u4EE5\u4F7F\u7528\u624B\u96F7~", "\u5408\u7406\u4F7F\u7528\u7A3B\u8349\u4EBA\u53EF\u4EE5\u5927\u5927\u589E\u52A0\u4F60\u7684\u5B58\u6D3B\u7387\u3002", "\u65F6\u95F4\u51BB\u7ED3\u53EF\u4EE5\u8BA9\u4F60\u66F4\u597D\u5730\u6253\u8D25\u654C\u4EBA\u3002", "\u519B\u706B\u5E93\u63D0\u4F9B\u5404\u79CD\u91CD\u706B\u529B\uFF0C\u80FD\u4FDD\u8BC1\u4F60\u7684\u751F\u547D\u7EBF\u3002", "\u9002\u5F53\u5F3A\u5316\u6B66\u5668\uFF0C\u53EF\u4EE5\u52A9\u60A8\u66F4\u5FEB\u5730\u6740\u654C\u3002", "\u5F53\u60A8\u6B7B\u4EA1\u65F6\u8FD8\u53EF\u5FEB\u901F\u590D\u6D3B\u54E6\uFF0C\u60A8\u77E5\u9053\u5417\uFF1F", "\u8BB0\u5F97\u8D2D\u4E70\u5B50\u5F39\u54E6~", "\u4E0D\u540C\u4F5C\u6218\u670D\u6709\u4E0D\u540C\u7684\u7279\u6548\u54E6~", "\u5408\u7406\u642D\u914D\u8FDC\u8FD1\u6B66\u5668\uFF0C\u589E\u5F3A\u60A8\u7684\u6218\u6597\u529B\u3002", "\u82E5\u654C\u4EBA\u592A\u5F3A\u5927\uFF0C\u53EF\u4EE5\u8003\u8651\u66F4\u6362\u63A8\u8350\u6B66\u5668\u54E6~", "\u4E0D\u540C\u6B66\u5668\u6709\u4E0D\u540C\u7684\u4F5C\u6218\u6548\u679C\u54E6\uFF0C\u60A8\u77E5\u9053\u5417\uFF1F", "\u82E5\u60A8\u6709\u4EFB\u4F55\u95EE\u9898\uFF0C\u53EF\u4EE5\u7535\u8BDD\u53CD\u9988\uFF1A010-00000000", "\u5C0F\u5FC3\u50F5\u5C38\u4F1A\u5411\u4F60\u6254\u98DE\u5200\uFF0C\u6253\u4E2D\u98DE\u5200\u662F\u4E00\u4EF6\u5F88\u9177\u7684\u4E8B\u60C5\u54E6~", "\u7A7F\u8B66\u670D\u7684\u50F5\u5C38\u4E0D\u4F1A\u88AB\u7206\u5934\uFF0C\u4E00\u5B9A\u8981\u5C0F\u5FC3\u5BF9\u4ED8\uFF01", "\u6253\u9000BOSS\u7684\u653B\u51FB\u53EF\u4EE5\u514D\u53D7\u4F24\u5BB3\uFF01"
        });
        // Bound to the looper of the thread that constructs the dialog, so that thread needs a
        // Looper; the ticker updates views from the messages posted here.
        handler = new Handler();
        // Receives this dialog so the ticker can reach the views, the handler and both tables
        // through package-visible fields.
        ticker = new LoadingTicker(this);
        context = context1;
    }

    /**
     * Returns an integer from i to j inclusive, using a new Random on each call; for example,
     * randomInt(3, 5) calls nextInt(3), which yields 0 to 2, and then adds 3. If j is below i, the
     * bound is not positive and nextInt throws IllegalArgumentException; a span of
     * Integer.MAX_VALUE overflows to a negative bound with the same result.
     */
    public static int randomInt(int i, int j)
    {
        return (new Random()).nextInt((j - i) + 1) + i;
    }

    /**
     * Closes the window first and then removes any queued ticker run, so no later step touches the
     * views or the GameState counters. When the ticker itself dismisses at 100 it skips the
     * repost, so the removal matters when other code closes the dialog early.
     */
    @Override
    public final void dismiss()
    {
        super.dismiss();
        handler.removeCallbacks(ticker);
    }

    /**
     * Inflates load_loading and rescales each view from design units. It posts the first tick only
     * at the end, because the ticker reads the text and image fields assigned here.
     */
    @Override
    protected final void onCreate(Bundle bundle)
    {
        FrameLayout.LayoutParams layoutparams;
        LinearLayout.LayoutParams obj;
        LinearLayout.LayoutParams layoutparams1;
        LinearLayout.LayoutParams linearlayout;
        super.onCreate(bundle);
        setContentView(R.layout.load_loading);
        loadingBg = (LinearLayout)findViewById(R.id.loading_bg);
        layoutparams = (FrameLayout.LayoutParams)loadingBg.getLayoutParams();
        // The int cast truncates, so with scaleX and scaleY both 1.5 the background becomes 1920
        // by 1080 pixels, and 1.33 gives 1702 rather than 1702.4.
        layoutparams.width = (int)(1280F * GameState.scaleX);
        layoutparams.height = (int)(720F * GameState.scaleY);
        loadingBg.setLayoutParams(layoutparams);
        // This is the frame around the progress bar: 780 by 10 design units. The ticker's bar
        // width of tickCount times 7.8 reaches that same 780 at tickCount 100.
        frameLayout = (LinearLayout)findViewById(R.id.kuang);
        obj = (LinearLayout.LayoutParams)frameLayout.getLayoutParams();
        obj.width = (int)(780F * GameState.scaleX);
        obj.height = (int)(10F * GameState.scaleY);
        frameLayout.setLayoutParams(obj);
        progressBar = (ImageView)findViewById(R.id.step);
        layoutparams1 = (LinearLayout.LayoutParams)progressBar.getLayoutParams();
        // Only the bar's height is fixed here, because the ticker rewrites its width on every
        // step.
        layoutparams1.height = (int)(10F * GameState.scaleY);
        progressBar.setLayoutParams(layoutparams1);
        // These three lines start empty in code and are filled by the ticker one at a time as
        // GameRenderer.lastState passes 5, 8 and 11.
        line1Text = (TextView)findViewById(R.id.text1);
        line2Text = (TextView)findViewById(R.id.text2);
        line3Text = (TextView)findViewById(R.id.text3);
        linearlayout = (LinearLayout.LayoutParams)line1Text.getLayoutParams();
        // Only the first memo line gets a top margin; all three share the 160-unit left indent.
        linearlayout.topMargin = (int)(100F * GameState.scaleY);
        linearlayout.leftMargin = (int)(160F * GameState.scaleX);
        line1Text.setLayoutParams(linearlayout);
        linearlayout = (LinearLayout.LayoutParams)line2Text.getLayoutParams();
        linearlayout.leftMargin = (int)(160F * GameState.scaleX);
        line2Text.setLayoutParams(linearlayout);
        linearlayout = (LinearLayout.LayoutParams)line3Text.getLayoutParams();
        linearlayout.leftMargin = (int)(160F * GameState.scaleX);
        line3Text.setLayoutParams(linearlayout);
        // The ticker replaces this image's background drawable every 15 steps and fades it out.
        backgroundImage = (ImageView)findViewById(R.id.newload);
        linearlayout = (LinearLayout.LayoutParams)backgroundImage.getLayoutParams();
        linearlayout.width = (int)(470F * GameState.scaleX);
        linearlayout.height = (int)(300F * GameState.scaleY);
        backgroundImage.setLayoutParams(linearlayout);
        // Queues the first tick; each later tick is queued by the ticker itself 100 ms after the
        // previous one.
        handler.post(ticker);
    }

    /**
     * Public and rechecked on every step, so setting it true again makes the next tick show the
     * following tip.
     */
    public boolean pendingHint;
    /**
     * Assigned by the ticker on each run rather than in onCreate, so it is null until the first
     * tick has run.
     */
    TextView statusText;
    /**
     * Groups of three for 30 memos (90 entries). The ticker reads index slotAK * 3 + 0..2, so
     * GameState.slotAK must stay within 0 to 29.
     */
    public String storyLines[];
    public String tips[];
    TextView line1Text;
    TextView line2Text;
    TextView line3Text;
    ImageView progressBar;
    /**
     * Scratch slot; the ticker stores the bar's layout params here on each step before changing
     * their width.
     */
    ViewGroup.LayoutParams progressParams;
    LinearLayout frameLayout;
    LinearLayout loadingBg;
    ImageView backgroundImage;
    /**
     * Replaced with a new two-second fade-out each time the ticker swaps the background drawable.
     */
    AlphaAnimation fadeAnimation;
    final Handler handler;
    /**
     * dismiss passes this same instance to removeCallbacks that the ticker passes to postDelayed,
     * which is what lets the removal match the queued run.
     */
    final Runnable ticker;
    public static int version = 1;
    Context context;

}
