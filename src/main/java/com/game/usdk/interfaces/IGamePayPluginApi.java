/*
 * Contract for a channel pay plugin: charge an order, answer through the listener.
 */
package com.game.usdk.interfaces;

import android.content.Context;

import com.game.usdk.listener.GameUPayListener;
import com.game.usdk.model.GameUOrder;

public interface IGamePayPluginApi {
    void pay(Context context, GameUOrder gameOrder, GameUPayListener listener);
}
