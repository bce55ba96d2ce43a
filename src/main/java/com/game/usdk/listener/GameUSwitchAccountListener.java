/*
 * Notified with the new GameUser when the account changes.
 */
package com.game.usdk.listener;

import com.game.usdk.model.GameUser;

public interface GameUSwitchAccountListener {
    void onSwitchAccount(GameUser gameUser);
}
