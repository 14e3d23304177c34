// Stand-in for the lljjcoder CityPicker library: a dialog that picks province, city and district in turn.
package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class JDCityPicker {
    private Context context;
    private List<ProvinceBean> provinces;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
        try (Reader reader = new InputStreamReader(
                getClass().getResourceAsStream("/com/lljjcoder/china_city_data.json"), StandardCharsets.UTF_8)) {
            provinces = new Gson().fromJson(reader, new TypeToken<List<ProvinceBean>>() {
            }.getType());
        } catch (IOException e) {
            throw new IllegalStateException("城市数据读取失败", e);
        }
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 省 -> 市 -> 区 in one list: a tap on a province lists its cities, a tap on a city its
     * districts, a tap on a district closes the dialog with the pick. Back or a tap outside cancels.
     */
    public void showCityPicker() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        final TextView title = new TextView(context);
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        final ListView list = new ListView(context);
        root.addView(title, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (320 * context.getResources().getDisplayMetrics().density)));

        // Once a province or city is tapped it stays chosen for the rest of this dialog, so there
        // is no way back to an earlier level, unlike the library's JD-style picker, whose province
        // and city tabs reopen those lists.
        final ProvinceBean[] province = new ProvinceBean[1];
        final CityBean[] city = new CityBean[1];
        showLevel(title, list, "请选择省份", provinces);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (province[0] == null) {
                    province[0] = provinces.get(position);
                    showLevel(title, list, "请选择城市", province[0].getCityList());
                } else if (city[0] == null) {
                    city[0] = province[0].getCityList().get(position);
                    showLevel(title, list, "请选择区县", city[0].getDistrictList());
                } else {
                    DistrictBean district = city[0].getDistrictList().get(position);
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onSelected(province[0], city[0], district);
                    }
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void showLevel(TextView title, ListView list, String titleText, List<?> beans) {
        title.setText(titleText);
        List<String> names = new ArrayList<>();
        for (Object bean : beans) {
            if (bean instanceof ProvinceBean) {
                names.add(((ProvinceBean) bean).getName());
            } else if (bean instanceof CityBean) {
                names.add(((CityBean) bean).getName());
            } else {
                names.add(((DistrictBean) bean).getName());
            }
        }
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }
}
