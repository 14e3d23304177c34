/*
 * Wraps the app's backend calls, each made through the shared BaseApplication.okGoHttpUtil
 * instance. Nearly every static method starts one request and passes an anonymous
 * OkGoHttpManager.Callback. That callback parses the reply into an integer result code, a message
 * and a data payload, then either hands Gson-built models to a caller-supplied nested interface or
 * shows a centred toast. Some methods show a loading dialog that both callback branches dismiss.
 * requestLogin and requestUserInfo also write to the shared UserConfigCache. Three list methods
 * log the user out through BaseApplication.logout when the server answers with
 * InterfaceUrl.invalid_user.
 */
package com.lorberex.xwhrms.other.common.network;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.base.BaseApplication;
import com.lorberex.xwhrms.book.model.BookListModel;
import com.lorberex.xwhrms.book.model.DepartmentListModel;
import com.lorberex.xwhrms.main.UserConfigCache;
import com.lorberex.xwhrms.other.common.model.CompanyModel;
import com.lorberex.xwhrms.other.common.model.UpdateInfoModel;
import com.lorberex.xwhrms.other.common.model.UserInforModel;
import com.lorberex.xwhrms.other.toolclass.utils.MethodsUtil;
import com.lorberex.xwhrms.work.model.ContractListModel;
import com.lorberex.xwhrms.work.model.EntryInfoModel;
import com.lorberex.xwhrms.work.model.EntryStepModel;
import com.lorberex.xwhrms.work.model.EntryStepOfferModel;
import com.lorberex.xwhrms.work.model.NoticeListModel;
import com.lorberex.xwhrms.work.model.RulesListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and nested callback interfaces and keeps no fields of its own, so
 * results leave a method only through the callbacks, toasts or UserConfigCache.
 */
public class NetworkMethodsUtil {
    //密码登录
    public static void requestLogin(Context mContext, String account, String password, CallBack mCallBack) {
        // The dialog reference is kept in a local so that the success and error callbacks below
        // can both dismiss it; each reply path closes it.
        Dialog mDialogLoading = DialogUIUtils.showLoading(mContext, InterfaceUrl.logining, true, false,
                false, false).show();
        // Sends the account and password through the shared HTTP helper; what the caller sees is
        // decided entirely inside the callback below.
        BaseApplication.okGoHttpUtil.loginRequest(account, password, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                //响应中含有access_token，不写入日志
                Log.d("请求登录=", "received");
                // Dismissing before parsing means the dialog is already closed even if reading the
                // body fails afterwards.
                mDialogLoading.dismiss();
                // The whole body is parsed as one JSON object; every method here expects an
                // integer result field, and a message string on non-success codes.
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                // Only InterfaceUrl.success leads to storing credentials and notifying the caller;
                // any other code goes to the toast branch.
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    // On success data is cast to an object that must contain access_token as a
                    // string.
                    JsonObject tokenObj = (JsonObject) jsonObject.get("data");
                    // Token, account name and the password as typed are all stored in
                    // UserConfigCache before resultNullData runs, so code started from that
                    // callback can already read them.
                    UserConfigCache.setAccess_token(tokenObj.get("access_token").getAsString());
                    UserConfigCache.setLogin_name(account);
                    UserConfigCache.setLogin_password(password);
                    mCallBack.resultNullData();
                } else {
                    // On a non-success code the server's own message is toasted and mCallBack is
                    // not called, so a caller waiting for resultNullData never hears back.
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                mDialogLoading.dismiss();
                // Transport failures show the generic system_error_toast_text resource; the
                // caller's callback is not invoked here either.
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //获取用户信息
    public static void requestUserInfo(CallResultBack mCallResultBack) {
        // Unlike most methods here, every outcome reaches CallResultBack: true only when a user
        // object was parsed and cached, and false on a failure code, missing data or a transport
        // error.
        BaseApplication.okGoHttpUtil.userInfoRequest(new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("请求用户信息=", response);
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    // JsonObject.get returns null for a missing key and JsonNull for an explicit
                    // null; neither passes the instanceof check, so both lead to the empty-info
                    // toast and a false result.
                    JsonObject dataObj = jsonObject.get("data") instanceof JsonObject ? (JsonObject) jsonObject.get("data") : null;
                    if (dataObj == null) {
                        DialogUIUtils.showToastCenter("用户信息为空");
                        mCallResultBack.resultResultData(false);
                    } else {
                        // The data object is mapped to UserInforModel and serialized again, so the
                        // cached string keeps only the fields the model declares; keys unknown to
                        // the model are dropped by Gson.
                        UserInforModel mUserModel = new Gson().fromJson(dataObj, UserInforModel.class);
                        UserConfigCache.setUser_info(new Gson().toJson(mUserModel));
                        // The true result is sent only after the cache write, so a caller that
                        // reads UserConfigCache in its callback sees the new user info.
                        mCallResultBack.resultResultData(true);
                    }
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                    mCallResultBack.resultResultData(false);
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
                mCallResultBack.resultResultData(false);
            }
        });
    }

