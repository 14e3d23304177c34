/*
 * Checks the derived getters of the work models without any screen. It covers status numbers to
 * labels for contracts and rules, the file URL built from contract_url, and the notice type label.
 */
package com.lorberex.xwhrms.work.model;

import static org.junit.Assert.assertEquals;

import com.lorberex.xwhrms.AppTestBase;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The models' derived labels and file URLs. */
public class ModelRulesTest extends AppTestBase {

    @Test
    public void statusLabels() {
        ContractListModel contract = new ContractListModel();
        RulesListModel rule = new RulesListModel();
        String[] contractLabels = {"待签", "已签", "过期", ""};
        String[] ruleLabels = {"未确认", "已确认", "过期", ""};
        // Statuses 0 to 2 map to labels and 3 gives empty text, as does -1 for a contract; rules
        // share the 过期 label but use 未确认 and 已确认 for 0 and 1.
        for (int status = 0; status <= 3; status++) {
            contract.status = status;
            rule.status = status;
            assertEquals(contractLabels[status], contract.getStatus_str());
            assertEquals(ruleLabels[status], rule.getStatus_str());
        }
        contract.status = -1;
        assertEquals("", contract.getStatus_str());
    }

    @Test
    public void targetUrlEncodesThePathAfterComOnOneLine() {
        String url = "https://xw-hr.oss-cn-hangzhou.aliyuncs.com/contract/2025/星辰科技有限公司-张伟-劳动合同续签协议.pdf";
        String path = "contract/2025/星辰科技有限公司-张伟-劳动合同续签协议.pdf";
        // The expected tail is the Base64 of the UTF-8 bytes of everything after ".com/". The
        // encoder adds no line breaks, so the Chinese name ends up as one unbroken token.
        String encoded = Base64.getEncoder().encodeToString(path.getBytes(StandardCharsets.UTF_8));

        ContractListModel contract = new ContractListModel();
        contract.contract_url = url;
        assertEquals("https://hr-portal.example/hr/v1/openApi/aliyun/oss/file/" + encoded, contract.getTarget_url());
        EntryStepOfferModel offer = new EntryStepOfferModel();
        offer.contract_url = url;
        assertEquals("https://hr-portal.example/hr/v1/openApi/aliyun/oss/file/" + encoded, offer.getTarget_url());
        RulesListModel rule = new RulesListModel();
        rule.contract_url = url;
        assertEquals("https://www.hr-portal.example/hr/v1/openApi/aliyun/oss/file/" + encoded, rule.getTarget_url());
    }

    @Test
    public void noticeTypeLabel() {
        NoticeListModel notice = new NoticeListModel();
        // A notice with news_type unset reads 公告, as do types 1 and 2; only 0 reads 资讯.
        assertEquals("公告", notice.getType_str());
        Integer[] types = {0, 1, 2};
        String[] labels = {"资讯", "公告", "公告"};
        for (int i = 0; i < types.length; i++) {
            notice.news_type = types[i];
            assertEquals(labels[i], notice.getType_str());
        }
    }
}
