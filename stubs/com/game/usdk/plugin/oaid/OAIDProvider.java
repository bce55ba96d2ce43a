package com.game.usdk.plugin.oaid;

import android.content.Context;

import java.util.UUID;

/** Stand-in for the device's OAID provider: this device's id, made once a process. */
public class OAIDProvider {
    public static final String OAID = UUID.randomUUID().toString();

    public String getOAID(Context context) {
        return OAID;
    }
}
