/*
 * Real-name query answer: whether the user is verified, and their age.
 */
package com.game.usdk.listener;

public interface GameURealNameListener {
    void onRealNameResult(boolean isRealName, int age);
}
