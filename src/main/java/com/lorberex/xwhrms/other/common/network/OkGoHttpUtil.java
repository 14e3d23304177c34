/*
 * Builds the payload for each HR API call and funnels it through three transports. asyncGet sends
 * query parameters, RequestJsonPost serializes a map to a JSON body with Gson, and
 * RequestUploadPictures posts one file as multipart. Each transport sends a token header only when
 * UserConfigCache holds a non-blank token, prefixes InterfaceUrl.Base_url and tags the request
 * "cancel". GET and POST parse the body and divert the no_token result to login, while uploads
 * pass the body straight through. downLoadFile separately saves a full URL into external storage.
 */
package com.lorberex.xwhrms.other.common.network;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.lorberex.xwhrms.base.BaseActivity;
import com.lorberex.xwhrms.base.BaseApplication;
import com.lorberex.xwhrms.main.UserConfigCache;
import com.lorberex.xwhrms.other.common.model.NetResultModel;
import com.lorberex.xwhrms.other.common.model.UserInforModel;
import com.lorberex.xwhrms.other.toolclass.utils.ProjectInforUtil;
import com.lorberex.xwhrms.work.model.EntryInfoModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.zyq.core.lang.Str;

/*******************************该类是请求实现部分（执行类）*********************************/
public class OkGoHttpUtil implements OkGoHttpManager{
    //登录
    public void loginRequest(String account, String password,  Callback responseCallback){
        // The body becomes {"user_name":...,"password":...}. Before login the token is blank, so
        // no token header is sent.
        Map<Object,Object> map = new HashMap<>();
        map.put("user_name",account);
        map.put("password",password);
        RequestJsonPost(InterfaceUrl.login_url,map,responseCallback);
    }
    //用户信息
    public void userInfoRequest(Callback responseCallback){
        // A null map goes to Gson.toJson, which yields the text null, so the POST body is the JSON
        // literal null rather than an empty object.
        RequestJsonPost(InterfaceUrl.user_info_url,null,responseCallback);
    }
    //开始入职
    public void startEntryRequest(Callback responseCallback){
        asyncGet(InterfaceUrl.start_entry_url,null,responseCallback);
    }
    //获取公司列表
    public void companyListRequest(String merchantId,  Callback responseCallback){
        Map<String,String> map = new HashMap<>();
        // The merchant id is sent under the query key "ids", not "merchant_id".
        map.put("ids",merchantId);
        asyncGet(InterfaceUrl.company_list_url,map,responseCallback);
    }
    //申请入职部门、职位列表接口
    public void organizationRequest(String merchantId,  Callback responseCallback){
        Map<String,String> map = new HashMap<>();
        // The merchant id argument is sent as the query key dept_id.
        map.put("dept_id",merchantId);
        asyncGet(InterfaceUrl.organization_url,map,responseCallback);
    }
    //获取入职流程步骤
    public void entryStepRequest(Callback responseCallback){
        asyncGet(InterfaceUrl.entry_step_url,null,responseCallback);
    }
    //获取入职步骤说明
    public void stepInfoRequest(String step,  Callback responseCallback){
        Map<String,String> map = new HashMap<>();
        map.put("step",step);
        asyncGet(InterfaceUrl.step_info_url,map,responseCallback);
    }
    //切换步骤
    public void changeStepRequest(String step, String groupId, Callback responseCallback){
        Map<String,String> map = new HashMap<>();
        map.put("step",step);
        // Both step and group_id are always put, even when blank.
        map.put("group_id",groupId);
        asyncGet(InterfaceUrl.change_step_url,map,responseCallback);
    }
    //完善入职认证信息（入职流程）
    public void certificationrRequest(EntryInfoModel model, Callback responseCallback){
        // The first nine fields are put unconditionally. The optional ones that follow are added
        // only when non-blank, so a blank value is left out of the body rather than sent as an
        // empty string.
        Map<Object,Object> map = new HashMap<>();
        map.put("id_card",model.id_card);
        map.put("real_name",model.real_name);
        map.put("nation",model.nation);
        map.put("native_place",model.native_place);
        map.put("birthday",model.birthday);
        map.put("education",model.education);
        map.put("major",model.major);
        map.put("graduate_school",model.graduate_school);
        map.put("id_photo",model.id_photo);
        if (Str.notBlank(model.id)){
            map.put("id",model.id);
        }
        if (Str.notBlank(model.qualification)){
            map.put("qualification",model.qualification);
        }
        if (Str.notBlank(model.medical_certificate)){
            map.put("medical_certificate",model.medical_certificate);
        }
        if (Str.notBlank(model.resume)){
            map.put("resume",model.resume);
        }
        Log.e("请求入职认证信息入参=", map+"");
        RequestJsonPost(InterfaceUrl.certificationr_url,map,responseCallback);
    }
    //获取个人信息
    public void staffInfoRequest(String user_id,  Callback responseCallback){
        Map<String,String> map = new HashMap<>();
        // With a blank user_id the map stays empty, so the request carries no id parameter.
        if (Str.notBlank(user_id)){
            map.put("id",user_id);
        }
        asyncGet(InterfaceUrl.staff_info_url,map,responseCallback);
    }
    //添加查看合同记录
    public void contractAddRecordsRequest(String contractId,  Callback responseCallback){
        Map<String,String> map = new HashMap<>();
        map.put("contract_id",contractId);
        asyncGet(InterfaceUrl.contract_add_records_url,map,responseCallback);
    }
    //通讯录
    public void addressListRequest(String merchant_id,String mess,int num,  Callback responseCallback){
        // Produces a nested body, e.g. for num 2:
        // {"data":{"dept_id":merchant_id,"mess":...},"current":2,"size":10}. The merchant id lands
        // under dept_id, and mess appears only when non-blank.
        Map<Object,Object> map = new HashMap<>();
        Map<Object,Object> data = new HashMap<>();
        data.put("dept_id",merchant_id);
        if (Str.notBlank(mess)){
            data.put("mess",mess);
        }
        map.put("data",data);
        map.put("current",num);
        map.put("size",10);
        RequestJsonPost(InterfaceUrl.address_list_url,map,responseCallback);
    }
    //获取员工信息
    public void appStaffInfoRequest(String user_id,  Callback responseCallback){
        Map<String,String> map = new HashMap<>();
        map.put("user_id",user_id);
        asyncGet(InterfaceUrl.app_staff_info_url,map,responseCallback);
    }
    //审查版本
    public void judgeUrlRequest(Callback responseCallback){
        Map<Object,Object> map = new HashMap<>();
        // Sends the installed app's version name, read from the application context, together with
        // a fixed package identifier for the server's version check.
        map.put("version", ProjectInforUtil.getVersionName(BaseApplication.mContext));
        map.put("identifier","com.lorberex.xwhrms");
        RequestJsonPost(InterfaceUrl.app_judge_url,map,responseCallback);
    }
    //是否认证和有未签合同
    public void useris_authRequest(String merchant_id,  Callback responseCallback){
        Map<Object,Object> map = new HashMap<>();
        // When merchant_id is blank the map is empty and the body is {}.
        if (Str.notBlank(merchant_id)){
            map.put("merchant_id",merchant_id);
        }
        Log.e("是否认证和有未签合同入参=", map+"");
        RequestJsonPost(InterfaceUrl.useris_auth_url,map,responseCallback);
    }
    //修改用户信息
    public void modifyInforRequest(UserInforModel model, Callback responseCallback){
        // Each field is added only when non-blank, and age only when greater than 0. A blank or
        // zero value therefore leaves that field out, and this request cannot clear a field to
        // empty.
        Map<Object,Object> map = new HashMap<>();
        if (Str.notBlank(model.user_name)){
            map.put("user_name",model.user_name);
        }
        if (Str.notBlank(model.email)){
            map.put("email",model.email);
        }
        if (Str.notBlank(model.img)){
            map.put("img",model.img);
        }
        if (model.age>0){
            map.put("age",model.age);
        }
        if (Str.notBlank(model.gender)){
            map.put("gender",model.gender);
        }
        if (Str.notBlank(model.remark)){
            map.put("remark",model.remark);
        }
        Log.e("请求修改用户信息入参=", map+"");
        RequestJsonPost(InterfaceUrl.modify_user_info_url,map,responseCallback);
    }
    //获取登入验证码
    public void loginCodeRequest(String phone, Callback responseCallback){
        Map<Object,Object> map = new HashMap<>();
        // The three verification-code requests differ only in path; each sends {"phone":phone}.
        map.put("phone",phone);
        RequestJsonPost(InterfaceUrl.login_code_url,map,responseCallback);
    }
    //忘记密码获取验证码
    public void modifyPasswordCodeRequest(String phone, Callback responseCallback){
        Map<Object,Object> map = new HashMap<>();
        map.put("phone",phone);
        RequestJsonPost(InterfaceUrl.modify_password_code_url,map,responseCallback);
    }
    //修改手机号获取验证码
    public void modifyPhoneCodeRequest(String phone, Callback responseCallback){
        Map<Object,Object> map = new HashMap<>();
        map.put("phone",phone);
        RequestJsonPost(InterfaceUrl.modify_phone_code_url,map,responseCallback);
    }
    //修改密码
    public void modifyPasswordRequest(String user_tel, String code,
                                      String user_pass,Callback responseCallback){
        // The body carries the phone number, the received code and the new password under the
        // server's key names user_tel, code and user_pass.
        Map<Object,Object> map = new HashMap<>();
        map.put("user_tel",user_tel);
        map.put("code",code);
        map.put("user_pass",user_pass);
        RequestJsonPost(InterfaceUrl.modify_password_url,map,responseCallback);
    }
    //修改手机号
    public void modifyPhoneRequest(String phone, String code,
                                      String user_tel, Callback responseCallback){
        // Posts to modify_phone_url, the same path as update_phone_url, with both phone and
        // user_tel in the body.
        Map<Object,Object> map = new HashMap<>();
        map.put("phone",phone);
        map.put("code",code);
        map.put("user_tel",user_tel);
        RequestJsonPost(InterfaceUrl.modify_phone_url,map,responseCallback);
    }
    //更换头像
    public void imgAvatarRequest(String filePath,  Callback responseCallback){
        // Uploads go through RequestUploadPictures, which does not parse the response, so a
        // no_token result here reaches onResponse instead of triggering login.
        RequestUploadPictures(InterfaceUrl.upload_avatar_url,filePath,responseCallback);
    }
    //上传图片
    public void uploadFileRequest(String filePath,  Callback responseCallback){
        RequestUploadPictures(InterfaceUrl.upload_file,filePath,responseCallback);
    }
    //可从属公司数量
    public void organizationCountRequest(String merchant_id,  Callback responseCallback){
        Map<String,String> map = new HashMap<>();
        map.put("merchant_id",merchant_id);
        asyncGet(InterfaceUrl.organization_count,map,responseCallback);
    }
    //公告列表
    public void noticeListRequest(String merchantId, int num, int  type, Callback responseCallback){
        // The type argument is sent as the page size, e.g. num 1 and type 4 give
        // {"current":1,"size":4,"data":{"merchant_id":...}}.
        Map<Object,Object> map = new HashMap<>();
        map.put("current",num);
        map.put("size",type);
        Map<Object,Object> data = new HashMap<>();
        data.put("merchant_id",merchantId);
        map.put("data",data);
        RequestJsonPost(InterfaceUrl.notice_list_url,map,responseCallback);
    }
    //获取合同列表
    public void contractListRequest(int num,  Callback responseCallback){
        // Page size is fixed at 10; num selects the page.
        Map<Object,Object> map = new HashMap<>();
        map.put("current",num);
        map.put("size",10);
        RequestJsonPost(InterfaceUrl.user_contract,map,responseCallback);
    }
    //获取已归属公司
    public void userCompanyListRequest(Callback responseCallback){
        asyncGet(InterfaceUrl.user_company_list,null,responseCallback);
    }
    //员工列表
    public void pageListRequest(String merchant_id, String departemnt_id,
                                String mess, int  num, Callback responseCallback){
        Map<Object,Object> map = new HashMap<>();
        // The body nests filters under data with status always 0. departemnt_id is sent as
        // department_value and mess is sent only when non-blank, e.g.
        // {"current":1,"size":10,"data":{"merchant_id":...,"status":0}}.
        map.put("current",num);
        map.put("size",10);
        Map<Object,Object> data = new HashMap<>();
        data.put("merchant_id",merchant_id);
        data.put("status",0);
        if (Str.notBlank(departemnt_id)){
            data.put("department_value",departemnt_id);
        }
        if (Str.notBlank(mess)){
            data.put("mess",mess);
        }
        map.put("data",data);
        RequestJsonPost(InterfaceUrl.app_page_list,map,responseCallback);
    }
    //人员管理
    public void staffInfoRequest(String merchant_id, String staff_info_id, Callback responseCallback){
        // Overloads the one-argument staffInfoRequest by parameter count but calls a different
        // path, app_staff_info, with user_id and merchant_id as query parameters.
        Map<String,String> map = new HashMap<>();
        map.put("user_id",staff_info_id);
        map.put("merchant_id",merchant_id);
        asyncGet(InterfaceUrl.app_staff_info,map,responseCallback);
    }
    //公司层级列表
    public void electHierarchyRequest(String merchant_id, Callback responseCallback){
        Map<String,String> map = new HashMap<>();
        map.put("merchant_id",merchant_id);
        asyncGet(InterfaceUrl.elect_hierarchy_url,map,responseCallback);
    }
    //合同签字
    public void signContractUrlRequest(String contractId, String img,  Callback responseCallback){
        // Body is {"id":contractId,"signature_img":img}; the contract id is sent under the plain
        // key id.
        Map<Object,Object> mapHeader = new HashMap<>();
        mapHeader.put("id",contractId);
        mapHeader.put("signature_img",img);
        RequestJsonPost(InterfaceUrl.sign_contract_url,mapHeader,responseCallback);
    }
    //修改入职认证信息
    public void modifyCertificationrRequest(EntryInfoModel model, Callback responseCallback){

        // Builds a two-level body: user_id, id_card and real_name at the top, and the rest under
        // "info". For example:
        // {"user_id":...,"id_card":...,"real_name":...,"info":{"nation":...,...}}. Optional items
        // inside info are added only when non-blank.
        Map<Object,Object> mapInfo = new HashMap<>();
        mapInfo.put("nation", model.nation);
        mapInfo.put("native_place",model.native_place);
        mapInfo.put("birthday",model.birthday);
        mapInfo.put("education",model.education);
        mapInfo.put("major",model.major);
        mapInfo.put("graduate_school",model.graduate_school);
        mapInfo.put("id_photo",model.id_photo);
        if (Str.notBlank(model.qualification)){
            mapInfo.put("qualification",model.qualification);
        }
        if (Str.notBlank(model.medical_certificate)){
            mapInfo.put("medical_certificate",model.medical_certificate);
        }
        if (Str.notBlank(model.resume)){
            mapInfo.put("resume",model.resume);
        }
        Map<Object,Object> mapHeader = new HashMap<>();
        mapHeader.put("user_id",model.user_id);
        mapHeader.put("id_card",model.id_card);
        mapHeader.put("real_name",model.real_name);
        mapHeader.put("info",mapInfo);
        Log.e("请求修改入职认证信息入参=", mapHeader+"");
        RequestJsonPost(InterfaceUrl.modify_certificationr_url,mapHeader,responseCallback);
    }
    //获取认证员工信息
    public void authInfoRequest(Callback responseCallback){
        asyncGet(InterfaceUrl.auth_info_url,null,responseCallback);
    }

