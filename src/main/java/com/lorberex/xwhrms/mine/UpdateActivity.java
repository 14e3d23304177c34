/*
 * Shows an update prompt and starts downloading the new package. If the launching intent carries
 * an update model as JSON under "model", initView shows the dialog at once. Otherwise onResume
 * asks the server and either shows the dialog or finishes. setupUpdate builds the dialog from
 * localModel: update_status 2 makes it non-cancelable with only the update button, and any other
 * status adds a "later" button. Any dismissal finishes the activity, and onDestroy cancels the
 * dialog.
 */
package com.lorberex.xwhrms.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.Gson;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.AppUpdateCallback;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.base.BaseActivity;
import com.lorberex.xwhrms.other.common.model.UpdateInfoModel;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;

import java.io.File;

public class UpdateActivity extends BaseActivity {

    /**
     * Also serves as a flag: while it is null, each onResume asks the server. It is cleared after
     * the download starts, so a later resume would check again.
     */
    private UpdateInfoModel localModel;

    private AlertDialog dialog;
    private AlertDialog.Builder builder;
    private AppUpdater mAppUpdater;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    protected void initView() {
        String content = getIntent().getStringExtra("model");
        // Gson returns null for a null string, so without a "model" extra localModel stays null
        // and the check happens in onResume.
        UpdateInfoModel mInfoModel = new Gson().fromJson(content, UpdateInfoModel.class);
        localModel = mInfoModel;
        if (localModel != null) {
            setupUpdate();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after initView, so a model taken from the intent stops the network check.
        if (localModel == null) {
            checkUpdate();
        }

    }

    //检测应用更新
    private void checkUpdate() {
        NetworkMethodsUtil.requestAppJudge(new NetworkMethodsUtil.CallUpdateInfoBack() {
            @Override
            public void resultData(UpdateInfoModel model) {
                localModel = model;
                if (localModel != null) {
                    // A server result is forced to status 1, which makes the dialog cancelable
                    // with a "later" button. A null result means there is nothing to show, and the
                    // activity finishes.
                    localModel.update_status = 1;
                    setupUpdate();
                } else {
                    finish();
                }

            }
        });
    }

    //设置更新
    private void setupUpdate() {
        builder = new AlertDialog.Builder(this);
        builder.setTitle("发现新版本")
                .setMessage(localModel.update_describe)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The download comes from localModel.url. The progress and finish
                        // callbacks are empty, so this screen shows no progress of its own.
                        mAppUpdater = new AppUpdater.Builder()
                                .setUrl(localModel.url)
                                .build(UpdateActivity.this);
                        mAppUpdater.setUpdateCallback(new AppUpdateCallback() {
                            @Override
                            public void onProgress(long progress, long total, boolean isChange) {
                            }

                            @Override
                            public void onFinish(File file) {
                            }
                        });
                        mAppUpdater.start();
                        localModel = null;
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        // Only status 2 is handled specially. Every other value gets the cancelable dialog.
        if (localModel.update_status == 2) {
            builder.setCancelable(false);
        } else {
            builder.setCancelable(true);
            builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }

        // The shown dialog is kept so onDestroy can cancel it.
        dialog = builder.show();
    }

    @Override
    protected void onDestroy() {
        // Canceling before super.onDestroy keeps the dialog's window from outliving the activity.
        if (dialog != null) {
            dialog.cancel();
        }
        super.onDestroy();
    }
}
