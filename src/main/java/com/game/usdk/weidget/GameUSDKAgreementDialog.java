/*
 * Notice dialog reused for the user agreement. Because setCancelable is false, the back key can't
 * close it. Its one button dismisses the dialog and then runs the confirm callback.
 */
package com.game.usdk.weidget;

import android.content.Context;

import com.game.usdk.R;

public class GameUSDKAgreementDialog extends GameUSDKNoticeDialog {
    private final AgreementDialogCallback callback;

    public GameUSDKAgreementDialog(Context context, AgreementDialogCallback callback) {
        super(context);
        this.callback = callback;
        setCancelable(false);
        setTitle(R.string.usdk_agreement_title);
        msgView.setText(R.string.usdk_agreement_msg);
        button.setText(R.string.usdk_agree);
    }

    @Override
    protected void onButton() {
        dismiss();
        callback.onConfirm();
    }

    public interface AgreementDialogCallback {
        void onConfirm();
    }
}
