/*
 * Shows and edits one staff member's onboarding details. It loads the record named by the intent's
 * id and fills the form, then lets the user type text fields, pick nation, education, native place
 * and birth date, and attach ID photos, certificates and a resume. Picker callbacks and remove
 * buttons write straight into the shared infoModel; typed fields are copied in only by
 * clickCommit, which validates and then submits. A photo tap sets imagePostion, then the photo is
 * taken or picked, cropped, compressed with Luban and uploaded, and the returned address goes to
 * the slot that position names. The resume skips cropping and compression and arrives through
 * onActivityResult.
 */
package com.lorberex.xwhrms.work;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dou361.dialogui.DialogUIUtils;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.xw.repo.XEditText;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.base.BaseActivity;
import com.lorberex.xwhrms.base.BaseApplication;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;
import com.lorberex.xwhrms.other.toolclass.countdown.dialog.ActionSheetDialog;
import com.lorberex.xwhrms.other.toolclass.takephone.WeChatPresenter;
import com.lorberex.xwhrms.other.toolclass.utils.MethodsUtil;
import com.lorberex.xwhrms.work.model.EntryInfoModel;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.zyq.core.lang.Str;

import top.androidman.SuperButton;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 入职页面-入职信息
 */
public class EntryReInfoActivity extends BaseActivity{
    private static final int BACKICON_STYLETWO = 1;
    /**
     * Icon style value handed to the file picker when the resume is chosen.
     */
    private static final int ICON_STYLE_BLUE = 1;
//-----------------------------------------------------------------------
    /**籍贯城市选择器*/
    private JDCityPicker cityPicker;
    /**正在显示的数据模型*/
    private EntryInfoModel infoModel = new EntryInfoModel();


    /**界面传递的id*/
    private String id;
    /**是否审核页面进入*/
    private boolean isCheck;
    /**是否完善资料页[入职资料]面进入*/
    private boolean isFromStep;




    @BindView(R.id.commit_sb)                 SuperButton commit_sb;
    @BindView(R.id.name_et)                      XEditText name_et;                 // 姓名
    @BindView(R.id.nation_tv)                    TextView  nation_tv;               // 民族
    @BindView(R.id.native_place_tv)              TextView  native_place_tv;         // 籍贯
    @BindView(R.id.birthday_tv)                  TextView  birthday_tv;             // 出生日期
    @BindView(R.id.education_tv)                 TextView  education_tv;            // 文化程度
    @BindView(R.id.major_et)                     XEditText major_et;                // 专业
    @BindView(R.id.graduate_school_et)           XEditText graduate_school_et;      // 毕业院校
    @BindView(R.id.id_card_et)                   XEditText id_card_et;              // 身份证号

    @BindView(R.id.id_remove_one_img)            ImageView id_remove_one_img;       // 身份证正面移除按钮
    @BindView(R.id.id_remove_two_img)            ImageView id_remove_two_img;       // 身份证反面移除按钮
    @BindView(R.id.id_card_one_img)              ImageView id_card_one_img;         // 身份证正面
    @BindView(R.id.id_card_two_img)              ImageView id_card_two_img;         // 身份证反面

    @BindView(R.id.education_img)                ImageView education_img;           // 学历证明
    /**
     * The add button opens the photo flow with position 3, while the surrounding layout holds the
     * preview and is shown or hidden as a whole.
     */
    @BindView(R.id.education_add_img)            ImageView education_add_img;
    @BindView(R.id.education_layout)             RelativeLayout education_layout;
    @BindView(R.id.medical_img)                  ImageView medical_img;             //体检证明
    /**
     * The medical add button uses position 4, and its layout is toggled the same way as the
     * education one.
     */
    @BindView(R.id.medical_add_img)              ImageView medical_add_img;
    @BindView(R.id.medical_layout)               RelativeLayout medical_layout;


    @BindView(R.id.resume_tv)                    TextView resume_tv;                // 简历



    /**
     * Built once in initCustomTimePicker and shown each time the birthday field is tapped; its
     * finish and cancel buttons refer back to this field.
     */
    private TimePickerView pvCustomTime;
    @BindView(R.id.title_bar)
    TextView title_bar;

