// Stand-in for com.shehuan.nicedialog.ViewConvertListener: fills the dialog's inflated layout.
package com.shehuan.nicedialog;

public interface ViewConvertListener {
    void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
