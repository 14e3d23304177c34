/*
 * Central table of the HTTP API's relative paths, plus the result codes, page sizes and dialog
 * texts that the network layer and its callers share. Every transport method in OkGoHttpUtil
 * builds its URL as Base_url followed by one of these paths. On GET and POST, a response whose
 * result equals no_token sends the user to login. All fields are static and none is final, so a
 * value assigned at runtime is seen by every later request.
 */
package com.lorberex.xwhrms.other.common.network;

/*******************************请求接口部分*********************************/
public class InterfaceUrl {

    /**
     * Read once when the class is first loaded, from the system property xwhrms.base_url with a
     * fallback. It must end with a slash because the paths below start without one, e.g. Base_url
     * + "v1/api/user/is_auth". Because the field is not final, reassigning it redirects all
     * requests made afterwards.
     */
    public static String Base_url = System.getProperty("xwhrms.base_url", "https://api.portal.example/hr/"); //外网

    /**
     * Agreement sentence with the policy title and its address embedded in
     * square-bracket-then-parenthesis link syntax, for a view that renders that form.
     */
    public static String Agreement_url = "我已阅读并同意[《隐私服务协议》](http://merchant.portal.example/appPrivacy)";
    /**
     * An article id is appended to the end of this prefix to form the detail address.
     */
    public static String Base_infor_url = "http://merchant.portal.example/newDetail?id="; //文章详情
    public static String entry_notes_url = "http://merchant.portal.example/entryNotes";//入职注意事项
    /**
     * Success and failure values for a response's result field; the transport methods themselves
     * only check no_token.
     */
    public static int success = 1;
    public static int fail = 0;
    public static int invalid_token = 1003;//token问题
    /**
     * asyncGet and RequestJsonPost compare each parsed result with this code and call
     * BaseActivity.toLogin() instead of the caller's callback.
     */
    public static int no_token = 1004;//token问题
    public static int refresh_token = 1005;//token问题
    public static int page_size = 50;
    public static int page_few_size = 4;
    public static String loading = "请稍后...";
    public static String logining = "正在登录...";
    public static String sending = "正在发送...";
    public static String submiting = "正在提交...";
    public static int invalid_user = 1008;//用户过期
    /**
     * Paths without an access modifier are package-private, so only code in this package, such as
     * OkGoHttpUtil, can read them. Each is relative and gets appended to Base_url.
     */
    static String app_judge_url = "v1/api/app/judge";//审查版本
    static String upload_avatar_url = "v1/api/user/update_avatar";//上传头像（单图）
    /**
     * Public, unlike most paths here, so code outside this package can reference the upload path
     * directly.
     */
    public  static String upload_file = "v1/openApi/aliyun/oss/uploadImage";//上传图片（阿里云OSS）
    static String organization_count = "v1/api/organization/organization_count";//可从属公司数量
    static String contract_add_records_url = "v1/api/contract/add_records";//查看合同添加记录
    static String staff_info_url = "v1/api/entry/staff_info";//获取入职认证信息
    static String change_step_url = "v1/api/entry/change_step";//切换步骤
    static String step_info_url = "v1/api/entry/step_info";//获取入职步骤说明
    static String entry_step_url = "v1/api/entry/entry_step";//获取入职流程步骤
    static String organization_url = "v1/api/organization/App_organization";//申请入职部门、职位列表接口
    static String company_list_url = "v1/api/organization/app_company_list";//公司列表
    static String notice_list_url = "v1/api/notice/notice_list";//公告列表
    static String useris_auth_url = "v1/api/user/is_auth";//是否认证和有未签合同
    static String app_staff_info_url = "v1/api/staff/app_staff_info";//员工信息接口查看
    static String address_list_url = "v1/api/organization/address_list";//通讯录
    static String auth_info_url = "v1/api/user/auth_info";//用户认证信息
    static String start_entry_url = "v1/api/entry/start_entry";//开始入职
    /**
     * Same path as submit_entry_data_url.
     */
    static String certificationr_url = "v1/api/entry/submit_entry_data";//完善入职认证信息（入职流程）
    static String login_code_url = "v1/openApi/phone/login/send_code";//获取登入验证码
    static String modify_password_code_url = "v1/openApi/phone/forget/send_code";//获取忘记密码验证码
    static String modify_phone_code_url = "v1/openApi/phone/phone_send_code";//获取修改手机号验证码
    static String user_company_list = "v1/api/company/findUser_id_list";//获取已归属公司
    static String elect_hierarchy_url = "v1/api/company/elect_hierarchy";//获取选部层级
    static String user_contract = "v1/api/contract/user_contract";//我的合同
    static String login_url = "v1/openApi/user/user_login";//登入
    static String sign_contract_url = "v1/api/contract/sign_contract";//合同签字、记录
    static String user_info_url = "v1/api/user/app_user_info";//用户信息
    static String find_all_role_url = "v1/api/buss_user/findAllRole";//角色管理查询
    /**
     * Same path as upload_avatar_url.
     */
    static String update_avatar_url = "v1/api/user/update_avatar";//更换头像
    static String modify_user_info_url = "v1/api/user/edit_user";//修改信息（用户信息）
    static String modify_password_url = "v1/openApi/user/user_forget_pass";//修改密码（忘记密码）
    static String modify_certificationr_url = "v1/api/user/edit_auth";//入职认证_用户信息修改
    static String submit_entry_data_url = "v1/api/entry/submit_entry_data";//入职确认新建（用户信息确认修改）
    static String update_phone_url = "v1/api/user/update_phone";//修改电话号码
    /**
     * Same path as update_phone_url; modifyPhoneRequest uses this field.
     */
    static String modify_phone_url = "v1/api/user/update_phone";//修改电话号码(个人信息)
    static String app_page_list = "v1/api/staff/app_page_list";//员工列表
    static String user_list = "v1/api/user/userList";//用户列表
    /**
     * Same path as app_staff_info_url.
     */
    static String app_staff_info = "v1/api/staff/app_staff_info";//员工信息
}
