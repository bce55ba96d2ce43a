package com.game.usdk;

/** The game's ad plugin handle, from GameUSDK.getAdPlugin(). */
public class GameUSDKAdPlugin {
}