    /**
     * Request code the file picker is started with; onActivityResult uses it to recognise the
     * resume result.
     */
    private static int REQUESTCODE_FROM_ACTIVITY = 1000;
    public static final int IMPORT_REQUEST_CODE = 10005;
    /**
     * Indexed by imagePostion - 1, so position 3 gives "请选择学历证书"; only positions 1 to 4 reach the
     * dialog that reads this, since the resume uses the file picker instead.
     */
    String[] titleList = {"请选择身份证正面", "请选择身份证反面", "请选择学历证书", "请选择体检证明"};
    // 图片选择类型, 1 - 身份证正面 2 - 身份证反面 3 - 学历证明 4 - 体检证明 5 - 简历
    private int imagePostion = 0;

    /**
     * Both pickers are built before getData starts the request, so they exist before any data
     * arrives. infoModel starts empty until requestStaffInfo calls back, and the picker callbacks
     * write into it.
     */
    @Override
    protected void initView() {

        super.initView();

        title_bar.setText(R.string.entryInfo_title_text);

        cityPicker = new JDCityPicker();
        cityPicker.init(this);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The three names are joined with single spaces, so province "A", city "B" and
                // district "C" become "A B C". The model then reads the text back so both hold the
                // same string.
                native_place_tv.setText(province.getName()+" "+city.getName()+" "+district.getName());
                infoModel.native_place = native_place_tv.getText().toString();
            }

