/*
 * Holds the data for an invite-friend share as nine independent String fields, each with a plain
 * getter and setter and no validation or derived values. Nothing is set at construction, so every
 * field reads null until its setter runs.
 */
package com.cyverix.driver.mine.bean;

public class InviteFriendBean {

    /**
     * The image fields are plain strings; nothing here loads them or checks their format.
     */
    private String poster_img;
    private String background;
    /**
     * The four mini_ fields are set and read independently, and nothing here requires them to be
     * filled together.
     */
    private String mini_type;
    private String mini_name;
    private String mini_ghid;
    private String mini_path;
    private String title;
    private String description;
    private String share_img;

    public String getPoster_img() {
        return poster_img;
    }

    public void setPoster_img(String poster_img) {
        this.poster_img = poster_img;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getMini_type() {
        return mini_type;
    }

    public void setMini_type(String mini_type) {
        this.mini_type = mini_type;
    }

    public String getMini_name() {
        return mini_name;
    }

    public void setMini_name(String mini_name) {
        this.mini_name = mini_name;
    }

    public String getMini_ghid() {
        return mini_ghid;
    }

    public void setMini_ghid(String mini_ghid) {
        this.mini_ghid = mini_ghid;
    }

    public String getMini_path() {
        return mini_path;
    }

    public void setMini_path(String mini_path) {
        this.mini_path = mini_path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }
}