    @Override
    public void asyncGet(String url, Map<String, String> map, Callback responseCallback) {
        // The token header is added only when the cached access token is non-blank; otherwise the
        // request goes out without it.
        HttpHeaders headers = new HttpHeaders();
        if(Str.notBlank(UserConfigCache.access_token())){
            headers.put("token", UserConfigCache.access_token());
        }
        // The full URL is Base_url followed by the relative path, and the map entries become query
        // parameters. The "cancel" tag lets all such requests be cancelled together through OkGo's
        // tag cancellation.
        OkGo.<String>get(InterfaceUrl.Base_url+url)
                .headers(headers)
                .params(map)
                .tag("cancel")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonParser jsonParser = new JsonParser();
                        // The body must be a JSON object with a result field. Any other body goes to
                        // the caller's onError.
                        JsonObject jsonObject;
                        try {
                            // A malformed body throws JsonParseException. A well-formed non-object
                            // such as [] makes getAsJsonObject throw IllegalStateException.
                            jsonObject = jsonParser.parse(response.body()).getAsJsonObject();
                        } catch (JsonParseException | IllegalStateException e) {
                            responseCallback.onError(response);
                            return;
                        }
                        Gson gson = new Gson();
                        // Only the result field of the parsed model is used here.
                        NetResultModel resultModel =  gson.fromJson(jsonObject, NetResultModel.class);
                        // On this code neither onResponse nor onError of the caller is invoked, so
                        // the caller gets no callback at all.
                        if (resultModel.result == InterfaceUrl.no_token){
                            //token过期(登录)
                            BaseActivity.toLogin();
                        }else {
                            // The caller receives the raw body text, not the parsed object, and
                            // must parse it again.
                            responseCallback.onResponse(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport failures and failed HTTP statuses reported by OkGo are
                        // forwarded to the caller with the full response.
                        super.onError(response);
                        responseCallback.onError(response);
                    }
                });
    }

    @Override
    public void RequestJsonPost(String url, Map<Object,Object> map, Callback responseCallback) {
        Gson gson = new Gson();
        // Nested maps become nested JSON objects and Integer values become JSON numbers. For
        // example, contractListRequest(3) yields {"current":3,"size":10}; key order follows the
        // HashMap, not insertion order.
        String jsonStr = gson.toJson(map);
        HttpHeaders headers = new HttpHeaders();
        if(Str.notBlank(UserConfigCache.access_token())){
            headers.put("token", UserConfigCache.access_token());
        }
        OkGo.<String>post(InterfaceUrl.Base_url+url)
                .headers(headers)
                .upJson(jsonStr)
                .tag("cancel")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Every POST response body is written to the log before parsing.
                        Log.e("网络请求结果post=", response.body());
                        JsonParser jsonParser = new JsonParser();
                        JsonObject jsonObject;
                        try {
                            // Same parsing rule as asyncGet: a malformed or non-object body goes
                            // to the caller's onError.
                            jsonObject = jsonParser.parse(response.body()).getAsJsonObject();
                        } catch (JsonParseException | IllegalStateException e) {
                            responseCallback.onError(response);
                            return;
                        }
                        Gson gson = new Gson();
                        NetResultModel resultModel =  gson.fromJson(jsonObject, NetResultModel.class);
                        // A no_token result redirects to login and suppresses the caller's
                        // callback, matching asyncGet.
                        if (resultModel.result == InterfaceUrl.no_token){
                            //token过期(登录)
                            BaseActivity.toLogin();
                        }else {
                            responseCallback.onResponse(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        responseCallback.onError(response);

                    }
                });
    }


    @Override
    public void RequestUploadPictures(String url, String filePath, final Callback responseCallback) {
        HttpHeaders headers = new HttpHeaders();
        if(Str.notBlank(UserConfigCache.access_token())){
            headers.put("token", UserConfigCache.access_token());
        }
        OkGo.<String>post(InterfaceUrl.Base_url + url)
                .tag(this)
                .headers(headers)
                .params("file", new File(filePath))
                .tag("cancel")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is passed through unparsed, so there is neither a result-code
                        // check nor a login redirect for uploads.
                        responseCallback.onResponse(response.body());
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        responseCallback.onError(response);
                    }
                });
    }

    public void downLoadFile(Context context,String url, String name){
        // The target directory sits directly under the external storage root. mkdir creates only
        // this last level and relies on the root already existing.
        String fileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/示例下载";
        File file  = new File(fileDir);
        if (!file.exists()){
            file.mkdir();
        }
        Log.d("下载链接=",url);
        // The URL is used as given, without Base_url or a token header. Accept-Encoding identity
        // asks the server not to compress the response, so the saved bytes are the file itself.
        OkGo.<File>get(url)
                .tag(this)
                .headers("Accept-Encoding", "identity")
                .execute(new FileCallback(fileDir,name) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // 下载成功后发送广播通知图库更新
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        // Broadcasting a media scan for the saved file's URI lets the gallery
                        // index the new file.
                        Uri uri = Uri.fromFile(response.body().getAbsoluteFile());
                        intent.setData(uri);
                        context.sendBroadcast(intent);
                        DialogUIUtils.showToastCenter("下载成功！");
                    }
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        DialogUIUtils.showToastCenter("开始下载...");
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        DialogUIUtils.showToastCenter("下载错误！");
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // Progress is only passed to the superclass; nothing here shows it to the
                        // user.
                        super.downloadProgress(progress);
                    }
                });
    }
}
