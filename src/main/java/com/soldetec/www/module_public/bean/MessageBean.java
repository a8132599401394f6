package com.soldetec.www.module_public.bean;

/**
 * One row of the message list: the detail fields plus the list's own id and read status (0 = unread).
 */
public class MessageBean extends MessageDetailsBean {
    private int message_id;
    private int status;

    public int getMessage_id() {
        return message_id;
    }

    public int getStatus() {
        return status;
    }
}
