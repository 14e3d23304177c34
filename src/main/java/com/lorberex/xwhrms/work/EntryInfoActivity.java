/*
 * Collects a new hire's onboarding details and documents and submits them as one EntryInfoModel.
 * Picker-driven fields (nation, education, native place, birthday) write into the shared model as
 * soon as a choice is made. Typed fields are copied in only at submit. Each photo goes through
 * camera or gallery with cropping, then Luban compression, then upload, and the returned URL lands
 * in the slot that imagePostion named when the pick began. The résumé comes back from a file
 * picker through onActivityResult. clickCommit checks required fields in a fixed order and sends
 * the model; on success the screen closes and, unless it was opened with isFromStep, goes back to
 * EntryStepActivity.
 */
package com.lorberex.xwhrms.work;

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

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Description: TypeDescription:入职资料填写
 * <p>
 */
public class EntryInfoActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TextView title_bar;
    @BindView(R.id.name_et)
    XEditText name_et;
    @BindView(R.id.nation_tv)
    TextView nation_tv;
    @BindView(R.id.native_place_tv)
    TextView native_place_tv;
    @BindView(R.id.birthday_tv)
    TextView birthday_tv;
    @BindView(R.id.education_tv)
    TextView education_tv;
    @BindView(R.id.major_et)
    XEditText major_et;
    @BindView(R.id.graduate_school_et)
    XEditText graduate_school_et;
    @BindView(R.id.id_card_et)
    XEditText id_card_et;
    @BindView(R.id.id_card_one_img)
    ImageView id_card_one_img;
    @BindView(R.id.id_card_two_img)
    ImageView id_card_two_img;
    @BindView(R.id.resume_tv)
    TextView resume_tv;
    @BindView(R.id.id_remove_one_img)
    ImageView id_remove_one_img;
    @BindView(R.id.id_remove_two_img)
    ImageView id_remove_two_img;
    @BindView(R.id.education_layout)
    RelativeLayout education_layout;
    @BindView(R.id.education_img)
    ImageView education_img;
    @BindView(R.id.education_add_img)
    ImageView education_add_img;
    @BindView(R.id.medical_layout)
    RelativeLayout medical_layout;
    @BindView(R.id.medical_img)
    ImageView medical_img;
    @BindView(R.id.medical_add_img)
    ImageView medical_add_img;
    //    当前选择的图片类型（1-4为图片，5为简历）
    private int imagePostion = 0;
    /**
     * Built once in initView and shown on each birthday tap. Its custom layout wires the finish
     * button to returnData, which fires the select listener, so the birthday is only written on
     * confirm.
     */
    private TimePickerView pvCustomTime;
    /**
     * Province/city/district picker, set up in initView; its selection writes the native place
     * into both the label and the model.
     */
    private JDCityPicker cityPicker;
    /**
     * Shared state for the whole screen. Image slots hold server URLs returned by upload, not
     * local paths, and are set back to null when the user removes an image.
     */
    private EntryInfoModel infoModel = new EntryInfoModel();
    /**
     * Read from the "isFromStep" extra, defaulting to false. It decides whether back closes
     * silently and whether a successful submit reopens EntryStepActivity.
     */
    private boolean isFromStep;
    /**
     * Indexed by imagePostion minus one, so only slots 1 to 4 have a title; slot 5 (résumé) uses
     * the file picker and never reaches the sheet that reads this.
     */
    String[] titleList = {"请选择身份证正面", "请选择身份证反面", "请选择学历证书", "请选择体检证明"};
    //文件选择
    private static int REQUESTCODE_FROM_ACTIVITY = 1000;
    /**
     * Passed to LFilePicker as its icon style when choosing the résumé.
     */
    private static final int ICON_STYLE_BLUE = 1;
    private static final int BACKICON_STYLETWO = 1;
    public static final int IMPORT_REQUEST_CODE = 10005;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entry_info;
    }


    @Override
    protected void initView() {
        super.initView();
        title_bar.setText(R.string.entryInfo_title_text);
        //地址源初始化
        cityPicker = new JDCityPicker();
        // The picker is initialised against this activity before the listener is set;
        // showCityPicker on the native-place tap relies on this having run.
        cityPicker.init(this);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Names are joined with single spaces, for example "A B C". The model then copies
                // the label text, so the label and the model always hold the same string.
                native_place_tv.setText(province.getName() + " " + city.getName() + " " + district.getName());
                infoModel.native_place = native_place_tv.getText().toString();
            }

            @Override
            public void onCancel() {
            }
        });
        // Read here rather than at use, so the back handler and the submit callback both see the
        // value from the launching intent.
        isFromStep = getIntent().getBooleanExtra("isFromStep", false);
        //初始化时间选择器
        initCustomTimePicker();
    }


    @OnClick({R.id.birthday_tv, R.id.nation_tv, R.id.native_place_tv, R.id.education_tv,
            R.id.id_card_one_img, R.id.id_card_two_img, R.id.left_bar,
            R.id.id_remove_one_img, R.id.id_remove_two_img, R.id.resume_tv,
            R.id.education_add_img, R.id.education_remove_img, R.id.medical_add_img, R.id.medical_remove_img})
    public void viewsOnclick(View view) {
        // Add taps only set imagePostion and open a chooser; the slot is filled later by the
        // upload callback. Remove taps clear the model slot and reset the view at once.
        switch (view.getId()) {
            case R.id.education_remove_img://移除学历证书
                // Education and medical images are not checked in clickCommit, so a removed one is
                // simply submitted as null. INVISIBLE keeps the layout's space, unlike the ID
                // remove buttons, which use GONE.
                infoModel.education_img = null;
                education_layout.setVisibility(View.INVISIBLE);
                break;
            case R.id.medical_remove_img://移除体检证明
                infoModel.medical_img = null;
                medical_layout.setVisibility(View.INVISIBLE);
                break;
            case R.id.medical_add_img://体检证明
                // Slot 4 is captured as a final local in the camera and gallery paths, so a later
                // change of imagePostion cannot redirect this upload.
                imagePostion = 4;
                takephotosAndselectphotos();
                break;
            case R.id.education_add_img://学历证书
                imagePostion = 3;
                takephotosAndselectphotos();
                break;
            case R.id.resume_tv://上传简历
                // Unlike the image slots, the résumé result comes back through onActivityResult,
                // which reads imagePostion at that time; setting 5 here is what routes it to the
                // résumé case.
                imagePostion = 5;
                // Single-file mode limited to one file with doc or docx extensions. The chosen
                // path returns in the "paths" extra under REQUESTCODE_FROM_ACTIVITY.
                new LFilePicker()
                        .withActivity(this)
                        .withRequestCode(REQUESTCODE_FROM_ACTIVITY)
                        .withTitle("文件选择")
                        .withIconStyle(ICON_STYLE_BLUE)
                        .withMutilyMode(false)
                        .withMaxNum(1)
                        .withNotFoundBooks("至少选择一个文件")
                        .withStartPath("/storage/emulated/0")
                        .withChooseMode(true)
                        .withFileFilter(new String[]{"doc", "docx"})
                        .start();
                break;
            case R.id.id_remove_one_img://移除身份证正面
                // Clearing the URL makes clickCommit reject the form again until a new front image
                // is uploaded; the remove button is hidden and the placeholder restored.
                infoModel.id_card_one_img = null;
                id_remove_one_img.setVisibility(View.GONE);
                id_card_one_img.setImageResource(R.mipmap.id_card_bg_1);
                break;
            case R.id.id_remove_two_img://移除身份证反面
                infoModel.id_card_two_img = null;
                id_remove_two_img.setVisibility(View.GONE);
                id_card_two_img.setImageResource(R.mipmap.id_card_bg_2);
                break;
            case R.id.birthday_tv://出生日期
                // Shows the picker built in initCustomTimePicker; its range stops at today.
                pvCustomTime.show(view);
                break;
            case R.id.education_tv://学历
                // Passes the current label text along with the callback; the chosen value is
                // written to both the label and the model.
                MethodsUtil.educationShow(getSupportFragmentManager(), this, education_tv.getText().toString(), new MethodsUtil.CallStringBack() {
                    @Override
                    public void resultData(String data) {
                        education_tv.setText(data);
                        infoModel.education = education_tv.getText().toString();
                    }
                });
                break;
            case R.id.id_card_one_img://身份证正面
                imagePostion = 1;
                takephotosAndselectphotos();
                break;
            case R.id.id_card_two_img://身份证反面
                imagePostion = 2;
                takephotosAndselectphotos();
                break;
            case R.id.nation_tv://民族
                MethodsUtil.nationShow(getSupportFragmentManager(), this, nation_tv.getText().toString(), new MethodsUtil.CallStringBack() {
                    @Override
                    public void resultData(String data) {
                        nation_tv.setText(data);
                        infoModel.nation = nation_tv.getText().toString();
                    }
                });
                break;
            case R.id.native_place_tv://籍贯
                cityPicker.showCityPicker();
                break;
            case R.id.left_bar://返回
                // Opened from the steps screen, back just closes. Otherwise the user must confirm,
                // and confirming logs out through BaseApplication instead of returning to a
                // previous screen.
                if (isFromStep) {
//                    直接关闭
                    finish();
                } else {
                    MethodsUtil.backPromptBox(getSupportFragmentManager(), this, "您尚未完成入职，确定是否退出？", new MethodsUtil.CallNullBack() {
                        @Override
                        public void resultNullData() {
                            //                        退出，清空缓存数据
                            BaseApplication.logout(EntryInfoActivity.this);
                        }
                    });
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the résumé keeps any earlier upload.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUESTCODE_FROM_ACTIVITY) {
                // Only the first path is used; withMaxNum(1) in the picker limits the list to one
                // entry.
                List<String> list = data.getStringArrayListExtra("paths");
                Log.i("LeonFilePicker=", list.get(0));
//                上传文件
                uploadUrlRequest(list.get(0), imagePostion);
            }
        }
    }

    //    初始化时间控件
    private void initCustomTimePicker() {
        // The current date serves both as the picker's initial selection and as the upper bound,
        // so a birthday in the future cannot be chosen.
        Calendar selectedDate = Calendar.getInstance();
        //系统当前时间，年月日
        int yearSys = selectedDate.get(Calendar.YEAR);
        int monthSys = selectedDate.get(Calendar.MONTH);
        int daySys = selectedDate.get(Calendar.DAY_OF_MONTH);

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so (1920, 0, 1) is 1 January 1920, the earliest
        // selectable birthday.
        startDate.set(1920, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(yearSys, monthSys, daySys);
        // Runs when returnData is called. The date is formatted by getTime and then copied from
        // the label into the model.
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                birthday_tv.setText(getTime(date));
                infoModel.birthday = birthday_tv.getText().toString();
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                TextView ivCancel = v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData is what triggers the select callback; without it, confirming
                        // would close the picker without storing a date.
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing without returnData leaves the previous birthday untouched.
                        pvCustomTime.dismiss();
                    }
                });
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(3)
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

    /**
     * A new SimpleDateFormat is created per call. Example: 5 March 1990 becomes "1990-03-05".
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /*
        *提交入职资料
     */
    public void clickCommit(View view) {
        // Checks stop at the first field Str.isBlank rejects, showing one toast for it; nothing is
        // sent until every check passes in this order.
        if (Str.isBlank(name_et.getTextEx())) {
            DialogUIUtils.showToastCenter(R.string.name_hint_text);
        } else if (Str.isBlank(nation_tv.getText().toString())) {
            DialogUIUtils.showToastCenter(R.string.national_hint_text);
        } else if (Str.isBlank(native_place_tv.getText().toString())) {
            DialogUIUtils.showToastCenter(R.string.native_place_hint_text);
        } else if (Str.isBlank(birthday_tv.getText().toString())) {
            DialogUIUtils.showToastCenter(R.string.date_hint_text);
        } else if (Str.isBlank(education_tv.getText().toString())) {
            DialogUIUtils.showToastCenter(R.string.education_hint_text);
        } else if (Str.isBlank(major_et.getTextEx())) {
            DialogUIUtils.showToastCenter(R.string.major_hint_text);
        } else if (Str.isBlank(graduate_school_et.getTextEx())) {
            DialogUIUtils.showToastCenter(R.string.school_hint_text);
        } else if (Str.isBlank(id_card_et.getTextEx())) {
            DialogUIUtils.showToastCenter(R.string.IDNum_hint_text);
        } else if (Str.isBlank(infoModel.id_card_one_img)) {
            DialogUIUtils.showToastCenter(R.string.ID_one_hint_text);
        } else if (Str.isBlank(infoModel.id_card_two_img)) {
            DialogUIUtils.showToastCenter(R.string.ID_two_hint_text);
        } else {
            // Typed fields are read only here, whereas picker fields were already written when
            // chosen; edits made after a failed submit are picked up on the next tap.
            infoModel.real_name = name_et.getTextEx();
            infoModel.id_card = id_card_et.getTextEx();
            infoModel.major = major_et.getTextEx();
            infoModel.graduate_school = graduate_school_et.getTextEx();
            // Clearing first keeps the list at exactly front then back. Without it, two submit
            // taps would send four entries.
            infoModel.id_photo.clear();
            infoModel.id_photo.add(infoModel.id_card_one_img);
            infoModel.id_photo.add(infoModel.id_card_two_img);
            // Copies the internal slot fields into the fields sent to the server; an image never
            // uploaded or removed goes as null.
            infoModel.qualification = infoModel.education_img;
            infoModel.medical_certificate = infoModel.medical_img;
            infoModel.resume = infoModel.resume;
            Log.d("提交证明=", String.valueOf(infoModel));
//            网络请求
            submitCertificationRequest(infoModel);
        }
    }

    /*
        *拍照和选取
     */
    private void takephotosAndselectphotos() {
        // The sheet title comes from titleList, for example imagePostion 3 gives the
        // education-certificate prompt. The gallery item leads to selectphotos and the camera item
        // to takephotosCamera.
        ActionSheetDialog dialog = new ActionSheetDialog(this)
                .builder()
                .setTitle(titleList[imagePostion - 1])
                .addSheetItem("相册", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int pos) {
                        selectphotos();
                    }
                })
                .addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int pos) {
                        takephotosCamera();
                    }
                });
        dialog.show();
    }

    /*
     * 拍照
     * */
    private void takephotosCamera() {
        // Captured so the async callback uploads into the slot chosen now, even if imagePostion
        // changes before the photo returns.
        final int position = imagePostion;
        CropConfig cropConfig = new CropConfig();
        // A square crop with a 100-pixel margin around the crop frame, not saved into the public
        // DCIM folder.
        cropConfig.setCropRatio(1, 1);
        cropConfig.setCropRectMargin(100);
        cropConfig.saveInDCIM(false);
        cropConfig.setCircle(false);
        // 裁剪样式
        cropConfig.setCropStyle(2);
        // 裁剪间隙背景色
        cropConfig.setCropGapBackgroundColor(0x00000000);
        ImagePicker.takePhotoAndCrop(this, new WeChatPresenter(), cropConfig, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                // An empty result shows a toast and stops, so the slot keeps its previous value.
                if (items.size() < 1) {
                    DialogUIUtils.showToastCenter("没有数据");
                    return;
                }
                // Only the first item is used; it is compressed and then uploaded into the
                // captured slot.
                ImageItem item = items.get(0);
                // 单图裁剪
//                图片压缩并上传
                compressedLuban(item.path, position);
            }
        });
    }

    /*
        *选取相册图片
     */
    private void selectphotos() {
        // Same capture as the camera path, so gallery and camera picks both route by the slot that
        // was tapped.
        final int position = imagePostion;
        // Loads images only, with GIFs filtered out and the camera tile hidden, and goes through
        // the crop flow before returning items.
        ImagePicker.withMulti(new WeChatPresenter())// 指定presenter
                .setColumnCount(4)// 设置列数
                .mimeTypes(MimeType.ofImage())// 设置要加载的文件类型，可指定单一类型
                .filterMimeTypes(MimeType.GIF)// 过滤某种文件格式
                .showCamera(false)// 不显示拍照
                .cropSaveInDCIM(false)// 裁剪后图片的存放路径（同拍照），为true拍照图片会显示在最近图片里面，反之则不会，仅单图裁剪有效)
                .cropRectMinMargin(50)// 裁剪框与裁剪图片尺寸的最小边距，avoidOverlayLayer()后自动忽略
                .cropStyle(2) // 裁剪样式
                .cropGapBackgroundColor(0x00000000) // 裁剪间隙背景色
                .crop(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // An empty result toasts and returns without touching the model.
                        if (items.size() < 1) {
                            DialogUIUtils.showToastCenter("没有数据");
                            return;
                        }
                        ImageItem item = items.get(0);
                        Log.d("返回图片地址集合==", item.path);
//                图片压缩并上传
                        compressedLuban(item.path, position);
                    }
                });
    }

    /*
     * 图片压缩并上传
     * */
    private void compressedLuban(String imgSrc, final int position) {
        // ignoreBy(400) is Luban's size threshold in kilobytes; files below it are not compressed.
        Luban.with(this)
                .load(imgSrc)
                .ignoreBy(400)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Paths that are empty or end in ".gif" in any letter case, for example
                        // "A.GIF", are excluded from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }
                    // The compressed file's path is uploaded together with the slot passed in,
                    // which keeps the routing chosen when the pick started.
                    @Override
                    public void onSuccess(File file) {
                        //返回压缩后的图片文件
                        uploadUrlRequest(file.toString(), position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUIUtils.showToastCenter("图片压缩失败");
                    }
                }).launch();
    }

    /*
     *上传文件
     */
    private void uploadUrlRequest(String filePath, final int position) {
        // The callback receives both the local path that was sent and the server URL; the URL goes
        // into the model, and for the résumé the local path is what the user sees.
        NetworkMethodsUtil.requestUploadFile(this, filePath, new NetworkMethodsUtil.CallStrsBack() {
            @Override
            public void resultStrsData(String currentFilePath, String urlPath) {
                // The target slot is the one the pick was started for (position), so another slot
                // tapped before the answer arrives does not take this URL. Values 1 to 4 are image
                // slots and 5 is the résumé; any other value stores nothing.
                switch (position) {
                    case 1:
                        // Shows the remove button and stores the URL. Glide uses the same
                        // background as placeholder and fallback, so a null URL still shows the
                        // default card image.
                        id_remove_one_img.setVisibility(View.VISIBLE);
                        infoModel.id_card_one_img = urlPath;
                        Glide.with(id_card_one_img)
                                .load(urlPath)
                                .placeholder(R.mipmap.id_card_bg_1)
                                .fallback(R.mipmap.id_card_bg_1)
                                .into(id_card_one_img);
                        break;
                    case 2:
                        id_remove_two_img.setVisibility(View.VISIBLE);
                        infoModel.id_card_two_img = urlPath;
                        Glide.with(id_card_two_img)
                                .load(urlPath)
                                .placeholder(R.mipmap.id_card_bg_2)
                                .fallback(R.mipmap.id_card_bg_2)
                                .into(id_card_two_img);
                        break;
                    case 3:
                        // Makes the layout visible again, since removal only set it INVISIBLE.
                        infoModel.education_img = urlPath;
                        education_layout.setVisibility(View.VISIBLE);
                        Glide.with(education_img)
                                .load(urlPath)
                                .placeholder(R.mipmap.entry_upload_bg)
                                .fallback(R.mipmap.entry_upload_bg)
                                .into(education_img);
                        break;
                    case 4:
                        infoModel.medical_img = urlPath;
                        medical_layout.setVisibility(View.VISIBLE);
                        Glide.with(medical_img)
                                .load(urlPath)
                                .placeholder(R.mipmap.entry_upload_bg)
                                .fallback(R.mipmap.entry_upload_bg)
                                .into(medical_img);
                        break;
                    case 5:
                        // Only the URL is submitted; the label shows the local file path so the
                        // user can recognise the chosen document.
                        infoModel.resume = urlPath;
                        resume_tv.setText(currentFilePath);
                        break;
                }//end switch
            }
        });
    }

    /*
     *提交验证信息
     */
    private void submitCertificationRequest(EntryInfoModel infoModel) {
        // On success the activity finishes first. If it was not opened from the steps screen,
        // EntryStepActivity is started with FLAG_ACTIVITY_CLEAR_TOP, which brings back an existing
        // instance and clears the activities above it.
        NetworkMethodsUtil.requestCertification(this, infoModel, new NetworkMethodsUtil.CallBack() {
            @Override
            public void resultNullData() {
                finish();
                if (!isFromStep) {
                    Intent intent = new Intent(EntryInfoActivity.this, EntryStepActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });
    }
}//end EntryInfoActivity
