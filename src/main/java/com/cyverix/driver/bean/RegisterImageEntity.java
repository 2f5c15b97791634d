package com.cyverix.driver.bean;

/**
 * One photo slot of the registration form: its label and the picked picture's path.
 */
public class RegisterImageEntity {

    /**
     * name is the slot's label. Check path for both null and empty.
     */
    private String name;
    /**
     * Empty or null until a picture is picked.
     */
    private String path;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
