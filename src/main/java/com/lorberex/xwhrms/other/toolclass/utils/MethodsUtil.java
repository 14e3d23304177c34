/*
 * Builds the app's NiceDialog pop-ups and reports each user choice back through the small callback
 * interfaces declared at the top. Each show method sets a layout and then fills and wires its
 * views inside convertView, which runs when the dialog is shown through the given FragmentManager.
 * Every callback call in these dialogs comes with a dismiss of its dialog. The month picker is the
 * only part that uses shared state: it keeps its header TextView and month values in static
 * fields, and a MethodsUtil instance passed in receives the CalendarView's month changes and
 * rewrites that header. The nation and education pickers build their lists from Common.json, while
 * the company picker shows a list that the caller supplies.
 */
package com.lorberex.xwhrms.other.toolclass.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dou361.dialogui.DialogUIUtils;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.adapter.CompanyListAdapter;
import com.lorberex.xwhrms.adapter.NationListAdapter;
import com.lorberex.xwhrms.main.UserConfigCache;
import com.lorberex.xwhrms.other.common.model.CommonModel;
import com.lorberex.xwhrms.other.common.model.CompanyModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.zyq.core.lang.Str;

/**
 * 常用的弹窗方法（提示框、日期筛选、选择列表、签名等），方便调用
 */
public class MethodsUtil implements CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener{

    /**
     * Receives one text result: a picked date or name, a saved signature path, or the fixed
     * strings that the month and signature dialogs send in place of those.
     */
    public interface CallStringBack {
        void resultData(String data);
    }

    /**
     * Used for confirmations that carry no data, such as the confirm button of backPromptBox.
     */
    public interface CallNullBack {
        void resultNullData();
    }

    public interface CallCompanyBack {
        void resultData(CompanyModel companyModel);
    }

    public interface CallDoubleStrBack {
        void resultData(String data, String data1);
    }

    public interface CallFileBack {
        void resultData(File file);

    }