            @Override
            public void onCancel() {
            }
        });
        initCustomTimePicker();
        getData();
    }

    /**
     * 接收界面传递的参数
     * */
    private void getData(){

        // A missing extra leaves id null, and it is passed on to requestStaffInfo as it is.
        id = getIntent().getStringExtra("id");
        isCheck = getIntent().getBooleanExtra("isCheck",false); // 是否是审核页面进入
        isFromStep = getIntent().getBooleanExtra("isFromStep",false); //是否完善资料页面进入

        // Review mode turns the screen read-only: submit and the ID remove buttons are hidden,
        // text fields are disabled, and the picker and upload targets stop taking clicks.
        if(isCheck == true){
            commit_sb.setVisibility(View.GONE);
            id_remove_one_img.setVisibility(View.GONE);
            id_remove_two_img.setVisibility(View.GONE);
            name_et.setEnabled(false);
            nation_tv.setClickable(false);
            native_place_tv.setClickable(false);
            birthday_tv.setClickable(false);
            major_et.setEnabled(false);
            graduate_school_et.setEnabled(false);
            id_card_et.setEnabled(false);
            id_card_one_img.setClickable(false);
            id_card_two_img.setClickable(false);

            education_tv.setClickable(false);
            education_add_img.setClickable(false);
            medical_add_img.setClickable(false);
            medical_img.setClickable(false);
            resume_tv.setClickable(false);
        }

        // infoModel is replaced only here; before this response (or after it fails) the handlers
        // write into the empty model it starts with.
        NetworkMethodsUtil.requestStaffInfo(id, new NetworkMethodsUtil.CallEntryInfoModelBack() {
            @Override
            public void resultData(EntryInfoModel data) {
                infoModel = data;
                /*页面赋值*/
                initAssignment();
            }
        });
    }
    /**页面赋值*/
    private void initAssignment(){
        // Runs only from the staff-info callback, after infoModel has been replaced by the
        // server's record.
        name_et.setText(infoModel.real_name);
        id_card_et.setText(infoModel.id_card);
        // ID photos are loaded only when the server sent at least one. The back slot takes index 1
        // if it exists, else null, and Glide then shows the id_card_bg_2 fallback. For example, a
        // single entry fills the front and leaves the back empty. Remove buttons appear only
        // outside review mode.
        if(infoModel.id_photo.size()>0) {
            id_remove_one_img.setVisibility(isCheck ? View.GONE : View.VISIBLE);
            id_remove_two_img.setVisibility(isCheck ? View.GONE : View.VISIBLE);
            infoModel.id_card_one_img = infoModel.id_photo.get(0);
            infoModel.id_card_two_img = infoModel.id_photo.size() > 1 ? infoModel.id_photo.get(1) : null;
            Glide.with(id_card_one_img).load(infoModel.id_card_one_img).placeholder(R.mipmap.id_card_bg_1).fallback(R.mipmap.id_card_bg_1).into(id_card_one_img);
            Glide.with(id_card_two_img).load(infoModel.id_card_two_img).placeholder(R.mipmap.id_card_bg_2).fallback(R.mipmap.id_card_bg_2).into(id_card_two_img);
        }
        // Copies the server fields into the editing fields that uploads and remove buttons change;
        // clickCommit copies them back before submitting.
        infoModel.education_img = infoModel.qualification;
        infoModel.medical_img = infoModel.medical_certificate;
        infoModel.resume = infoModel.resume;
        major_et.setText(infoModel.major);
        graduate_school_et.setText(infoModel.graduate_school);
        nation_tv.setText(infoModel.nation);
        native_place_tv.setText(infoModel.native_place);
        birthday_tv.setText(infoModel.birthday);
        education_tv.setText(infoModel.education);
        // The resume label is a fixed file name whenever a resume address exists, and blank
        // otherwise; the real name comes back from an upload.
        resume_tv.setText(Str.notBlank(infoModel.resume)?"简历1.docx":"");

        // A certificate preview is made visible only when its address is non-null; otherwise the
        // layout keeps whatever visibility it already had.
        if(infoModel.education_img!=null){
            education_layout.setVisibility(View.VISIBLE);
            Glide.with(education_img).load(infoModel.education_img).placeholder(R.mipmap.entry_upload_bg).fallback(R.mipmap.entry_upload_bg).into(education_img);
        }
        if(infoModel.medical_img!=null){ //体检证明
            medical_layout.setVisibility(View.VISIBLE);
            Glide.with(medical_img).load(infoModel.medical_img).placeholder(R.mipmap.entry_upload_bg).fallback(R.mipmap.entry_upload_bg).into(medical_img);
        }
        Log.d("页面赋值=",infoModel+"");
    }


    @OnClick({R.id.education_remove_img,R.id.medical_remove_img,R.id.resume_tv,R.id.nation_tv, R.id.birthday_tv,R.id.native_place_tv
            ,R.id.education_tv,R.id.id_remove_one_img,R.id.id_remove_two_img,R.id.id_card_one_img,R.id.id_card_two_img,R.id.left_bar
            ,R.id.education_add_img,R.id.medical_add_img})
    public void viewsOnclick(View v) {
        // One handler serves every bound id; photo targets first record which slot the next upload
        // belongs to, then open the chooser.
        switch (v.getId()) {
            case R.id.left_bar:
                // When opened from the profile-completion step, back simply closes the screen.
                // Otherwise it asks for confirmation and logs out if the user confirms.
                if(isFromStep == true) { // 完善资料[入职资料]页面进入的
                    EntryReInfoActivity.this.finish();
                }else{
                    MethodsUtil.backPromptBox(getSupportFragmentManager(), this, "您尚未完成入职，确定是否退出？", new MethodsUtil.CallNullBack() {
                        @Override
                        public void resultNullData() {
                            BaseApplication.logout(EntryReInfoActivity.this);
                        }
                    });
                }
                break;
            case R.id.nation_tv: // 民族
                // The current text is passed into the dialog, and the chosen value is written to
                // both the view and the model.
                MethodsUtil.nationShow(getSupportFragmentManager(), this, nation_tv.getText().toString(), new MethodsUtil.CallStringBack() {
                    @Override
                    public void resultData(String data) {
                        nation_tv.setText(data);
                        infoModel.nation = nation_tv.getText().toString();
                    }
                });
                break;
            case R.id.native_place_tv: // 籍贯
                cityPicker.showCityPicker();
                break;
            case R.id.birthday_tv: // 出生日期
                pvCustomTime.show(v);
                break;
            case R.id.education_tv: //学历
                MethodsUtil.educationShow(getSupportFragmentManager(), this, education_tv.getText().toString(), new MethodsUtil.CallStringBack() {
                    @Override
                    public void resultData(String data) {
                        education_tv.setText(data);
                        infoModel.education = education_tv.getText().toString();
                    }
                });
                break;

            case R.id.id_card_one_img: // 身份证正面
                // imagePostion is set before the picker opens; the pick hands it on to the upload
                // callback, which switches on it to decide where the returned address goes.
                imagePostion = 1;
                takephotosAndselectphotos();
                break;
            case R.id.id_card_two_img:
                imagePostion = 2;
                takephotosAndselectphotos();
                break;
            // Clearing the address makes clickCommit reject the form until a new front photo is
            // uploaded.
            case R.id.id_remove_one_img: //身份证正面 X 按钮
                infoModel.id_card_one_img = null; // 移除图片连接
                id_remove_one_img.setVisibility(View.GONE);
                id_card_one_img.setImageResource(R.mipmap.id_card_bg_1);
                break;
            case R.id.id_remove_two_img:
                infoModel.id_card_two_img = null;
                id_remove_two_img.setVisibility(View.GONE);
                id_card_two_img.setImageResource(R.mipmap.id_card_bg_2);
                break;

            case R.id.education_add_img: // 学历证明
                imagePostion = 3;
                takephotosAndselectphotos();
                break;
            // Education and medical proofs are optional: clickCommit does not check them, so
            // removing one submits null. INVISIBLE keeps the layout's space.
            case R.id.education_remove_img : //学历证明的 x按钮
                infoModel.education_img = null;
                education_layout.setVisibility(View.INVISIBLE); // 隐藏图片
                break;

            case R.id.medical_add_img: // 体检证明
                imagePostion = 4;
                takephotosAndselectphotos();
                break;
            case R.id.medical_remove_img : //体检证明的 x按钮
                infoModel.medical_img = null;
                medical_layout.setVisibility(View.INVISIBLE); // 隐藏图片
                break;
            // Position 5 routes the uploaded address to infoModel.resume. onActivityResult reads
            // imagePostion when the result arrives, not when the picker opened.
            case R.id.resume_tv: // 简历
                imagePostion = 5;
                // Single-selection doc/docx picker; its result comes back to onActivityResult
                // under REQUESTCODE_FROM_ACTIVITY.
                new LFilePicker()
                        .withActivity(this)
                        .withRequestCode(REQUESTCODE_FROM_ACTIVITY)
                        .withTitle("文件选择")
                        .withIconStyle(ICON_STYLE_BLUE)
                        .withMutilyMode(false)
                        .withMaxNum(1)
                        .withNotFoundBooks("至少选择一个文件")
                        .withStartPath("/storage/emulated/0")//指定初始显示路径
                        .withChooseMode(true)//文件选择模式
                        .withFileFilter(new String[]{"doc", "docx"})
                        .start();

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the resume stays as it was.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQUESTCODE_FROM_ACTIVITY) {
                // Only the first path is used; with multi-select off and a maximum of one, a
                // single file is expected.
                List<String> list = data.getStringArrayListExtra("paths");
                Log.i("LeonFilePicker=", list.get(0));
                uploadUrlRequest(list.get(0), imagePostion);
            }
        }
    }

    /**
     *自定义时间选择器
     */
    private void initCustomTimePicker() {
        /**
         * @description
         *
         * 注意事项：
         * 1.自定义布局中，id为 optionspicker 或者 timepicker 的布局以及其子控件必须要有，否则会报空指针.
         * 2.因为系统Calendar的月份是从0-11的,所以如果调用setDate()设置默认时间的话，月份数要减一,如
         * 想设置选中时间为2018-08-08,则代码中 setDate(2018，7，8);
         */
        Calendar selectedDate = Calendar.getInstance();
        // Today's date is both the initial selection and the upper bound, so no future birthday
        // can be chosen.
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        Calendar startDate = Calendar.getInstance();
        // Month 0 is January, so the earliest date is 1 January 1920.
        startDate.set(1920, 0, 1);//设置最小年月日

        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month, day);//设置最大年月日

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                birthday_tv.setText(getTime(date));
                infoModel.birthday = birthday_tv.getText().toString();
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // returnData hands the current wheel value to the select listener
                                // above, then dismiss closes the picker; cancel only dismisses it.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(3.0f)
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("Title")
                .setTextColorCenter(Color.BLACK)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(true)
                .setDividerColor(0xE5E5E5E5)
                .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }
    /*格式化时间*/
    private String getTime(Date date) {//可根据需要自行截取数据显示

        // Gives zero-padded year-month-day, so 5 March 1990 becomes "1990-03-05"; a new formatter
        // is made for each call.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }


    /**点击提交 */
    public void clickCommit(View view){

        // Checks run in a fixed order, and the first blank one shows its hint and stops the
        // submit. Certificates and the resume are not required.
        if (Str.isBlank(name_et.getTextEx())) {
            DialogUIUtils.showToastCenter(R.string.name_hint_text);
            return;
        }

        if (Str.isBlank(nation_tv.getText().toString())) {
            DialogUIUtils.showToastCenter(R.string.national_hint_text);
            return;
        }

        if (Str.isBlank(native_place_tv.getText().toString())) {
            DialogUIUtils.showToastCenter(R.string.native_place_hint_text);
            return;
        }

        if (Str.isBlank(birthday_tv.getText().toString())) {
            DialogUIUtils.showToastCenter(R.string.date_hint_text);
            return;
        }

        if (Str.isBlank(education_tv.getText().toString())) {
            DialogUIUtils.showToastCenter(R.string.education_hint_text);
            return;
        }

        if (Str.isBlank(major_et.getTextEx())) {
            DialogUIUtils.showToastCenter(R.string.major_hint_text);
            return;
        }

        if (Str.isBlank(graduate_school_et.getTextEx())) {
            DialogUIUtils.showToastCenter(R.string.school_hint_text);
            return;
        }

        if (Str.isBlank(id_card_et.getTextEx())) {
            DialogUIUtils.showToastCenter(R.string.IDNum_hint_text);
            return;
        }

        // ID images are checked against the model's addresses, not the views, so a placeholder
        // image counts as missing.
        if (Str.isBlank(infoModel.id_card_one_img)) {
            DialogUIUtils.showToastCenter(R.string.ID_one_hint_text);
            return;
        }

        if (Str.isBlank(infoModel.id_card_two_img)) {
            DialogUIUtils.showToastCenter(R.string.ID_two_hint_text);
            return;
        }
        // Typed fields are copied only here. Nation, native place, birthday and education were
        // already written by their picker callbacks or the loaded record.
        infoModel.real_name = name_et.getTextEx();
        infoModel.id_card = id_card_et.getTextEx();
        infoModel.major = major_et.getTextEx();
        infoModel.graduate_school = graduate_school_et.getTextEx();
        // Rebuilt as exactly front then back, the order initAssignment reads them in.
        infoModel.id_photo.clear();
        infoModel.id_photo.add(infoModel.id_card_one_img);
        infoModel.id_photo.add(infoModel.id_card_two_img);
        // Copies the edited certificate addresses back into the server field names.
        infoModel.qualification = infoModel.education_img;
        infoModel.medical_certificate = infoModel.medical_img;
        Log.d("提交证明=",infoModel+"");

        submitCertificationRequest(infoModel);
    }

    /**弹出选择方式*/
    private void takephotosAndselectphotos(){
        // The title is picked from titleList by the current position, so this must be called after
        // imagePostion is set to 1 to 4.
        new ActionSheetDialog(this).builder()
                .setTitle(titleList[imagePostion - 1])
                .addSheetItem("相册", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        selectphotos();
                    }
                })
                .addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        takephotosCamera();
                    }
                })
                .show();
    }

    /**摄像头<<<拍照>>>并裁剪图片*/
    private void takephotosCamera() {
        // Captured now so that a later tap changing imagePostion cannot redirect this photo's
        // upload.
        final int position = imagePostion;
        CropConfig cropConfig = new CropConfig();
        // 设置裁剪比例
        cropConfig.setCropRatio(1, 1);
        // 设置裁剪框边距
        cropConfig.setCropRectMargin(100);
        // 裁剪后的图片不保存到DCIM
        cropConfig.saveInDCIM(false);
        // 裁剪框是否使用圆形
        cropConfig.setCircle(false);
        // 设置裁剪样式
        cropConfig.setCropStyle(2);
        // 设置裁剪框外面间隙部分的填充颜色ARGB 格式
        cropConfig.setCropGapBackgroundColor(0x00000000);
        ImagePicker.takePhotoAndCrop(this, new WeChatPresenter(), cropConfig, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                // An empty result shows a toast and uploads nothing, leaving the slot unchanged.
                if (items.size() < 1) {
                    DialogUIUtils.showToastCenter("没有数据");
                    return;
                }
                ImageItem item = items.get(0);
                compressedLuban(item.path, position);
            }
        });
    }

    /**相册<<<选择>>>并裁剪图片*/
    private void selectphotos(){
        // Same capture as for the camera, so the pick keeps the slot it was opened for.
        final int position = imagePostion;
        // Gallery limited to images with GIFs filtered out and no camera tile; the chosen image is
        // cropped before the callback.
        ImagePicker
                .withMulti(new WeChatPresenter())
                // 设置列数
                .setColumnCount(4)
                // 设置要加载的文件类型，可指定单一类型
                .mimeTypes(MimeType.ofImage())
                // 设置过滤的文件类型
                .filterMimeTypes(MimeType.GIF)
                .showCamera(false)      //不显示相机
                // 裁剪结果是否存到DCIM
                .cropSaveInDCIM(false)
                // -- 裁剪相关配置
                // 设置裁剪框最小margin
                .cropRectMinMargin(50)
                // 裁剪样式
                .cropStyle(2)
                // 设置裁剪框外面间隙部分的填充颜色ARGB 格式
                .cropGapBackgroundColor(0x00000000)
                .crop(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        if (items.size() < 1) {
                            DialogUIUtils.showToastCenter("没有数据");
                            return;
                        }
                        ImageItem item = items.get(0);
                        // 返回的图片地址集合
                        Log.d("返回图片地址集合==", item.path);
                        compressedLuban(item.path, position); // 压缩图片
                    }
                });
    }
    /**
     * 鲁班第三方专门是进行图片压缩的
     * @param photoPath 需要压缩并上传的照片路径
     */
    private void compressedLuban(String photoPath, final int position){
        // Luban leaves files under 400 KB uncompressed, and the filter keeps empty paths and GIFs
        // out of compression.
        Luban.with(EntryReInfoActivity.this).load(photoPath).ignoreBy(400).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }
            @Override
            public void onSuccess(File file) {
                // The compressed file is uploaded under the position captured when the pick
                // started.
                uploadUrlRequest(file.toString(), position); // 上传压缩后的文件
            }
            @Override
            public void onError(Throwable e) {
                // On failure nothing is uploaded and the model is left as it was.
                DialogUIUtils.showToastCenter("图片压缩失败");
            }
        }).launch();
    }

    /**上传文件,并根据当前选择类型保存返回的地址*/
    private void uploadUrlRequest(String photoPath, final int position){
        // data2 is the address stored in the model and loaded into previews; data1 is only shown,
        // as the resume's label.
        NetworkMethodsUtil.requestUploadFile(this, photoPath, new NetworkMethodsUtil.CallStrsBack() {
            @Override
            public void resultStrsData(String data1, String data2) {
                // The target is the type the pick was started for (position), so a selection
                // started while this upload runs does not take its result.
                switch (position) {
                    case 1: // 证件正面
                        // Showing the remove button lets the user clear the photo just uploaded.
                        id_remove_one_img.setVisibility(View.VISIBLE);
                        infoModel.id_card_one_img = data2;
                        Glide.with(id_card_one_img).load(data2).placeholder(R.mipmap.id_card_bg_1).fallback(R.mipmap.id_card_bg_1).into(id_card_one_img);

                        break;
                    case 2: // 证件反面
                        id_remove_two_img.setVisibility(View.VISIBLE);
                        infoModel.id_card_two_img = data2;
                        Glide.with(id_card_two_img).load(data2).placeholder(R.mipmap.id_card_bg_2).fallback(R.mipmap.id_card_bg_2).into(id_card_two_img);
                        break;
                    case 3: // 学历证明
                        infoModel.education_img = data2;
                        education_layout.setVisibility(View.VISIBLE);
                        Glide.with(education_img).load(data2).placeholder(R.mipmap.entry_upload_bg).fallback(R.mipmap.entry_upload_bg).into(education_img);
                        break;
                    case 4: // 体检证明
                        infoModel.medical_img = data2;
                        medical_layout.setVisibility(View.VISIBLE);
                        Glide.with(medical_img).load(data2).placeholder(R.mipmap.entry_upload_bg).fallback(R.mipmap.entry_upload_bg).into(medical_img);

                        break;
                    case 5: // 简历
                        infoModel.resume = data2;
                        resume_tv.setText(data1);
                        break;
                }
            }
        });
    }
    /**提交审核*/
    private void submitCertificationRequest(EntryInfoModel model) {
        // The screen closes only when the callback fires; until then the user stays on the form.
        NetworkMethodsUtil.requestCertification(this, model, new NetworkMethodsUtil.CallBack() {
            @Override
            public void resultNullData() {
                EntryReInfoActivity.this.finish();
            }
        });
    }
    @Override
    protected int getLayoutId() {
        // Layout resource BaseActivity inflates for this screen.
        return R.layout.activity_entry_re_info;
    }

}
