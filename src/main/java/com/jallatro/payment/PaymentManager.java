/*
 * Starts purchases through the payment SDK and, once a product is bought, grants its reward by
 * changing shared game state and saving each changed value under a fixed save slot. pay marks the
 * game paused and this manager as paying, then gives the SDK the order with a rising sequence
 * number and a PurchaseCallback that carries the product id and the extra parameter. applyPurchase
 * matches the id against the known product ids. enterGame saves weapon attachment slots, starts
 * the background music, maps a progress value to a tier and opens the shop dialog.
 */
package com.jallatro.payment;

import android.content.Context;

import com.game.falling.WeaponData;
import com.brivira.jarsdk.MainJava;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.loading.DialogManager;
import com.jallatro.touch.GameView;
import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.MainActivity;

public final class PaymentManager
{
	boolean paying = false;

    int orderSeq;
    
    public MainJava mainJava;
    public static RedeemCodeManager redeemCodeManager = null;
    Context context = null;
    public static DialogManager sdkHandler = null;
    
    public PaymentManager(Context context) 
    {
    	this.context = context;
    	mainJava = new MainJava(this.context);
        redeemCodeManager = new RedeemCodeManager(this.context);        
    }

    /**
     * 付款处理
     * @param paymentId
     * @param paymentAmount
     * @param param
     */
	public final void pay(String paymentId, int paymentAmount, int param)
	{
		GameState.gamePaused = true;
        paying = true;

        // orderSeq starts at 0 and is post-incremented, so the first order gets 0 and each later
        // call gets the next number.
        mainJava.payment.pay(orderSeq++, paymentAmount, paymentId, "" , new PurchaseCallback(this,paymentId,param));
	}    

    /**
     * 支付完成
     * @param paymentId
     */
	public static void applyPurchase(String paymentId)
	{		
	    // Ids are compared in order and the first match wins; an id that matches no product
	    // changes nothing, and a null id throws here.
	    if (paymentId.equals(GameState.rmbProduct01)) 
	    {
	        GameState.lastScoreJ += 2000;
	        GameState.saveData.saveInt(48, GameState.lastScoreJ);
	    } 
	    else if (paymentId.equals(GameState.rmbProduct02)) 
	    {
	        GameState.lastScoreJ += 4000;
	        GameState.saveData.saveInt(48, GameState.lastScoreJ);
	    } 
	    else if (paymentId.equals(GameState.rmbProduct04)) 
	    {
	        GameState.selectedMode += 24;
	        GameState.saveData.saveInt(252, GameState.selectedMode);
	    } 
	    else if (paymentId.equals(GameState.rmbProduct10)) 
	    {
	        GameState.lifeA = 0;
	        //三个冒险模式关卡都+10
	        GameState.rankB += 10;
	        GameState.saveData.saveInt(125, GameState.rankB);

	        GameView.stage += 10;
	        GameState.saveData.saveInt(130, GameView.stage);

	        GameState.rankC += 10;
	        GameState.saveData.saveInt(126, GameState.rankC);

	        //第3个免费模式+8
	        GameState.selectedMode += 8;
	        GameState.saveData.saveInt(252, GameState.selectedMode);
	    } 
	    else if (paymentId.equals(GameState.rmbProduct20)) 
	    {
	        GameState.lifeC = 0;
	        //12个武器的bug解锁
	        for (int i = 1; i < 12; i++)
	        {
	            // i runs from 1 to 11 and skips 4 and 11, so nine unlock flags are set; each is
	            // saved at slot i + 49, which gives slots 50 to 59 without 53.
	            if (i != 4 && i != 11) 
	            {
	                GameState.defaultUnlocks[i] = true;
	                GameState.saveData.saveBoolean(i + 49, GameState.defaultUnlocks[i]);
	            }
	        }
	        //购买大礼包标记位
	        GameView.giftPurchased = true;
	        GameState.saveData.saveBoolean(268, GameView.giftPurchased);
	    } 
	    else if (paymentId.equals(GameState.rmbProduct15)) 
	    {
	        GameState.lastScoreJ += 21000;
	        GameState.saveData.saveInt(48, GameState.lastScoreJ);
	    } 
	    else if (paymentId.equals(GameState.rmbProductGold4)) 
	    {
	        GameState.lastScoreJ += 2000;
	        GameState.saveData.saveInt(48, GameState.lastScoreJ);
	    }
	}
	
    public static void enterGame()
    {
        // Row i's column 0 goes to slot i and its column 1 to slot i + 12, so the 12 rows fill
        // save slots 0 to 23.
        for (int i = 0; i < 12; i++) 
        {
            GameState.saveData.saveInt(i, WeaponData.attachmentSlots[i][0]);
            GameState.saveData.saveInt(i + 12, WeaponData.attachmentSlots[i][1]);
        }
        MusicPlayer.playMusic("beijing.ogg");
        //每5个为一档
        if ((GameState.slotAK + 1) >= 0 && (GameState.slotAK + 1) <= 4) 
        {
            // slotAK + 1 is grouped in fives: 0–4 gives tier 0, 5–9 gives tier 1, and so on up to
            // 25–29 for tier 5. For example, slotAK 12 gives 13, which is tier 2; any value
            // outside 0–29 leaves slotAJ unchanged.
            GameState.slotAJ = 0;
        } 
        else if ((GameState.slotAK + 1) >= 5 && (GameState.slotAK + 1) <= 9) 
        {
            GameState.slotAJ = 1;
        } 
        else if ((GameState.slotAK + 1) >= 10 && (GameState.slotAK + 1) <= 14) 
        {
            GameState.slotAJ = 2;
        } 
        else if ((GameState.slotAK + 1) >= 15 && (GameState.slotAK + 1) <= 19) 
        {
            GameState.slotAJ = 3;
        } 
        else if ((GameState.slotAK + 1) >= 20 && (GameState.slotAK + 1) <= 24) 
        {
            GameState.slotAJ = 4;
        } 
        else if ((GameState.slotAK + 1) >= 25 && (GameState.slotAK + 1) <= 29) 
        {
            GameState.slotAJ = 5;
        }
        MainActivity.glView.showShopDialog();
    }
        
    public final boolean isPaying() 
    {
        return paying;
    }
}
