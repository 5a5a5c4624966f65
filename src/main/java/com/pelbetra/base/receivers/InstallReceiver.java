/*
 * Lets a single declared install broadcast receiver feed two referrer receivers: every received
 * intent is handed on unchanged, in list order, to each receiver in RECEIVERS, and the instances
 * in that list are shared by every broadcast.
 */
package com.pelbetra.base.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.adjust.sdk.AdjustReferrerReceiver;
import com.appsflyer.SingleInstallBroadcastReceiver;

import java.util.Arrays;
import java.util.List;

public class InstallReceiver extends BroadcastReceiver {

    private static final List<BroadcastReceiver> RECEIVERS = Arrays.asList(
            new SingleInstallBroadcastReceiver(),
            new AdjustReferrerReceiver());

    @Override
    public void onReceive(Context context, Intent intent) {
        for (BroadcastReceiver referrerReceiver : RECEIVERS) {
            referrerReceiver.onReceive(context, intent);
        }
    }
}
