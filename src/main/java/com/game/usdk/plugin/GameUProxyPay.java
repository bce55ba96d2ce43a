/*
 * Lazily made singleton that stands in front of the channel pay plugin, which initPlugin loads by
 * class name. pay forwards the order to the plugin when there is one. If initPlugin was not
 * called, or the class could not be loaded, pay answers payFail at once with
 * GameUProxyUser.NO_PLUGIN.
 */
package com.game.usdk.plugin;

import android.content.Context;

import com.game.usdk.interfaces.IGamePayPluginApi;
import com.game.usdk.listener.GameUPayListener;
import com.game.usdk.model.GameUOrder;
import com.game.usdk.xutils.SDKTools;

public class GameUProxyPay implements IGamePayPluginApi {
    public static final String PLUGIN_CLASS = "com.game.usdk.channel.ChannelPayPlugin";
    private static GameUProxyPay instance;
    private IGamePayPluginApi plugin;

    public static GameUProxyPay getInstance() {
        if (instance == null) {
            instance = new GameUProxyPay();
        }
        return instance;
    }

    public void initPlugin() {
        plugin = (IGamePayPluginApi) SDKTools.newInstance(PLUGIN_CLASS);
    }

    @Override
    public void pay(Context context, GameUOrder gameOrder, GameUPayListener listener) {
        if (plugin == null) {
            listener.payFail(GameUProxyUser.NO_PLUGIN, "no pay plugin");
        } else {
            plugin.pay(context, gameOrder, listener);
        }
    }
}
