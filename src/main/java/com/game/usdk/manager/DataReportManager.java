/*
 * Lazily made singleton holding report values that are set from outside: the channel info and the
 * OAID. The platform id is not stored here but read from GameUSDK on each call. The OAID starts as
 * an empty string rather than null, and the channel stays null until setGameChannel is called.
 */
package com.game.usdk.manager;

import com.game.usdk.GameUSDK;
import com.game.usdk.model.GameUChannel;

public class DataReportManager {
    private static DataReportManager instance;
    private GameUChannel gameChannel;
    private String oaid = "";

    public static DataReportManager getInstance() {
        if (instance == null) {
            instance = new DataReportManager();
        }
        return instance;
    }

    public GameUChannel getGameChannel() {
        return gameChannel;
    }

    public void setGameChannel(GameUChannel gameChannel) {
        this.gameChannel = gameChannel;
    }

    public String getOAID() {
        return oaid;
    }

    public void setOAID(String oaid) {
        this.oaid = oaid;
    }

    /** The union pid the package is built for (never null). */
    public String getDevicePlatform() {
        return GameUSDK.getInstance().getPlatformId();
    }
}