    /**
     * 返回退出提示框
     */
    public static void backPromptBox(final FragmentManager manager, final Context context, final String content, final CallNullBack callback) {
        // Cancel only closes the dialog. Confirm closes it and then calls resultNullData, so the
        // caller's action runs once, after dismissal.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_center_prompt_view)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView content_tv = holder.getView(R.id.content_tv);
                        content_tv.setText(content);
                        holder.setOnClickListener(R.id.cancel_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.confirm_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                callback.resultNullData();
                            }
                        });
                    }
                })
                .setGravity(Gravity.CENTER)
                .setMargin(24)
                .show(manager);
    }

    /**
     * Holds the month from the last onMonthChange, which onYearChange pairs with a new year.
     */
    private static int change_month;
    /**
     * First day of the shown month as year-MM-01 text, with the month padded to two digits; it is
     * rewritten together with date_tv.
     */
    private static String month_str;
    /**
     * Header of the most recently built calendar dialog. It is static so the instance listener
     * methods can reach it, which ties those listeners to one open calendar dialog at a time.
     */
    private static TextView date_tv;

    /**
     * 筛选时间的对话框
     */
    public static void calendarFilterShow(final FragmentManager manager, final MethodsUtil methodsUtil, final CallStringBack callback) {
        // methodsUtil must not be null: it becomes the month-change listener that keeps the header
        // and month_str in step while the user pages through months.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_bottom_calendar_filter_view)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                        // Stored in the static field before any listener is registered, because
                        // onMonthChange writes to it.
                        date_tv = holder.getView(R.id.date_tv);
                        final CalendarView calendarView = holder.getView(R.id.calendarView);
                        int current_year = calendarView.getCurYear();
                        int current_month = calendarView.getCurMonth();
                        int current_day = calendarView.getCurDay();
                        calendarView.setOnMonthChangeListener(methodsUtil);
                        // Selection runs from the fixed start given by the first three arguments
                        // up to today; days outside that range go to the empty
                        // onCalendarOutOfRange.
                        calendarView.setRange(2020, 4, 1, current_year, current_month, current_day);
                        // Months below 10 get a leading zero. For example, month 4 gives a header
                        // ending 04月 and a month_str ending -04-01, while month 11 is written as
                        // is.
                        if (current_month < 10) {
                            date_tv.setText(String.format("%d年0%d月" , current_year, current_month));
                            month_str = String.format("%d-0%d-01", current_year, current_month);
                        } else {
                            date_tv.setText(String.format("%d年%d月" , current_year, current_month));
                            month_str = String.format("%d-%d-01", current_year, current_month);
                        }
                        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                            @Override
                            public void onCalendarOutOfRange(Calendar calendar) {

                            }

                            @Override
                            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                                // Only a tap (isClick true) closes the dialog and reports a day;
                                // selections that the view makes on its own are ignored.
                                if (isClick) {
                                    dialog.dismiss();
                                    // Day and month are padded to two digits, so month 7 and day 3
                                    // report as year-07-03.
                                    String day = calendar.getDay() < 10 ? String.format("0%d" , calendar.getDay()) : String.format("%d" , calendar.getDay());
                                    String month = calendar.getMonth() < 10 ? String.format("0%d" , calendar.getMonth()) : String.format("%d" , calendar.getMonth());
                                    callback.resultData(calendar.getYear() + "-" + month + "-" + day);
                                }
                            }
                        });
                        // Paging moves the shown month, which reaches onMonthChange and updates
                        // the header.
                        holder.setOnClickListener(R.id.before_img, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                calendarView.scrollToPre();
                            }
                        });
                        holder.setOnClickListener(R.id.after_img, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                calendarView.scrollToNext();
                            }
                        });
                        // Sends the confirm_text string resource instead of a date, so callers
                        // must tell this result apart from a year-MM-dd value.
                        holder.setOnClickListener(R.id.recent_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                callback.resultData(holder.getConvertView().getResources().getString(R.string.confirm_text));
                            }
                        });
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .show(manager);
    }

    /**
     * Pairs the new year with the month saved by onMonthChange and pads months below 10 in the
     * same way as the other header updates.
     */
    @Override
    public void onYearChange(int val) {
        if (change_month < 10) {
            date_tv.setText(String.format("%d年0%d月" , val, change_month));
            month_str = String.format("%d-0%d-01", val, change_month);
        } else {
            date_tv.setText(String.format("%d年%d月" , val, change_month));
            month_str = String.format("%d-%d-01", val, change_month);
        }
    }

    /**
     * Saves the month for onYearChange, then rewrites the header and month_str from the reported
     * year and month. date_tv must already be set by calendarFilterShow.
     */
    @Override
    public void onMonthChange(int year, int month) {
        change_month = month;
        if (month < 10) {
            date_tv.setText(String.format("%d年0%d月" , year, change_month));
            month_str = String.format("%d-0%d-01", year, change_month);
        } else {
            date_tv.setText(String.format("%d年%d月" , year, change_month));
            month_str = String.format("%d-%d-01", year, change_month);
        }
    }

    /**
     * 选择公司
     */
    public static void companiesChoosShow(final CompanyModel requestModel, final List<CompanyModel> companyList, final FragmentManager manager, final Context context, final CallCompanyBack callback) {
        // requestModel goes to CompanyListAdapter together with the list. The tapped position
        // indexes companyList directly, so that list must not change while the dialog is open.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_bottom_companies_view)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView company_recycler = holder.getView(R.id.recycler_view);
                        company_recycler.setNestedScrollingEnabled(false);
                        company_recycler.setLayoutManager(new LinearLayoutManager(holder.getConvertView().getContext()));
                        CompanyListAdapter companyListAdapter = new CompanyListAdapter(requestModel, companyList);
                        company_recycler.setAdapter(companyListAdapter);
                        companyListAdapter.notifyDataSetChanged();
                        companyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The callback receives the caller's own CompanyModel at that
                                // position, and the dialog closes afterwards.
                                callback.resultData(companyList.get(position));
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .show(manager);
    }

    /**
     * 民族
     */
    public static void nationShow(final FragmentManager manager, final Context context, final String nation_data, final CallStringBack callback) {
        // nation_data is compared with equals against each entry's name to mark the current value,
        // so it must not be null; an empty string marks nothing.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_bottom_nation_view)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.close_img, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        final List<CommonModel> dataList = new ArrayList<>();
                        // Common.json is parsed again each time the dialog is built. It needs a
                        // top-level data object that holds a nation array of entries Gson can map
                        // onto CommonModel.
                        String result = utils.getJson(context, "Common.json");
                        JsonObject dataObject = (JsonObject) new JsonParser().parse(result).getAsJsonObject().get("data");
                        JsonArray nation_arr = dataObject.getAsJsonArray("nation");
                        Gson gson = new Gson();
                        for (JsonElement item : nation_arr) {
                            // The anonymous TypeToken resolves only to CommonModel, so this
                            // behaves like passing CommonModel.class.
                            CommonModel feedModel = gson.fromJson(item, new TypeToken<CommonModel>() {}.getType());
                            // Marks the entry whose name equals nation_data; if names repeat, each
                            // match is marked.
                            feedModel.selected = nation_data.equals(feedModel.name);
                            dataList.add(feedModel);
                        }
                        RecyclerView nation_recycler = holder.getView(R.id.recycler_view);
                        nation_recycler.setNestedScrollingEnabled(false);
                        nation_recycler.setLayoutManager(new LinearLayoutManager(holder.getConvertView().getContext()));
                        NationListAdapter nationListAdapter = new NationListAdapter(dataList);
                        nation_recycler.setAdapter(nationListAdapter);
                        nationListAdapter.notifyDataSetChanged();
                        nationListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The dialog closes first, and then only the name of the tapped
                                // entry is reported.
                                dialog.dismiss();
                                CommonModel commonModel = dataList.get(position);
                                callback.resultData(commonModel.name);
                            }
                        });
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setHeight(300)
                .show(manager);
    }

    /**
     * 学历
     */
    public static void educationShow(final FragmentManager manager, final Context context, final String education_data, final CallStringBack callback) {
        // Builds its list from the education array of Common.json and, like nationShow, reports
        // the tapped entry's name after closing the dialog.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_bottom_nation_view)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView title_tv = holder.getView(R.id.title_tv);
                        // This reuses the nation dialog layout with its title replaced.
                        // education_data is the current education name and must not be null.
                        title_tv.setText(holder.getConvertView().getResources().getString(R.string.select_education_text));
                        holder.setOnClickListener(R.id.close_img, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        final List<CommonModel> dataList = new ArrayList<>();
                        String result = utils.getJson(context, "Common.json");
                        // The same Common.json parse as in nationShow; the data object must also
                        // hold an education array.
                        JsonObject dataObject = (JsonObject) new JsonParser().parse(result).getAsJsonObject().get("data");
                        JsonArray education_arr = dataObject.getAsJsonArray("education");
                        Gson gson = new Gson();
                        for (JsonElement item : education_arr) {
                            CommonModel feedModel = gson.fromJson(item, new TypeToken<CommonModel>() {}.getType());
                            feedModel.selected = education_data.equals(feedModel.name);
                            dataList.add(feedModel);
                        }
                        RecyclerView nation_recycler = holder.getView(R.id.recycler_view);
                        nation_recycler.setNestedScrollingEnabled(false);
                        nation_recycler.setLayoutManager(new LinearLayoutManager(holder.getConvertView().getContext()));
                        NationListAdapter nationListAdapter = new NationListAdapter(dataList);
                        nation_recycler.setAdapter(nationListAdapter);
                        nationListAdapter.notifyDataSetChanged();
                        nationListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                dialog.dismiss();
                                CommonModel commonModel = dataList.get(position);
                                callback.resultData(commonModel.name);
                            }
                        });
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setHeight(300)
                .show(manager);
    }

    /**
     * 签名（手写或使用默认签名）
     */
    public static void signViewShow(final FragmentManager manager, final Context context, final CallStringBack callback) {
        // Lets the user either draw on the SignaturePad or switch to the stored profile signature.
        // The callback receives the fixed text signature_img for the stored signature, or the file
        // path of the saved drawing.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_bottom_sign_view)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                        // One-element array so the click listeners below can flip the mode,
                        // because locals they capture must be final; true means the stored
                        // signature is in use and the pad is disabled.
                        final boolean[] is_use_default = {false};
                        final TextView default_tv = holder.getView(R.id.default_tv);
                        final ImageView sign_img = holder.getView(R.id.sign_img);
                        final SignaturePad signature_pad = holder.getView(R.id.signature_pad);
                        // The default option is shown only when the cached user info has a
                        // non-blank signature_img. Otherwise the preview and the toggle are
                        // hidden, so the mode flag cannot be set.
                        if (Str.notBlank(UserConfigCache.user_info().signature_img)) {
                            Glide.with(sign_img).load(UserConfigCache.user_info().signature_img).into(sign_img);
                            default_tv.setVisibility(View.VISIBLE);
                        } else {
                            sign_img.setVisibility(View.GONE);
                            default_tv.setVisibility(View.GONE);
                        }
                        holder.setOnClickListener(R.id.confirm_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // In default mode the caller gets the fixed text rather than a
                                // path and must find the stored signature by itself.
                                if (is_use_default[0]) {
                                    callback.resultData("signature_img");
                                    dialog.dismiss();
                                } else {
                                    // An untouched pad shows a centered toast and keeps the dialog
                                    // open so the user can still sign.
                                    if (signature_pad.isEmpty()) {
                                        DialogUIUtils.showToastCenter("您尚未签字");
                                    } else {
                                        dialog.dismiss();
                                        // The transparent-background bitmap is written out by
                                        // BitmapTools.saveImage, and the path it returns goes to
                                        // the caller after the dialog has closed.
                                        Bitmap bitmap = signature_pad.getTransparentSignatureBitmap();
                                        String imgPath = BitmapTools.saveImage(bitmap);
                                        callback.resultData(imgPath);
                                    }
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.close_icon, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // In default mode, clearing leaves that mode, hides the preview and
                        // enables the pad again; otherwise it only wipes the drawing.
                        holder.setOnClickListener(R.id.clean_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (is_use_default[0]) {
                                    sign_img.setVisibility(View.GONE);
                                    default_tv.setText("使用默认签名");
                                    signature_pad.setEnabled(true);
                                    is_use_default[0] = false;
                                } else {
                                    signature_pad.clear();
                                }
                            }
                        });
                        // Switches between the two modes. Entering default mode shows the preview,
                        // then disables and wipes the pad so no drawing remains, and relabels the
                        // button so a second tap switches back.
                        holder.setOnClickListener(R.id.default_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (is_use_default[0]) {
                                    sign_img.setVisibility(View.GONE);
                                    default_tv.setText("使用默认签名");
                                    signature_pad.setEnabled(true);
                                    is_use_default[0] = false;
                                } else {
                                    sign_img.setVisibility(View.VISIBLE);
                                    default_tv.setText("取消使用默认签名");
                                    signature_pad.setEnabled(false);
                                    signature_pad.clear();
                                    is_use_default[0] = true;
                                }
                            }
                        });
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .show(manager);
    }

}
