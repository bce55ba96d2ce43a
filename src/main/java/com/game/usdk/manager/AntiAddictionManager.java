/*
 * Shows the agreement dialog until the user has confirmed it once. After a confirm, a flag stored
 * in the db_usdk_game preferences makes later calls skip the dialog and confirm at once. The
 * caller's callback runs in both cases: straight away when the flag is set, or after the tap
 * otherwise.
 */
package com.game.usdk.manager;

import android.content.Context;

import com.game.usdk.weidget.GameUSDKAgreementDialog;
import com.game.usdk.xutils.tools.utils.DBUtil;

public class AntiAddictionManager {
    private static final AntiAddictionManager instance = new AntiAddictionManager();

    public static AntiAddictionManager getInstance() {
        return instance;
    }

    public void showAgreementDialog(final Context context, final GameUSDKAgreementDialog.AgreementDialogCallback callback) {
        if (DBUtil.getBoolean(context, "db_usdk_game", "key_agreed", false)) {
            callback.onConfirm();
            return;
        }
        new GameUSDKAgreementDialog(context, new GameUSDKAgreementDialog.AgreementDialogCallback() {
            @Override
            public void onConfirm() {
                DBUtil.setBoolean(context, "db_usdk_game", "key_agreed", true);
                callback.onConfirm();
            }
        }).show();
    }
}
