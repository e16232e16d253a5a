package cn.obmerix.jumao.widget.TopRightmenu;

/**
 * One row of TopRightMenu: an optional icon resource (0 for none) and its text.
 */
public class TopRightMenuItem {
    private int icon;
    private String text;

    public TopRightMenuItem(String text) {
        this.text = text;
    }

    public TopRightMenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
