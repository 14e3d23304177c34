/*
 * A bottom sheet of choices built by hand, with no layout file. builder creates the Dialog;
 * setTitle and addSheetItem only record data; show builds a vertical column of white 50dp rows and
 * shows it. Rows sit on a light line-coloured background, so the gaps between them look like
 * dividers. Tapping an item dismisses the sheet and passes the item's 1-based position to its
 * listener, and Cancel only dismisses.
 */
package com.lorberex.xwhrms.other.toolclass.countdown.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.other.toolclass.utils.GeneralMethodUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选项框：标题、选项、取消
 * 用法：new ActionSheetDialog(context).builder().setTitle(..).addSheetItem(..).show()
 */
public class ActionSheetDialog {

    /**
     * Row text colours as hex strings, parsed with Color.parseColor in show.
     */
    public enum SheetItemColor {
        Blue("#037BFF");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        /**
         * @param which 选项序号，从 1 开始
         */
        void onClick(int which);
    }

    /**
     * One recorded choice: its label, its colour and its listener.
     */
    private static class SheetItem {
        String name;
        SheetItemColor color;
        OnSheetItemClickListener itemClickListener;
    }

    private Context context;
    private Dialog dialog;
    private String title;
    private List<SheetItem> sheetItemList = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * builder must be called before show, because the dialog is created only here.
     */
    public ActionSheetDialog builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * @param color 为 null 时用蓝色
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        SheetItem item = new SheetItem();
        item.name = strItem;
        // Items are kept in the order added, which sets their position numbers.
        item.color = color == null ? SheetItemColor.Blue : color;
        item.itemClickListener = listener;
        sheetItemList.add(item);
        return this;
    }

    public void show() {
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.lineOne_color));
        if (title != null) {
            // The optional title is a smaller, gray, non-clickable row at the top.
            TextView titleTv = addRow(rootLayout, title, ContextCompat.getColor(context, R.color.grayOne_color), 0);
            titleTv.setTextSize(13);
        }
        for (int i = 0; i < sheetItemList.size(); i++) {
            final SheetItem item = sheetItemList.get(i);
            // which counts only items, not the title, so the first item is 1 whether or not there
            // is a title.
            final int which = i + 1;
            // The first row gets no margin and each later row gets a 1px gap. With a title, even
            // the first item gets that gap, and the gap shows the root's background as a divider
            // line.
            TextView itemTv = addRow(rootLayout, item.name, Color.parseColor(item.color.getColor()), rootLayout.getChildCount() > 0 ? 1 : 0);
            itemTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed before the listener runs. Items with a null listener
                    // just close it.
                    dialog.dismiss();
                    if (item.itemClickListener != null) {
                        item.itemClickListener.onClick(which);
                    }
                }
            });
        }
        // Cancel is added last, with an 8dp gap that sets it apart from the items.
        TextView cancelTv = addRow(rootLayout, "取消", ContextCompat.getColor(context, R.color.system_black_color),
                GeneralMethodUtil.dip2px(context, 8));
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(rootLayout);
        Window window = dialog.getWindow();
        // A transparent window background leaves only the rows visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The sheet is placed at the bottom edge.
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        // The layout is full width, with height fitted to the rows.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * 加一行白底文字，topMargin 为与上一行的间隔
     */
    private TextView addRow(LinearLayout parent, String text, int textColor, int topMargin) {
        // Each row is 50dp high with 17sp centred text; callers may resize the text afterwards.
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(17);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.white_color));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                GeneralMethodUtil.dip2px(context, 50));
        params.topMargin = topMargin;
        parent.addView(textView, params);
        return textView;
    }
}
