/*
 * Notice dialog offering an update: setUpdateMsg fills in the message, and the button opens
 * updateUrl with ACTION_VIEW, so setUpdateUrl must be called before the tap.
 */
package com.game.usdk.weidget;

import android.content.*;
import android.net.Uri;

import com.game.usdk.R;

public class GameUSDKUpdateDialog extends GameUSDKNoticeDialog {
    private String updateUrl;

    public GameUSDKUpdateDialog(Context context) {
        super(context);
        setTitle(R.string.usdk_update);
        button.setText(R.string.usdk_update);
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setUpdateMsg(String updateMsg) {
        setNoticeMsg(updateMsg);
    }

    @Override
    protected void onButton() {
        // NEW_TASK lets the activity start even when the dialog's context is not an activity.
        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
