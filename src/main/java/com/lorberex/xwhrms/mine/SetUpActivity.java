/*
 * Shows and edits the signed-in user's profile: avatar, name, email, phone, signature and gender.
 * initView loads the check-mark drawables and fills the views from UserConfigCache through
 * assignmentText. Clicks go through viewsOnclick to one of three paths: a gender change made on
 * the spot, a sub-screen started for a result, or the avatar flow. Changes are sent with
 * requestModifyInfor or uploadUrlRequest, and their callback runs requestInfor, which fetches the
 * profile and, on success, calls assignmentText to re-read the cache. The avatar flow runs album
 * or camera, then crop, then Luban compression, then upload.
 */
package com.lorberex.xwhrms.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.base.BaseActivity;
import com.lorberex.xwhrms.base.BaseApplication;
import com.lorberex.xwhrms.main.UserConfigCache;
import com.lorberex.xwhrms.other.common.model.UserInforModel;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;
import com.lorberex.xwhrms.other.toolclass.countdown.dialog.ActionSheetDialog;
import com.lorberex.xwhrms.other.toolclass.takephone.WeChatPresenter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import org.zyq.core.lang.Str;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SetUpActivity extends BaseActivity {

    @BindView(R.id.women_tv)
    TextView women_tv;
    @BindView(R.id.man_tv)
    TextView man_tv;
    @BindView(R.id.title_bar)
    TextView title_bar;
    @BindView(R.id.avatar_img)
    CircleImageView avatar_img;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.email_stv)
    SuperTextView email_stv;
    @BindView(R.id.signature_stv)
    SuperTextView signature_stv;

    @BindView(R.id.phone_stv)
    SuperTextView phone_stv;

    /**
     * Shared by man_tv and women_tv: whichever view carries drawable_selected as its left compound
     * drawable marks the chosen gender. Both must be loaded before assignmentText runs, because it
     * passes them on.
     */
    private Drawable drawable_selected, drawable_unselected;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void initView() {
        title_bar.setText(R.string.set_up_title_text);

        //获取选择和未选的图标
        drawable_selected = getResources().getDrawable(R.mipmap.selected);
        drawable_unselected = getResources().getDrawable(R.mipmap.unselected);
        // setCompoundDrawables draws nothing unless a drawable has bounds, so each one is sized
        // once here to its minimum width and height.
        drawable_selected.setBounds(0, 0, drawable_selected.getMinimumWidth(),
                drawable_selected.getMinimumHeight());
        drawable_unselected.setBounds(0, 0, drawable_unselected.getMinimumWidth(),
                drawable_unselected.getMinimumHeight());
        // Runs only after both drawables have bounds, since assignmentText hands them to
        // setCompoundDrawables.
        assignmentText();

    }

    /**
     * One handler serves all eight clickable views and tells them apart by id.
     */
    @OnClick({R.id.avatar_img, R.id.left_bar, R.id.email_stv, R.id.password_stv,
            R.id.man_tv, R.id.signature_stv, R.id.women_tv,R.id.phone_stv})
    public void viewsOnclick(View v) {
        switch (v.getId()) {
            case R.id.left_bar:
                finish();
                break;
            case R.id.avatar_img:
                takephotosAndselectphotos();
                break;
            case R.id.email_stv://修改邮箱
                // The request code matches the "type" extra, but onActivityResult ignores
                // requestCode and branches on resultCode, so the result code set by the child
                // screen decides which field is updated.
                Intent mEmailIntent = new Intent(this, ModifyInfoActivity.class);
                mEmailIntent.putExtra("title", getResources().getString(R.string.modify_email_text));
                // The value now shown is passed as "content" so the editor opens with it.
                mEmailIntent.putExtra("content", email_stv.getRightString());
                mEmailIntent.putExtra("type", 2001);
                startActivityForResult(mEmailIntent, 2001);
                break;
            case R.id.signature_stv://修改个性签名
                Intent mSignatureIntent = new Intent(this, ModifyInfoActivity.class);
                mSignatureIntent.putExtra("title", getResources().getString(R.string.modify_signature_text));
                mSignatureIntent.putExtra("content", signature_stv.getRightString());
                mSignatureIntent.putExtra("type", 2002);
                startActivityForResult(mSignatureIntent, 2002);
                break;
            case R.id.password_stv://修改密码
                Intent mPsdIntent = new Intent(this, ModifyPasswordActivity.class);
                startActivity(mPsdIntent);
                break;
            case R.id.phone_stv:
                Intent nPhoneIntent = new Intent(this, ModifyPhoneActivity.class);
                // No extras are sent. On return, result code 2003 only reloads the profile and
                // sends no modify request.
                startActivityForResult(nPhoneIntent, 2003);
                break;
            case R.id.man_tv://修改为男
                // The check marks flip at once, before the server answers. The model sent has only
                // gender set: "1" here and "0" in the women branch.
                man_tv.setCompoundDrawables(drawable_selected, null, null, null);
                women_tv.setCompoundDrawables(drawable_unselected, null, null, null);
                UserInforModel mUserInforModel = new UserInforModel();
                mUserInforModel.gender = "1";
                requestModifyInfor(mUserInforModel);
                break;
            case R.id.women_tv://修改为女
                women_tv.setCompoundDrawables(drawable_selected, null, null, null);
                man_tv.setCompoundDrawables(drawable_unselected, null, null, null);
                UserInforModel mUserInforModels = new UserInforModel();
                mUserInforModels.gender = "0";
                requestModifyInfor(mUserInforModels);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent is dropped completely, including result code 2003.
        if (data != null) {
            UserInforModel mUserInforModel = new UserInforModel();
            // content stays "" for 2003 and for unknown codes, so the notBlank check below sends
            // nothing in those cases. Example: result code 2002 with content "hi" sets remark to
            // "hi" and sends it, while 2002 with "" sends nothing.
            String content = "";
            if (resultCode == 2000) {
                content = data.getStringExtra("content");
                mUserInforModel.user_name = content;

            } else if (resultCode == 2001) {
                //修改邮箱请求
                content = data.getStringExtra("content");
                mUserInforModel.email = content;
            } else if (resultCode == 2002) {
                //修改个性签名请求
                content = data.getStringExtra("content");
                mUserInforModel.remark = content;
            } else if (resultCode == 2003) {
                requestInfor();
            }

            // Only non-blank content triggers a modify request, so an empty edit leaves the server
            // value unchanged.
            if (Str.notBlank(content)) {
                requestModifyInfor(mUserInforModel);
            }
            Log.d("设置=", "必走？=" + mUserInforModel);

        }

    }

    //控件赋值
    private void assignmentText() {
        // If the cache holds no user, every view keeps its layout defaults.
        UserInforModel inforModel = UserConfigCache.user_info();
        if (inforModel != null) {
            // Glide shows default_avatar while loading and also when inforModel.img is null.
            Glide.with(avatar_img).load(inforModel.img).placeholder(R.mipmap.default_avatar)
                    .fallback(R.mipmap.default_avatar).into(avatar_img);
            // Blank name, email and signature fall back to string resources. The phone below is
            // shown as it is, with no fallback.
            name_tv.setText(Str.notBlank(inforModel.user_name) ? inforModel.user_name : getResources().getString(R.string.unname_text));
            email_stv.setRightString(Str.notBlank(inforModel.email) ? inforModel.email :
                    getResources().getString(R.string.unbounded_text));
            phone_stv.setRightString(inforModel.user_tel);
            signature_stv.setRightString(Str.notBlank(inforModel.remark) ? inforModel.remark : getResources().getString(R.string.signature_default_text));
            // Gender "0" checks women_tv and any other value checks man_tv. Both lines test the
            // same condition, so exactly one view is checked.
            man_tv.setCompoundDrawables(inforModel.gender.equals("0") ? drawable_unselected : drawable_selected, null, null, null);
            women_tv.setCompoundDrawables(inforModel.gender.equals("0") ? drawable_selected : drawable_unselected, null, null, null);
        }
    }

    /**
     * Takes a View so it can act as a click handler. Sign-out is handed to BaseApplication.logout.
     */
    public void clickLoginOut(View view) {
        BaseApplication.logout(this);
    }

    //修改设置的个人信息请求
    private void requestModifyInfor(UserInforModel mUserInforModel) {
        // Sends a partly filled model. When the callback's resultNullData fires, requestInfor
        // reloads the profile so the views show the stored values.
        NetworkMethodsUtil.requestModifyInfor(this, mUserInforModel, new NetworkMethodsUtil.CallBack() {
            @Override
            public void resultNullData() {
                requestInfor();
            }
        });
    }

    //重新获取最新的个人信息
    private void requestInfor() {
        // Views are redrawn only on success. On failure they keep what they show now, including
        // gender marks that were already flipped.
        NetworkMethodsUtil.requestUserInfo(new NetworkMethodsUtil.CallResultBack() {
            @Override
            public void resultResultData(boolean success) {
                if (success) {
                    assignmentText();
                }
            }
        });
    }

    //头像相关信息
    // 一、选择头像
    private void takephotosAndselectphotos() {
        // Two-item sheet: the album item leads to selectphotos and the camera item to
        // takephotosCamera. Both paths end in compressedLuban.
        new ActionSheetDialog(this).builder()
                .setTitle("请选择头像")
                .addSheetItem("相册", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                selectphotos();
                            }
                        }).addSheetItem("拍照", null,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        takephotosCamera();
                    }
                }).show();
    }

    //调用拍照
    private void takephotosCamera() {
        // Square 1:1 crop with a rectangle margin of 100, not saved to DCIM, and not circular.
        CropConfig mCropConfig = new CropConfig();
        mCropConfig.setCropRatio(1, 1);
        mCropConfig.setCropRectMargin(100);
        mCropConfig.saveInDCIM(false);
        mCropConfig.setCircle(false);
        mCropConfig.setCropStyle(1);
        mCropConfig.setCropGapBackgroundColor(0);

        ImagePicker.takePhotoAndCrop(this, new WeChatPresenter(), mCropConfig,
                new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // An empty result shows a toast and stops. Otherwise only the first item
                        // is compressed and uploaded.
                        if (items.size() < 1) {
                            DialogUIUtils.showToastCenter("没有数据");
                            return;
                        }
                        ImageItem item = items.get(0);
                        //压缩后上传
                        compressedLuban(item.path);
                    }
                });
    }

    //选择相册
    private void selectphotos() {
        // Lists images but leaves out GIFs and hides the camera tile. crop(...) makes the chosen
        // image pass through cropping before the callback runs.
        ImagePicker
                .withMulti(new WeChatPresenter())//指定presenter
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())//筛选格式
                .filterMimeTypes(MimeType.GIF)//排除gif格式
                .showCamera(false)//不显示拍照
                .cropSaveInDCIM(false)//设置裁剪图片是否存于DICM
                .cropRectMinMargin(50)//裁剪框最小边距
                .cropStyle(1)
                .cropGapBackgroundColor(0)//裁剪下边背景色
                .crop(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        //返回图片地址集合
                        if (items.size() < 1) {
                            DialogUIUtils.showToastCenter("没有数据");
                            return;
                        }
                        // Only the first picked item is used.
                        ImageItem item = items.get(0);
                        Log.d("返回图片地址集合==", item.path);
                        compressedLuban(item.path);
                    }
                });
    }


    //鲁班压缩
    private void compressedLuban(String path) {
        // ignoreBy(400) passes files under about 400 KB through uncompressed. The filter also
        // skips empty paths and any path ending in ".gif" in any letter case, so "A.GIF"
        // lowercases to "a.gif" and is skipped.
        Luban.with(this)
                .load(path)                                   // 传人要压缩的图片
                .ignoreBy(400)                                  // 忽略不压缩图片的大小
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })        // 设置压缩规则，不压缩gif
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    // The compressed file's path is what gets uploaded, not the original picked
                    // path.
                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后上传压缩后的图片文件
                        uploadUrlRequest(file.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩失败时提示用户
                        DialogUIUtils.showToastCenter("图片压缩失败");
                    }
                }).launch();
    }

    //请求上传头像
    private void uploadUrlRequest(String content) {
        // Uploads from the local path. The callback reloads the profile so the avatar view loads
        // the new image URL from the cache.
        NetworkMethodsUtil.requestAvatarUrl(this, content, new NetworkMethodsUtil.CallBack() {
            @Override
            public void resultNullData() {
                requestInfor();
            }
        });
    }
}
