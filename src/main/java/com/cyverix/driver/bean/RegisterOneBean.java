/*
 * Carries one temporary_id string; the setter stores it and the getter returns it unchanged.
 */
package com.cyverix.driver.bean;

public class RegisterOneBean {
    private String temporary_id;

    public String getTemporary_id() {
        return temporary_id;
    }

    public void setTemporary_id(String temporary_id) {
        this.temporary_id = temporary_id;
    }
}
