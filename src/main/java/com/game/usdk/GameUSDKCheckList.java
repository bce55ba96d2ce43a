package com.game.usdk;

public class GameUSDKCheckList {
    /** Set by the game before the first GameUSDK.getInstance(); false hides LoggerU's d and i lines. */
    public static boolean isDebug = false;
}
