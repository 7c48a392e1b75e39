/*
 * Read-only holder of a guide's name, level, contact and card number; nothing here assigns the
 * fields, so getters return null unless filled externally.
 */
package com.dravevel.android.emergency.more.guide.entity;

/**
 * 导游, cardNo 为导游证号
 */
public class GuideEntity {
    private String name;
    private String level;
    private String contact;
    private String cardNo;

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public String getContact() {
        return contact;
    }

    public String getCardNo() {
        return cardNo;
    }
}
