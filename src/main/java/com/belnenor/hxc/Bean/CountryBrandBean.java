/*
 * A status flag plus a plain list of strings, with getters only.
 */
package com.belnenor.hxc.Bean;

import java.util.List;

/**
 * carBrand/selectByCountry 国家下的品牌
 */
public class CountryBrandBean {

    private boolean status;
    private List<String> data;

    public boolean isStatus() {
        return status;
    }

    public List<String> getData() {
        return data;
    }
}
