/*
 * Wraps one nested AgreementBean that holds five text fields: user agreement, about us, privacy
 * policy, withdrawal rule and skill rule.
 */
package com.cyverix.driver.entrance.bean;

public class RuleBean {


    /**
     * Null until setAgreement runs, so calling getAgreement() and then a getter on a new RuleBean
     * throws a NullPointerException.
     */
    private AgreementBean agreement;

    public AgreementBean getAgreement() {
        return agreement;
    }

    public void setAgreement(AgreementBean agreement) {
        this.agreement = agreement;
    }

    /**
     * Declared static, so it can be created and filled without an outer RuleBean instance. Its
     * five fields are independent strings, each null until set.
     */
    public static class AgreementBean {

        private String user_agreement;
        private String about_us;
        private String privacy_policy;
        private String user_withdraw_rule;
        //skill_rule  技术证书考试规则
        private String skill_rule;

        public String getUser_agreement() {
            return user_agreement;
        }

        public void setUser_agreement(String user_agreement) {
            this.user_agreement = user_agreement;
        }

        public String getPrivacy_policy() {
            return privacy_policy;
        }

        public void setPrivacy_policy(String privacy_policy) {
            this.privacy_policy = privacy_policy;
        }

        public String getAbout_us() {
            return about_us;
        }

        public void setAbout_us(String about_us) {
            this.about_us = about_us;
        }

        public String getUser_withdraw_rule() {
            return user_withdraw_rule;
        }

        public void setUser_withdraw_rule(String user_withdraw_rule) {
            this.user_withdraw_rule = user_withdraw_rule;
        }

        public String getSkill_rule() {
            return skill_rule;
        }

        public void setSkill_rule(String skill_rule) {
            this.skill_rule = skill_rule;
        }
    }
}
