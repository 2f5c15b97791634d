/*
 * Holds a company search reply as Gson reads it: a list of entries, each carrying only the
 * company's name.
 */
package com.cyverix.driver.bean;

import java.util.List;

/**
 * Companies matching a search.
 */
public class CompanyListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String company_name;

        public String getCompany_name() {
            return company_name;
        }
    }
}
