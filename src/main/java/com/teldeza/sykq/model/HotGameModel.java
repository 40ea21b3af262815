/*
 * Wraps a list of HotGameDtlModel entries; the getter returns the stored list itself, which is
 * null until it is set.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class HotGameModel {
    private List<HotGameDtlModel> hotGames;

    public List<HotGameDtlModel> getHotGames() {
        return hotGames;
    }

    public void setHotGames(List<HotGameDtlModel> hotGames) {
        this.hotGames = hotGames;
    }
}
