package cn.obmerix.jumao.common.eventbus;

/**
 * EventBus message. Subscribers tell events apart by tag; msg carries an optional value.
 */
public class CommonEvent {
    private String tag;
    private String msg;

    public CommonEvent(String tag, String msg) {
        this.tag = tag;
        this.msg = msg;
    }

    public String getTag() {
        return tag;
    }
}
