package com.game.usdk.channel;

import android.content.Context;

import com.game.usdk.interfaces.IGamePayPluginApi;
import com.game.usdk.listener.GameUPayListener;
import com.game.usdk.model.GameUOrder;

/** Stand-in for the channel's billing (the pay plugin GameUProxyPay loads): unpaid, unless a test sets paid. */
public class ChannelPayPlugin implements IGamePayPluginApi {
    public static boolean paid = false;

    @Override
    public void pay(Context context, GameUOrder gameOrder, GameUPayListener listener) {
        if (paid) {
            listener.paySuccess();
        } else {
            listener.payFail(-1, "unpaid: " + gameOrder.orderId);
        }
    }
}
