/*
 * Groups a UserInfoModel with a list of HotGameDtlModel entries under latelyGames, exposed only
 * through plain getters and setters with no copying or null checks.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class PersonInfoModel {
    private UserInfoModel userInfo;
    private List<HotGameDtlModel> latelyGames;

    public UserInfoModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoModel userInfo) {
        this.userInfo = userInfo;
    }

    public List<HotGameDtlModel> getLatelyGames() {
        return latelyGames;
    }

    public void setLatelyGames(List<HotGameDtlModel> latelyGames) {
        this.latelyGames = latelyGames;
    }
}
