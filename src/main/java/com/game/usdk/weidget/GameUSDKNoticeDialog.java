/*
 * Base dialog built from the usdk_dialog layout, holding the title, message and button views for
 * subclasses to adjust. A button click goes to onButton, which subclasses override to change what
 * the button does.
 */
package com.game.usdk.weidget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.*;

import com.game.usdk.R;

/** Title, message and a button (here: close), which the SDK's other dialogs reuse. */
public class GameUSDKNoticeDialog extends Dialog {
    protected final TextView titleView;
    protected final TextView msgView;
    protected final Button button;

    public GameUSDKNoticeDialog(Context context) {
        super(context);
        // Must come before setContentView, because window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.usdk_dialog);
        titleView = findViewById(R.id.usdk_title);
        msgView = findViewById(R.id.usdk_msg);
        button = findViewById(R.id.usdk_button);
        button.setText(R.string.usdk_close);
        button.setOnClickListener(v -> onButton());
    }

    /**
     * Puts the title in the layout's own view instead of the window title, which FEATURE_NO_TITLE
     * hides.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setNoticeMsg(String msg) {
        msgView.setText(msg);
    }

    protected void onButton() {
        dismiss();
    }
}
