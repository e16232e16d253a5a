/*
 * Builds a centered alert in two steps: builder inflates the layout, keeps its views and sizes the
 * panel, then the setters reveal and fill only the parts wanted. show adds the button divider when
 * needed and displays the dialog.
 */
package cn.obmerix.jumao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.obmerix.jumao.R;

/**
 * 确认对话框: optional title, a message and one or two buttons. Use:
 * new CustomAlertDialog(context).builder().setMsg(..).setPositiveButton(..).show().
 * Either button runs its listener and then closes the dialog.
 */
public class CustomAlertDialog {
    private Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View imgLine;

    public CustomAlertDialog(Context context) {
        this.context = context;
    }

    public CustomAlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_alert, null);
        LinearLayout lLayoutBg = view.findViewById(R.id.lLayout_bg);
        txtTitle = view.findViewById(R.id.txt_title);
        txtMsg = view.findViewById(R.id.txt_msg);
        btnNeg = view.findViewById(R.id.btn_neg);
        btnPos = view.findViewById(R.id.btn_pos);
        imgLine = view.findViewById(R.id.img_line);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 宽度为屏幕宽度的85%
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        // E.g. a 1080-pixel-wide screen gives (int)(1080 × 0.85) = 918 pixels for the panel.
        lLayoutBg.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public CustomAlertDialog setTitle(String title) {
        // Setting VISIBLE here is what makes the title appear; the message and button setters do
        // the same for their own views.
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(title);
        return this;
    }

    public CustomAlertDialog setMsg(String msg) {
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText(msg);
        return this;
    }

    public CustomAlertDialog setCancelable(boolean cancel) {
        // Must follow builder, since dialog is null before it.
        dialog.setCancelable(cancel);
        return this;
    }

    public CustomAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        btnPos.setVisibility(View.VISIBLE);
        btnPos.setText(text);
        btnPos.setOnClickListener(v -> {
            // The listener is called without a null check, so a non-null listener must be passed.
            listener.onClick(v);
            // Dismissal comes after the listener, so the listener runs while the dialog is still
            // open.
            dialog.dismiss();
        });
        return this;
    }

    public CustomAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        btnNeg.setVisibility(View.VISIBLE);
        btnNeg.setText(text);
        btnNeg.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    /**
     * The divider between the buttons shows only when both are set.
     */
    public void show() {
        // Checked at show time, so the two button setters may be called in either order
        // beforehand; with only one button, imgLine is not made visible.
        if (btnPos.getVisibility() == View.VISIBLE && btnNeg.getVisibility() == View.VISIBLE) {
            imgLine.setVisibility(View.VISIBLE);
        }
        dialog.show();
    }
}
