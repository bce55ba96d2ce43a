/*
 * Message-only notice that hides the title and button, then dismisses itself SHOW_MILLIS (2000 ms)
 * after show through a main-thread handler.
 */
package com.game.usdk.weidget;

import android.app.Activity;
import android.os.*;
import android.view.View;

public class GameUSDKSplashView extends GameUSDKNoticeDialog {
    public static final long SHOW_MILLIS = 2000;

    public GameUSDKSplashView(Activity activity) {
        super(activity);
        titleView.setVisibility(View.GONE);
        button.setVisibility(View.GONE);
    }

    public void setMsgs(String msgs) {
        setNoticeMsg(msgs);
    }

    @Override
    public void show() {
        super.show();
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, SHOW_MILLIS);
    }
}
