/*
 * Plain holder of channel, referrer and ad fields; all are public strings defaulting to null.
 */
package com.game.usdk.model;

public class GameUChannel {
    public String third_platform;
    public String pt_code;
    public String browser;
    public String plat_form;
    public String referer_type;
    public String referer;
    public String referer_param;
    public String ad_param;
    public String ad_type;
    public String bid;
    public String lid;
    public String pt_type;
    public String c_game_id;
    public String fx_c_game_id;
}
