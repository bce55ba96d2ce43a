/*
 * Order handed to the pay plugin, with every field final; amount 600 means 6.00.
 */
package com.game.usdk.model;

public class GameUOrder {
    public final String orderId;
    public final int amount; // in cents
    public final String productName;
    public final String extra;

    public GameUOrder(String orderId, int amount, String productName, String extra) {
        this.orderId = orderId;
        this.amount = amount;
        this.productName = productName;
        this.extra = extra;
    }
}
