/*
 * Contract for passing the game's zone and role data onward.
 */
package com.game.usdk.interfaces;

import com.game.usdk.model.GameUGameData;

public interface IData {
    void reportData(GameUGameData gameUGameData);
}
