/*
 * Two counts, friends and inactive friends, held as strings, so they need parsing before any
 * arithmetic.
 */
package com.teldeza.sykq.model;

public class FriendNumsModel {
    private String friendNums;
    private String inactiveNums;

    public String getFriendNums() {
        return friendNums;
    }

    public void setFriendNums(String friendNums) {
        this.friendNums = friendNums;
    }

    public String getInactiveNums() {
        return inactiveNums;
    }

    public void setInactiveNums(String inactiveNums) {
        this.inactiveNums = inactiveNums;
    }
}