    //接口-开始入职
    public static void requestStartEntry(CallBack mCallBack) {
        // Takes no arguments; success only triggers resultNullData, and no field of the reply
        // other than result is read on that path.
        BaseApplication.okGoHttpUtil.startEntryRequest(new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("请求开始入职=", response);
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    mCallBack.resultNullData();
                } else {
                    // Failure paths only toast, and the callback stays silent, as in requestLogin.
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //组织列表接口
    public static void requestCompanyList(AppCompatActivity activity, String companyStr, CallCompanyBack mCallBack) {
        // companyStr is forwarded unchanged to companyListRequest; any filtering it causes happens
        // in that helper.
        BaseApplication.okGoHttpUtil.companyListRequest(companyStr, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("请求组织架构=", response);
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    // data is cast to a JSON array; an empty array yields an empty list, which is
                    // still delivered to the caller.
                    JsonArray dataArray = (JsonArray) jsonObject.get("data");
                    List<CompanyModel> mModelList = new ArrayList<>();
                    // The size check only avoids creating a Gson instance; iterating an empty
                    // array would add nothing either way.
                    if (dataArray.size() > 0) {
                        Gson gson = new Gson();
                        for (JsonElement data : dataArray) {
                            // Each element is mapped on its own with an anonymous TypeToken; for a
                            // plain class this gives the same result as passing
                            // CompanyModel.class.
                            CompanyModel mModel = gson.fromJson(data, new TypeToken<CompanyModel>() {
                            }.getType());
                            mModelList.add(mModel);
                        }
                    }
                    // Called even with a zero-size list, so the caller sees an empty result rather
                    // than a toast.
                    mCallBack.resultDataList(mModelList);
                } else if (status == InterfaceUrl.invalid_user) {
                    // The invalid_user branch toasts and then logs out with the passed activity,
                    // which is why this method takes an AppCompatActivity while
                    // requestUserCompanyList does not.
                    DialogUIUtils.showToastCenter(R.string.invalid_user_text);
                    BaseApplication.logout(activity);
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //组织架构-获取单位组织列表接口
    public static void requestOrganization(AppCompatActivity activity, String companyId, CallBookListBack mCallBack) {
        // Same flow as requestCompanyList but keyed by companyId and producing BookListModel
        // items; it shares the invalid_user logout branch.
        BaseApplication.okGoHttpUtil.organizationRequest(companyId, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("请求组织架构=", response);
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    JsonArray dataArray = (JsonArray) jsonObject.get("data");
                    List<BookListModel> mModelList = new ArrayList<>();
                    if (dataArray.size() > 0) {
                        Gson gson = new Gson();
                        for (JsonElement data : dataArray) {
                            BookListModel mModel = gson.fromJson(data, new TypeToken<BookListModel>() {
                            }.getType());
                            mModelList.add(mModel);
                        }
                    }
                    // An empty data array reaches the caller as a zero-size list, not as a toast.
                    mCallBack.resultDataList(mModelList);
                } else if (status == InterfaceUrl.invalid_user) {
                    DialogUIUtils.showToastCenter(R.string.invalid_user_text);
                    // Logout uses the activity captured when the request started, so the callback
                    // relies on that reference when the reply arrives.
                    BaseApplication.logout(activity);
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //Step流程接口
    public static void requestEntryStep(CallStepListBack mCallBack) {
        // Delivers the step list together with the current position in one callback call.
        BaseApplication.okGoHttpUtil.entryStepRequest(new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("请求入职流程列表=", response);
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    // Here data is an object rather than an array: now_step holds an int and list
                    // holds the step entries.
                    JsonObject dataObject = (JsonObject) jsonObject.get("data");
                    // now_step is passed on unchanged and is never compared with the list size;
                    // for example now_step 5 with a three-item list reaches the caller as 5 and 3
                    // items.
                    int nowStep = dataObject.get("now_step").getAsInt();
                    JsonArray dataArray = (JsonArray) dataObject.get("list");
                    List<EntryStepModel> mModelList = new ArrayList<>();
                    if (dataArray.size() > 0) {
                        Gson gson = new Gson();
                        for (JsonElement data : dataArray) {
                            EntryStepModel mModel = gson.fromJson(data, new TypeToken<EntryStepModel>() {
                            }.getType());
                            mModelList.add(mModel);
                        }
                    }
                    // List and position arrive together, so the caller never sees one without the
                    // other.
                    mCallBack.resultDataList(mModelList, nowStep);
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

        //获取当前流程详细信息
    public static void requestStepOfferInfo(CallStepOfferBack mCallBack) {
        // Calls stepInfoRequest with the argument "0"; requestContractDataInfo and
        // requestRulesInfo call the same helper with "2" and "3", so only that argument selects
        // which payload comes back.
        BaseApplication.okGoHttpUtil.stepInfoRequest("0", new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("请求当前流程信息=", response);
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    // data is cast to an array even though only one model is handed on below.
                    JsonArray dataArray = (JsonArray) jsonObject.get("data");
                    List<EntryStepOfferModel> mModelList = new ArrayList<>();
                    if (dataArray.size() > 0) {
                        Gson gson = new Gson();
                        for (JsonElement data : dataArray) {
                            EntryStepOfferModel mModel = gson.fromJson(data, new TypeToken<EntryStepOfferModel>() {
                            }.getType());
                            mModelList.add(mModel);
                        }
                    }
                    // Only element 0 is delivered; further elements are parsed and dropped, and an
                    // empty array shows the system error toast instead of calling back.
                    if (mModelList.size() > 0) mCallBack.resultData(mModelList.get(0));
                    else DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //获取&签订劳动合同信息
    public static void requestContractDataInfo(CallStepOfferBack mCallBack) {
        // Same parsing as requestStepOfferInfo with the argument "2"; both deliver through
        // CallStepOfferBack, so this caller also receives an EntryStepOfferModel.
        BaseApplication.okGoHttpUtil.stepInfoRequest("2", new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("请求签订劳动合同信息=", response);
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    JsonArray dataArray = (JsonArray) jsonObject.get("data");
                    List<EntryStepOfferModel> mModelList = new ArrayList<>();
                    if (dataArray.size() > 0) {
                        Gson gson = new Gson();
                        for (JsonElement data : dataArray) {
                            EntryStepOfferModel mModel = gson.fromJson(data, new TypeToken<EntryStepOfferModel>() {
                            }.getType());
                            mModelList.add(mModel);
                        }
                    }
                    // For example a three-element data array delivers element 0 only, while zero
                    // elements toast the system error string and skip the callback.
                    if (mModelList.size() > 0) mCallBack.resultData(mModelList.get(0));
                    else DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //确认提交合同
    public static void requestChangeStep(String workStep, String nextStep, CallBack mCallBack) {
        // workStep and nextStep are forwarded as strings; the reply is read only for its result
        // code and message.
        BaseApplication.okGoHttpUtil.changeStepRequest(workStep, nextStep, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("请求确认提交合同=", response);
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    // No payload is taken from the reply; success alone triggers the callback.
                    mCallBack.resultNullData();
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //员工中心员工详情接口
    public static void requestStaffInfo(String workStep, CallEntryInfoModelBack mCallBack) {
        // Forwards its workStep parameter to staffInfoRequest and maps the single data object to
        // an EntryInfoModel.
        BaseApplication.okGoHttpUtil.staffInfoRequest(workStep, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("请求确认提交合同=", response);
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    // If the reply has no data key the cast yields null and Gson returns null for
                    // a null tree, so mCallBack then receives a null model.
                    JsonObject dataObjects = (JsonObject) jsonObject.get("data");
                    EntryInfoModel mEntryModel = new Gson().fromJson(dataObjects, new TypeToken<EntryInfoModel>() {
                    }.getType());
                    // The model is handed over as parsed; nothing is cached.
                    mCallBack.resultData(mEntryModel);
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //获取学习入职管理规范
    public static void requestRulesInfo(CallRulesListBack mCallBack) {
        // Uses the step-info helper with "3"; unlike the offer methods it keeps every array
        // element as a RulesListModel and delivers the whole list, empty included.
        BaseApplication.okGoHttpUtil.stepInfoRequest("3", new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("请求当前流程信息=", response);
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    JsonArray dataArray = (JsonArray) jsonObject.get("data");
                    List<RulesListModel> mModelList = new ArrayList<>();
                    if (dataArray.size() > 0) {
                        Gson gson = new Gson();
                        for (JsonElement data : dataArray) {
                            RulesListModel mModel = gson.fromJson(data, new TypeToken<RulesListModel>() {
                            }.getType());
                            mModelList.add(mModel);
                        }
                    }
                    // The list keeps the array's order, one model per element.
                    mCallBack.resultDataList(mModelList);
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //记录对应合同查看记录
    public static void requestContractAddRecords(String workId, MethodsUtil.CallNullBack mCallBack) {
        // Reports success through MethodsUtil.CallNullBack instead of this class's CallBack; only
        // the result code of the reply is used.
        BaseApplication.okGoHttpUtil.contractAddRecordsRequest(workId, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("请求添加合同查看记录=", response);
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    // No payload is passed; failure only toasts.
                    mCallBack.resultNullData();
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //员工通讯录列表
    public static void requestAddressList(AppCompatActivity activity, String companyId, String workName,
                                          int pageNo, CallDepartmentListBack mCallBack) {
        // Paged request: companyId, the workName filter and pageNo all go to addressListRequest.
        BaseApplication.okGoHttpUtil.addressListRequest(companyId, workName, pageNo, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("请求通讯录列表=", response);
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    // Paged replies wrap their items: data is an object and the rows sit under
                    // records, while the other fields of data are ignored, so the caller gets only
                    // this page's rows and has to track page numbers itself.
                    JsonObject dataObj = (JsonObject) jsonObject.get("data");
                    JsonArray dataArray = (JsonArray) dataObj.get("records");
                    List<DepartmentListModel> mModelList = new ArrayList<>();
                    if (dataArray.size() > 0) {
                        Gson gson = new Gson();
                        for (JsonElement data : dataArray) {
                            DepartmentListModel mModel = gson.fromJson(data, new TypeToken<DepartmentListModel>() {
                            }.getType());
                            mModelList.add(mModel);
                        }
                    }
                    // A page with no records still calls back with an empty list, which lets a
                    // caller detect the end of the pages.
                    mCallBack.resultDataList(mModelList);
                } else if (status == InterfaceUrl.invalid_user) {
                    DialogUIUtils.showToastCenter(R.string.invalid_user_text);
                    // As in requestCompanyList, an invalid_user code toasts and logs out through
                    // the passed activity.
                    BaseApplication.logout(activity);
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //员工中心员工详情接口
    public static void requestAppStaffInfo(String workId, CallUserInforBack mCallBack) {
        // Fetches one entry by workId and maps data to UserInforModel; unlike requestUserInfo it
        // does not write anything to UserConfigCache.
        BaseApplication.okGoHttpUtil.appStaffInfoRequest(workId, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("请求通讯录详情=", response);
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    JsonObject dataObjects = (JsonObject) jsonObject.get("data");
                    // A missing data key gives a null tree and so a null model, which is passed to
                    // the callback.
                    UserInforModel mUserModel = new Gson().fromJson(dataObjects, new TypeToken<UserInforModel>() {
                    }.getType());
                    mCallBack.resultData(mUserModel);
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //App升级接口
    public static void requestAppJudge(CallUpdateInfoBack mCallBack) {
        // Every outcome calls back: a parsed UpdateInfoModel on success, and null on a non-success
        // code or a transport error.
        BaseApplication.okGoHttpUtil.judgeUrlRequest(new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("请求更新检测=", response);
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    // The cast expects data to be an object; a missing data key makes Gson return
                    // null, so null can reach the caller even on success.
                    JsonObject dataObjects = (JsonObject) jsonObject.get("data");
                    UpdateInfoModel mUpdateModel = new Gson().fromJson(dataObjects, new TypeToken<UpdateInfoModel>() {
                    }.getType());
                    mCallBack.resultData(mUpdateModel);
                } else {
                    // No toast on this path or on transport errors, so the caller must treat null
                    // as having no result.
                    mCallBack.resultData(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                mCallBack.resultData(null);
            }
        });
    }

    //获取验证码
    public static void requestLoginCode(Context mContext, String phone, CallBack mCallBack) {
        // Shows the sending text while the phone number is posted to request a code; the dialog is
        // dismissed first in both callbacks.
        Dialog mDialogLoading = DialogUIUtils.showLoading(mContext, InterfaceUrl.sending, true, false,
                false, false).show();
        BaseApplication.okGoHttpUtil.loginCodeRequest(phone, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("获取验证码=", response);
                // Dismissing before parsing keeps the dialog from staying open if reading the body
                // fails.
                mDialogLoading.dismiss();
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    // Success passes no payload; the caller only learns that the request was
                    // accepted.
                    mCallBack.resultNullData();
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                mDialogLoading.dismiss();
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //修改密码获取验证码
    public static void requestPassWordCode(Context mContext, String phone, CallBack mCallBack) {
        // Same flow as requestLoginCode, but through modifyPasswordCodeRequest.
        Dialog mDialogLoading = DialogUIUtils.showLoading(mContext, InterfaceUrl.sending, true, false,
                false, false).show();
        BaseApplication.okGoHttpUtil.modifyPasswordCodeRequest(phone, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("获取验证码=", response);
                // The dialog is closed before any branch runs, including the toast for a failure
                // code.
                mDialogLoading.dismiss();
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    mCallBack.resultNullData();
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                mDialogLoading.dismiss();
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //修改手机号获取验证码
    public static void requestModifyPhoneCode(Context mContext, String oldPhone, CallBack mCallBack) {
        // oldPhone is the only value sent; the dialog and callback handling match the other code
        // requests.
        Dialog mDialogLoading = DialogUIUtils.showLoading(mContext, InterfaceUrl.sending, true, false,
                false, false).show();
        BaseApplication.okGoHttpUtil.modifyPhoneCodeRequest(oldPhone, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("获取验证码=", response);
                mDialogLoading.dismiss();
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    mCallBack.resultNullData();
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                mDialogLoading.dismiss();
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //验证码修改密码
    public static void requestModifyPassword(Context mContext, String phone, String code, String pass, CallBack mCallBack) {
        // Uses the generic loading text rather than the sending text of the code requests.
        Dialog mDialogLoading = DialogUIUtils.showLoading(mContext, InterfaceUrl.loading, true, false,
                false, false).show();
        // phone, code and pass are forwarded in that order to modifyPasswordRequest.
        BaseApplication.okGoHttpUtil.modifyPasswordRequest(phone, code, pass, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("修改密码=", response);
                mDialogLoading.dismiss();
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    // The caller's callback runs before the success toast call, so anything it
                    // does happens first; the toast follows either way.
                    mCallBack.resultNullData();
                    DialogUIUtils.showToastCenter(R.string.modify_success_text);
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                mDialogLoading.dismiss();
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //验证码修改手机号
    public static void requestModifyPhone(Context mContext, String oldPhone, String code, String newPhone, CallBack mCallBack) {
        Dialog mDialogLoading = DialogUIUtils.showLoading(mContext, InterfaceUrl.loading, true, false,
                false, false).show();
        // oldPhone, code and newPhone are forwarded in that order to modifyPhoneRequest.
        BaseApplication.okGoHttpUtil.modifyPhoneRequest(oldPhone, code, newPhone, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("修改密码=", response);
                mDialogLoading.dismiss();
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    // Success triggers the callback and then modify_success_text, as in
                    // requestModifyPassword.
                    mCallBack.resultNullData();
                    DialogUIUtils.showToastCenter(R.string.modify_success_text);
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                mDialogLoading.dismiss();
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //修改用户信息接口
    public static void requestModifyInfor(Context mContext, UserInforModel inforModel, CallBack mCallBack) {
        Dialog mDialogLoading = DialogUIUtils.showLoading(mContext, InterfaceUrl.loading, true, false,
                false, false).show();
        // Sends the whole UserInforModel; UserConfigCache is not touched here, so the cached user
        // JSON stays as it was until requestUserInfo runs again.
        BaseApplication.okGoHttpUtil.modifyInforRequest(inforModel, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("请求修改用户信息=", response);
                mDialogLoading.dismiss();
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    // The callback comes before the success toast, and it is not reached on a
                    // failure code.
                    mCallBack.resultNullData();
                    DialogUIUtils.showToastCenter(R.string.modify_success_text);
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                mDialogLoading.dismiss();
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //设置头像接口
    public static void requestAvatarUrl(Context mContext, String imgUrl, CallBack mCallBack) {
        Dialog mDialogLoading = DialogUIUtils.showLoading(mContext, InterfaceUrl.loading, true, false,
                false, false).show();
        // Posts imgUrl and reports only success; unlike requestModifyInfor no success toast is
        // shown.
        BaseApplication.okGoHttpUtil.imgAvatarRequest(imgUrl, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("请求图片路径=", response);
                mDialogLoading.dismiss();
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    // The reply's data is not read; success is taken from the result code alone.
                    mCallBack.resultNullData();
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                mDialogLoading.dismiss();
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //App消息列表接口
    public static void requestNoticeListData(String mKeyStr, int typeInt,int pageInt, CallNoticeBack mCallBack) {
        // The helper takes the page before the type, while this method's signature lists the type
        // before the page, so the two are swapped in this call.
        BaseApplication.okGoHttpUtil.noticeListRequest(mKeyStr, pageInt, typeInt, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                // This callback writes no log line before parsing.
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    JsonObject dataObject = (JsonObject) jsonObject.get("data");
                    // getAsJsonArray casts records to an array; with no size check here, an empty
                    // array simply yields an empty list.
                    JsonArray jsonArray = dataObject.getAsJsonArray("records");
                    List<NoticeListModel> mModelList = new ArrayList<>();
                    Gson gson = new Gson();
                    for (JsonElement data : jsonArray) {
                        NoticeListModel mModel = gson.fromJson(data, new TypeToken<NoticeListModel>() {}.getType());
                        mModelList.add(mModel);
                    }
                    // The caller receives one page of notices; any combining of pages is left to
                    // it.
                    mCallBack.resultDataList(mModelList);
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //部门通讯录列表
    public static void requestOrganizationList(String companyId, CallBookListBack mCallBack) {
        // Calls organizationCountRequest with companyId and maps a top-level data array to
        // BookListModel; unlike requestOrganization it has no invalid_user branch, so that code
        // only toasts the server message.
        BaseApplication.okGoHttpUtil.organizationCountRequest(companyId, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("通讯录列表=", response);
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    JsonArray dataArray = (JsonArray) jsonObject.get("data");
                    List<BookListModel> mModelList = new ArrayList<>();
                    if (dataArray.size() > 0) {
                        Gson gson = new Gson();
                        for (JsonElement data : dataArray) {
                            BookListModel mModel = gson.fromJson(data, new TypeToken<BookListModel>() {}.getType());
                            mModelList.add(mModel);
                        }
                    }
                    // Delivered even when empty, through the same CallBookListBack as
                    // requestOrganization.
                    mCallBack.resultDataList(mModelList);
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //合同列表
    public static void requestContractList(int pageInt, CallContractBack mCallBack) {
        // Paged by pageInt alone; rows come from data.records, as in requestAddressList.
        BaseApplication.okGoHttpUtil.contractListRequest(pageInt, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("通讯录列表=", response);
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    JsonObject dataObj = (JsonObject) jsonObject.get("data");
                    JsonArray dataArray = (JsonArray) dataObj.get("records");
                    List<ContractListModel> mModelList = new ArrayList<>();
                    if (dataArray.size() > 0) {
                        Gson gson = new Gson();
                        for (JsonElement data : dataArray) {
                            ContractListModel mModel = gson.fromJson(data, new TypeToken<ContractListModel>() {
                            }.getType());
                            mModelList.add(mModel);
                        }
                    }
                    // An empty records array still calls back with an empty list.
                    mCallBack.resultDataList(mModelList);
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //自注册入职认证信息提交
    public static void requestCertification(Context mContext, EntryInfoModel mModel, CallBack mCallBack) {
        // Submits the EntryInfoModel through certificationrRequest while the loading dialog is
        // shown.
        Dialog mDialogLoading = DialogUIUtils.showLoading(mContext, InterfaceUrl.loading, true, false,
                false, false).show();
        BaseApplication.okGoHttpUtil.certificationrRequest(mModel, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("请求入职认证信息=", response);
                mDialogLoading.dismiss();
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    // On success the callback runs first and submit_success_text follows it.
                    mCallBack.resultNullData();
                    DialogUIUtils.showToastCenter(R.string.submit_success_text);
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                mDialogLoading.dismiss();
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //入职信息提交接口
    public static void requestModifyCertification(Context mContext, EntryInfoModel mModel, CallBack mCallBack) {
        Dialog mDialogLoading = DialogUIUtils.showLoading(mContext, InterfaceUrl.loading, true, false,
                false, false).show();
        // Same flow as requestCertification, but through modifyCertificationrRequest.
        BaseApplication.okGoHttpUtil.modifyCertificationrRequest(mModel, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("请求修改入职认证信息=", response);
                mDialogLoading.dismiss();
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    // The success handling and toast match requestCertification exactly.
                    mCallBack.resultNullData();
                    DialogUIUtils.showToastCenter(R.string.submit_success_text);
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                mDialogLoading.dismiss();
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //自注册入职获取已有信息
    public static void requestAuthenInfo(CallEntryInfoModelBack mCallBack) {
        // Reads the already stored entry details and delivers them as one EntryInfoModel.
        BaseApplication.okGoHttpUtil.authInfoRequest(new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("请求已认证信息=", response);
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    JsonObject dataObj = (JsonObject) jsonObject.get("data");
                    // The whole data object is mapped with the class literal; only the fields the
                    // model declares are filled.
                    EntryInfoModel mInfoModel = new Gson().fromJson(dataObj, EntryInfoModel.class);
                    if (dataObj.has("info") && !dataObj.get("info").isJsonNull()) {
                        new JsonParser().parse(dataObj.get("info").getAsString()).getAsJsonObject();
                    }
                    mCallBack.resultData(mInfoModel);
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //上传图片地址
    public static void requestUploadFile(Context mContext, String uploadFile, CallStrsBack mStrsBack) {
        Dialog mDialogLoading = DialogUIUtils.showLoading(mContext, InterfaceUrl.loading, true, false,
                false, false).show();
        // uploadFile is forwarded to uploadFileRequest; on success the callback gets data.name as
        // its first argument and data.fullUri as its second.
        BaseApplication.okGoHttpUtil.uploadFileRequest(uploadFile, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("请求图片路径=", response);
                mDialogLoading.dismiss();
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    JsonObject dataObject = (JsonObject) jsonObject.get("data");
                    // If data is missing this check skips the callback, so the caller gets neither
                    // a result nor a toast; the dialog is still closed above.
                    if (dataObject != null) {
                        mStrsBack.resultStrsData(dataObject.get("name").getAsString(),
                                dataObject.get("fullUri").getAsString());
                    }
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                mDialogLoading.dismiss();
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //用户所属公司信息列表
    public static void requestUserCompanyList(CallCompanyBack mCallBack) {
        // Always calls back: a list, possibly empty, on success, and null on a non-success code or
        // a transport failure.
        BaseApplication.okGoHttpUtil.userCompanyListRequest(new OkGoHttpManager.Callback() {

            @Override
            public void onResponse(String response) {
                Log.d("请求用户公司信息=", response);
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    JsonArray dataArray = (JsonArray) jsonObject.get("data");
                    // Built as an ArrayList but passed through the List-typed CallCompanyBack.
                    ArrayList<CompanyModel> mModelList = new ArrayList<>();
                    if (dataArray.size() > 0) {
                        Gson gson = new Gson();
                        for (JsonElement data : dataArray) {
                            CompanyModel mModel = gson.fromJson(data, new TypeToken<CompanyModel>() {
                            }.getType());
                            mModelList.add(mModel);
                        }
                    }
                    mCallBack.resultDataList(mModelList);
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                    // The server message is toasted and then null is sent, so a caller must check
                    // for null before using the list.
                    mCallBack.resultDataList(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // No toast on transport failure here, unlike most methods; only the null result
                // signals it.
                mCallBack.resultDataList(null);
            }
        });
    }

    //通讯录列表
    public static void requestPageList(String companyId,String departmentId,String keywords,int pageInt, CallDepartmentListBack mCallBack) {
        // Paged request filtered by departmentId and keywords in addition to companyId; rows are
        // read from data.records.
        BaseApplication.okGoHttpUtil.pageListRequest(companyId,departmentId,keywords,pageInt, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("部门通讯录列表=", response);
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    JsonObject dataObj = (JsonObject) jsonObject.get("data");
                    JsonArray dataArray = dataObj.getAsJsonArray("records");
                    List<DepartmentListModel> mModelList = new ArrayList<>();
                    if (dataArray.size() > 0) {
                        Gson gson = new Gson();
                        for (JsonElement data : dataArray) {
                            DepartmentListModel mModel = gson.fromJson(data, new TypeToken<DepartmentListModel>() {}.getType());
                            mModelList.add(mModel);
                        }
                    }
                    // An empty page reaches the caller as an empty list; this method has no
                    // invalid_user branch.
                    mCallBack.resultDataList(mModelList);
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //发送签字
    public static void requestSignContract(String contractId,String signatureImg,MethodsUtil.CallNullBack mCallBack) {
        // contractId and signatureImg are forwarded as strings; success is reported through
        // MethodsUtil.CallNullBack.
        BaseApplication.okGoHttpUtil.signContractUrlRequest(contractId,signatureImg, new OkGoHttpManager.Callback() {
            @Override
            public void onResponse(String response) {
                Log.d("请求员工端_合同签字=", response);
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int status = jsonObject.get("result").getAsInt();
                if (status == InterfaceUrl.success) {
                    // No data is read from the reply; only the result code matters.
                    mCallBack.resultNullData();
                } else {
                    DialogUIUtils.showToastCenter(jsonObject.get("message").getAsString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
            }
        });
    }

    //下载合同文件
    public static void downloadContractFile(Context mContext, String mUrlPath,  String fileName) {
        // No callback and no parsing here: the download and any handling of its outcome happen
        // inside the helper's downLoadFile.
        BaseApplication.okGoHttpUtil.downLoadFile(mContext,mUrlPath,fileName);
    }

    //公司信息回调接口
    public interface CallCompanyBack {
        /**
         * requestUserCompanyList may pass null here, while requestCompanyList always passes a
         * non-null list.
         */
        void resultDataList(List<CompanyModel> mDataList);
    }

    /**
     * requestAppJudge passes null whenever no model was parsed, including on transport errors.
     */
    public interface CallUpdateInfoBack {
        void resultData(UpdateInfoModel mModel);
    }

    //字符串回调接口
    public interface CallStrBack {
        void resultStrData(String mStr);
    }

    /**
     * requestUploadFile passes data.name as mSaveUrl and data.fullUri as mStr.
     */
    public interface CallStrsBack {
        void resultStrsData(String mSaveUrl, String mStr);
    }

    //部门信息回调接口
    public interface CallDepartmentBack {
        void resultData(DepartmentListModel mModel);
    }

    /**
     * Used by requestAddressList and requestPageList, each delivering the records of a single
     * page.
     */
    public interface CallDepartmentListBack {
        void resultDataList(List<DepartmentListModel> mModelList);
    }

    //员工信息回调接口
    public interface CallUserInforBack {
        void resultData(UserInforModel mModel);
    }

    /**
     * Receives one page of notices from requestNoticeListData, possibly empty.
     */
    public interface CallNoticeBack {
        void resultDataList(List<NoticeListModel> mModelList);
    }

    /**
     * Shared by requestOrganization and requestOrganizationList, both delivering a non-null list
     * on success.
     */
    public interface CallBookListBack {
        void resultDataList(List<BookListModel> mModelList);
    }

    //合同信息回调接口
    public interface CallContractBack {
        void resultDataList(List<ContractListModel> mModelList);
    }

    /**
     * requestStaffInfo can pass a null model when the reply has no data key.
     */
    public interface CallEntryInfoModelBack {
        void resultData(EntryInfoModel mModel);
    }

    //回调接口
    public interface CallBack {
        /**
         * Carries no payload; every method here that takes it calls it only on a success code.
         */
        void resultNullData();
    }

    /**
     * Only requestUserInfo uses it, sending true after the user info is cached and false on any
     * failure.
     */
    public interface CallResultBack {
        void resultResultData(boolean mResult);
    }

    //回调接口
    public interface CallRulesListBack {
        void resultDataList(List<RulesListModel> mListBeanList);
    }

    //回调接口
    public interface CallStepListBack {
        /**
         * nowStep is the raw now_step value from requestEntryStep's reply, not checked against the
         * list.
         */
        void resultDataList(List<EntryStepModel> mListBeanList, int nowStep);
    }

    //回调接口
    public interface CallStepBack {
        void resultData(EntryStepModel mModel);
    }

    //回调接口
    public interface CallStepOfferBack {
        /**
         * The step-info methods call it with the first array element only, and never with an empty
         * result.
         */
        void resultData(EntryStepOfferModel mModel);
    }

}
