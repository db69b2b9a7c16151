/*
 * Holds one eagerly created instance and offers a static call that passes its three strings
 * unchanged, in order, to a static method of MainJava.
 */
package com.jallatro.touch;

import com.brivira.jarsdk.MainJava;
import com.jallatro.zombieKiller3D.qq.MainActivity;

public final class SdkBridge
{
    private static SdkBridge instance = new SdkBridge();

    private SdkBridge() {
    }

    public static SdkBridge getInstance()
    {
        return instance;
    }

    public static void forwardToSdk(String orderId, String productCode, String argument)
    {
        // MainActivity.paymentManager is dereferenced here, so it must be set before this method
        // is called.
        MainJava mainJava = MainActivity.paymentManager.mainJava;
        MainJava.StaticBaiDu(orderId, productCode, argument);
    }
}
