/*
 * Shows the entry details the user has already submitted, read-only: initView sets the title and
 * asks the server for the record, and the callback stores it in infoModel and fills the fields and
 * pictures. initAssignment also copies the server's id_photo, qualification and
 * medical_certificate into the image fields that the click handler reads back. Tapping one of the
 * four pictures opens its address in a full-screen viewer. Until the answer arrives, infoModel is
 * the empty model created with the field.
 */
package com.lorberex.xwhrms.work;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.xw.repo.XEditText;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.base.BaseActivity;
import com.lorberex.xwhrms.main.MainActivity;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;
import com.lorberex.xwhrms.work.model.EntryInfoModel;

import org.zyq.core.lang.Str;

/**
 * 入职资料（只读）：auth_info 返回的已提交入职信息，点击图片查看大图
 */
public class EntryInfoEdActivity extends BaseActivity {

    @BindView(R.id.title_bar)                    TextView  title_bar;
    @BindView(R.id.name_et)                      XEditText name_et;                 // 姓名
    @BindView(R.id.nation_tv)                    TextView  nation_tv;               // 民族
    @BindView(R.id.native_place_tv)              TextView  native_place_tv;         // 籍贯
    @BindView(R.id.birthday_tv)                  TextView  birthday_tv;             // 出生日期
    @BindView(R.id.education_tv)                 TextView  education_tv;            // 文化程度
    @BindView(R.id.major_et)                     XEditText major_et;                // 专业
    @BindView(R.id.graduate_school_et)           XEditText graduate_school_et;      // 毕业院校
    @BindView(R.id.id_card_et)                   XEditText id_card_et;              // 身份证号
    @BindView(R.id.id_card_one_img)              ImageView id_card_one_img;         // 身份证正面
    @BindView(R.id.id_card_two_img)              ImageView id_card_two_img;         // 身份证反面
    @BindView(R.id.id_remove_one_img)            ImageView id_remove_one_img;
    @BindView(R.id.id_remove_two_img)            ImageView id_remove_two_img;
    @BindView(R.id.education_layout)             RelativeLayout education_layout;
    @BindView(R.id.education_img)                ImageView education_img;           // 学历证明
    @BindView(R.id.education_add_img)            ImageView education_add_img;
    @BindView(R.id.medical_layout)               RelativeLayout medical_layout;
    @BindView(R.id.medical_img)                  ImageView medical_img;             // 体检证明
    @BindView(R.id.medical_add_img)              ImageView medical_add_img;
    @BindView(R.id.resume_tv)                    TextView  resume_tv;               // 简历

    /**
     * The server's record replaces this model wholesale; the click handler reads its image
     * addresses from whichever model is current.
     */
    private EntryInfoModel infoModel = new EntryInfoModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entry_info_ed;
    }

    @Override
    protected void initView() {
        title_bar.setText(R.string.entryInfo_title_text);
        // Fields are filled only inside the callback, once the record has arrived; nothing is
        // shown from the initial empty model.
        NetworkMethodsUtil.requestAuthenInfo(new NetworkMethodsUtil.CallEntryInfoModelBack() {
            @Override
            public void resultData(EntryInfoModel data) {
                infoModel = data;
                initAssignment();
            }
        });
    }

    /**页面赋值*/
    private void initAssignment() {
        name_et.setText(infoModel.real_name);
        nation_tv.setText(infoModel.nation);
        native_place_tv.setText(infoModel.native_place);
        birthday_tv.setText(infoModel.birthday);
        education_tv.setText(infoModel.education);
        major_et.setText(infoModel.major);
        graduate_school_et.setText(infoModel.graduate_school);
        id_card_et.setText(infoModel.id_card);
        // id_photo holds the front at index 0 and the back at index 1.
        if (infoModel.id_photo.size() > 0) {
            infoModel.id_card_one_img = infoModel.id_photo.get(0);
            infoModel.id_card_two_img = infoModel.id_photo.size() > 1 ? infoModel.id_photo.get(1) : null;
        }
        // Copied into the fields the click handler reads, so tapping a picture opens the same
        // address that is shown.
        infoModel.education_img = infoModel.qualification;
        infoModel.medical_img = infoModel.medical_certificate;
        // placeholder shows while loading; fallback shows when the address is null, as for a
        // missing back photo.
        Glide.with(id_card_one_img).load(infoModel.id_card_one_img).placeholder(R.mipmap.id_card_bg_1).fallback(R.mipmap.id_card_bg_1).into(id_card_one_img);
        Glide.with(id_card_two_img).load(infoModel.id_card_two_img).placeholder(R.mipmap.id_card_bg_2).fallback(R.mipmap.id_card_bg_2).into(id_card_two_img);
        // The education and medical sections are made visible only when there is an address to
        // show.
        if (Str.notBlank(infoModel.education_img)) {
            education_layout.setVisibility(View.VISIBLE);
            Glide.with(education_img).load(infoModel.education_img).placeholder(R.mipmap.entry_upload_bg).into(education_img);
        }
        if (Str.notBlank(infoModel.medical_img)) {
            medical_layout.setVisibility(View.VISIBLE);
            Glide.with(medical_img).load(infoModel.medical_img).placeholder(R.mipmap.entry_upload_bg).into(medical_img);
        }
        // Shows the file name at the end of the resume address.
        resume_tv.setText(Str.notBlank(infoModel.resume) ? Uri.parse(infoModel.resume).getLastPathSegment() : "");
    }

    @OnClick({R.id.left_bar, R.id.id_card_one_img, R.id.id_card_two_img, R.id.education_img, R.id.medical_img})
    public void viewsOnclick(View v) {
        // The back button only closes the screen; the other ids are the four pictures.
        if (v.getId() == R.id.left_bar) {
            finish();
            return;
        }
        String url = null;
        // Each picture maps to the model field set in initAssignment; before the record arrives,
        // these are the empty model's values.
        switch (v.getId()) {
            case R.id.id_card_one_img:
                url = infoModel.id_card_one_img;
                break;
            case R.id.id_card_two_img:
                url = infoModel.id_card_two_img;
                break;
            case R.id.education_img:
                url = infoModel.education_img;
                break;
            case R.id.medical_img:
                url = infoModel.medical_img;
                break;
        }
        // 查看大图；无图片时不响应
        if (Str.notBlank(url)) {
            // The tapped view is passed to the viewer as its source, and MainActivity.ImageLoader
            // loads the large image.
            new XPopup.Builder(this)
                    .asImageViewer((ImageView) v, url, false, -1, -1, -1, true, new MainActivity.ImageLoader())
                    .show();
        }
    }
}
