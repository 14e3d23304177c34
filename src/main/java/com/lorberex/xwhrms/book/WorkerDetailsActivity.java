/*
 * Shows one staff member's profile, fetched by the user_id intent extra through
 * NetworkMethodsUtil.requestAppStaffInfo. The callback fills the text views and loads the avatar
 * with Glide. It also stores the result in userInforModel, which the click handler reads. Before
 * that result arrives, tapping the phone row or the avatar does nothing.
 */
package com.lorberex.xwhrms.book;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.base.BaseActivity;
import com.lorberex.xwhrms.main.MainActivity;
import com.lorberex.xwhrms.other.common.model.UserInforModel;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;
import com.lorberex.xwhrms.other.toolclass.utils.PermissionsMethodsUtil;
import com.lorberex.xwhrms.other.toolclass.utils.ProjectInforUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.zyq.core.lang.Str;

public class WorkerDetailsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TextView title_bar;
    @BindView(R.id.avatar_img)
    CircleImageView avatar_img;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.company_tv)
    TextView company_tv;
    @BindView(R.id.department_tv)
    TextView department_tv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.email_tv)
    TextView email_tv;
    @BindView(R.id.position_tv)
    TextView position_tv;

    private String user_id;
    /**
     * null until the staff info callback runs; viewsOnclick checks it before using it.
     */
    private UserInforModel userInforModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_details;
    }

    @Override
    protected void initView() {
        title_bar.setText(R.string.worker_details_title_text);
        loadData();
    }

    /**
     * 加载个人信息数据
     */
    private void loadData(){
        // Reads the "user_id" extra that BookWorkerActivity puts on the intent when a row is
        // tapped.
        user_id = getIntent().getStringExtra("user_id");
        NetworkMethodsUtil.requestAppStaffInfo(user_id, new NetworkMethodsUtil.CallUserInforBack() {
            @Override
            public void resultData(UserInforModel userInforModel) {
                WorkerDetailsActivity.this.userInforModel = userInforModel;
                name_tv.setText(userInforModel.user_name);
                type_tv.setText(userInforModel.name);
                company_tv.setText(userInforModel.department.company_name);
                // The type line is hidden when name is null and shown otherwise.
                type_tv.setVisibility(userInforModel.name != null ? View.VISIBLE : View.GONE);

                // The default avatar shows while loading and also when img is null.
                Glide.with(avatar_img)
                        .load(userInforModel.img)
                        .placeholder(R.mipmap.default_avatar)
                        .fallback(R.mipmap.default_avatar)
                        .into(avatar_img);

                department_tv.setText(userInforModel.department.department_name);
                position_tv.setText(userInforModel.position);
                phone_tv.setText(userInforModel.user_tel);
                // A fixed placeholder text is shown when Str.notBlank rejects the email.
                email_tv.setText(Str.notBlank(userInforModel.email) ? userInforModel.email : "暂无");
            }
        });
    }

    /**
     * One handler serves three views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.left_bar, R.id.phone_layout, R.id.avatar_img})
    public void viewsOnclick(View view){
        if(view.getId() == R.id.left_bar){
            finish();
        }else if(view.getId() == R.id.phone_layout){

            // The call is placed only once the staff info has loaded and checkReadPermission
            // returns true. 10111 is passed along as the request code.
            if(userInforModel != null && ProjectInforUtil.checkReadPermission(this, Manifest.permission.CALL_PHONE, 10111)){
                PermissionsMethodsUtil.callPhone(this, userInforModel.user_tel);
            }

        }else if(view.getId() == R.id.avatar_img){
            // Before the staff info has loaded or with no avatar URL, tapping the avatar does
            // nothing.
            if(userInforModel != null && userInforModel.img != null){
                // Opens XPopup's image viewer from avatar_img, loading the full image through
                // MainActivity.ImageLoader.
                new XPopup.Builder(this)
                        .asImageViewer(avatar_img, userInforModel.img, false, -1, -1, -1, true, new MainActivity.ImageLoader())
                        .show();
            }
        }
    }
}
