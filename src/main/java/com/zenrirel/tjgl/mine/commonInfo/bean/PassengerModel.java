/*
 * Carries the fields for one passenger entry, including a user id and token, all set at once
 * through the full constructor. The fields are private with no accessors, and the empty
 * constructor leaves every field at its default.
 */
package com.zenrirel.tjgl.mine.commonInfo.bean;

public class PassengerModel {
    private String Name;
    private int IdentityType;
    private int DoumentType;
    private String Number;
    private int Gender;
    private String Mobile;
    private boolean IsSaveFrequentContacts;
    private String UserId;
    private String Token;

    public PassengerModel(String name, int identityType, int doumentType, String number, int gender, String mobile, boolean isSaveFrequentContacts, String userId, String token) {
        Name = name;
        IdentityType = identityType;
        DoumentType = doumentType;
        Number = number;
        Gender = gender;
        Mobile = mobile;
        IsSaveFrequentContacts = isSaveFrequentContacts;
        UserId = userId;
        Token = token;
    }

    public PassengerModel() {
    }

}
