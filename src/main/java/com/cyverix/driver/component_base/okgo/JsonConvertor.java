/*
 * Shares one pretty-printing Gson that also writes null fields, so formatted JSON shows every key.
 */
package com.cyverix.driver.component_base.okgo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Pretty-printing Gson for Convert.formatJson.
 */
public class JsonConvertor {
    private static final Gson INSTANCE = new GsonBuilder().setPrettyPrinting().serializeNulls().create();

    public static Gson getInstance() {
        return INSTANCE;
    }
}
