/*
 * Lazily made singleton that reads the OAID through an optional provider class. On each
 * getDeviceIds call, the provider is loaded anew and called by reflection. The answer reaches the
 * updater synchronously, on the calling thread, before getDeviceIds returns.
 */
package com.games37.gamessdk.modules.third;

import android.content.Context;
import android.text.TextUtils;

import com.game.usdk.xutils.SDKTools;

/** Asks the device's OAID provider: the class PROVIDER_CLASS, with a method String getOAID(Context). */
public class OAIDManager {
    public static final String PROVIDER_CLASS = "com.game.usdk.plugin.oaid.OAIDProvider";
    private static OAIDManager instance;
    private final Context context;

    private OAIDManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static OAIDManager getInstance(Context context) {
        if (instance == null) {
            instance = new OAIDManager(context);
        }
        return instance;
    }

    public void getDeviceIds(AppIdsUpdater updater) {
        Object oaid = SDKTools.invoke(SDKTools.newInstance(PROVIDER_CLASS), "getOAID", Context.class, context);
        // A missing provider, a failed call, a null result or empty text all end in onError; any
        // other value is passed on as its toString().
        if (oaid == null || TextUtils.isEmpty(oaid.toString())) {
            updater.onError("no OAID from the device");
        } else {
            updater.onReturnOAID(oaid.toString());
        }
    }

    public interface AppIdsUpdater {
        void onReturnOAID(String oaid);

        void onError(String error);
    }
}
