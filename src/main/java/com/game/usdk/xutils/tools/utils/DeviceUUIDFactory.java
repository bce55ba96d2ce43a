/*
 * Lazily made singleton that returns a random UUID stored under key_device_uuid in the
 * db_usdk_game preferences. When the stored value is empty, it creates a new UUID and saves it
 * first.
 */
package com.game.usdk.xutils.tools.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

/** Made on first use and kept, so it stays the same across runs. */
public class DeviceUUIDFactory {
    private static DeviceUUIDFactory instance;
    private final Context context;

    private DeviceUUIDFactory(Context context) {
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // held by the static instance.
        this.context = context.getApplicationContext();
    }

    public static DeviceUUIDFactory getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceUUIDFactory(context);
        }
        return instance;
    }

    public String getDeviceUUID() {
        String uuid = DBUtil.getString(context, "db_usdk_game", "key_device_uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            DBUtil.setString(context, "db_usdk_game", "key_device_uuid", uuid);
        }
        return uuid;
    }
}
