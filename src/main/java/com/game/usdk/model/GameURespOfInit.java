/*
 * Public fields with matching getters. Each config, and each string inside it, stays null until
 * assigned, so readers check before use.
 */
package com.game.usdk.model;

/** The data of the init answer: {"updateConfig":{...},"noticeConfig":{...}}. */
public class GameURespOfInit {
    public UpdateConfig updateConfig;
    public NoticeConfig noticeConfig;

    public UpdateConfig getUpdateConfig() {
        return updateConfig;
    }

    public NoticeConfig getNoticeConfig() {
        return noticeConfig;
    }

    public static class UpdateConfig {
        public String updateUrl;
        public String updateMsg;
    }

    public static class NoticeConfig {
        public String title;
        public String msg;
    }
}
