package com.cyvaza.opensdk;

import android.view.ViewGroup;

/**
 * 开发者游戏监听上下文<br>
 * <p>
 * 提供了播放广告、排行榜和游戏数据等抽象方法
 *
 */
public interface H5GameListener {
    /**
     * 查询是否有广告
     *
     * @param adType 为0表示视频广告，为1表示横/竖屏全屏，为3表示插页
     * @param callback 处理结果回调， onResult：是否有广告
     */
    void checkAd(int adType, CheckAdCallback callback);

    /**
     * 播放广告
     *
     * @param adId 广告类型 为0表示视频广告，为1表示横/竖屏全屏，为3表示插页
     * @param orientation 横竖屏 为你展示全屏横屏广告提供屏幕方向的参考值
     * @param adHandler 播放结果回调
     */
    void playAd(int adId, int orientation, final H5GameAdHandler adHandler);

    /**
     * 显示底部banner广告
     *
     * @param viewGroup 需要添加banner的容器
     * @param callback 广告展示结果回调
     */
    void showBannerAd(ViewGroup viewGroup, ShowBannerAdCallback callback);

    /**
     * 打开游戏
     *
     * @param gameId 游戏id
     * @param callback 返回游戏地址
     */
    void openGame(String gameId, OpenGameCallback callback);

    /**
     * 关闭游戏
     */
    void onCloseGame();

    /**
     * 提交游戏分数
     *
     * @param openGameId 游戏id
     * @param rankBean 分数实体对象
     * @param callback 提交结果回调
     */
    void submitRanking(String openGameId, SubmitRankBean rankBean, SubmitRankingCallback callback);

    /**
     * 弹出游戏排行榜
     *
     * @param openGameId 游戏id
     * @param callback 排行榜点击返回结果回调
     */
    void showRankDialog(String openGameId, ShowRankDialogCallback callback);

    /**
     * 获取玩家最高分排名
     *
     * @param openGameId 游戏id
     * @param callback 用户最高分回调
     */
    void getUserScoreRank(String openGameId, UserScoreRankCallback callback);

    /**
     * 保存自定义数据
     *
     * @param key key
     * @param data 数据
     * @param callback 保存数据回调
     */
    void saveUserGameData(String key, String data, SaveUserGameDataCallback callback);

    /**
     * 获取自定义数据
     *
     * @param key key
     * @param callback 获取数据回调
     */
    void getUserGameData(String key, GetUserGameDataCallback callback);
    //===============================接口===================================================

    /** 保存数据回调 */
    interface SaveUserGameDataCallback{
        /**
         * 保存结果
         *
         * @param isSuccess 是否成功
         * @param message 提示信息
         */
        void saveUserGameDataResult(boolean isSuccess, String message);
    }


    /** 获取数据回调 */
    interface GetUserGameDataCallback{
        /**
         * 获取成功回调
         *
         * @param data 数据信息
         */
        void onSuccess(String data);

        /**
         * 获取失败回调
         *
         * @param message 提示信息
         */
        void onFail(String message);
    }

    /** 用户分数实体 */
    class UserScoreRankBean{
        /** 最高分 */
        public long highScore;
        /** 最高排名 */
        public long highRank;

        public long getHighRank() {
            return highRank;
        }

        public long getHighScore() {
            return highScore;
        }

        public UserScoreRankBean setHighRank(long highRank) {
            this.highRank = highRank;
            return this;
        }

        public UserScoreRankBean setHighScore(long highScore) {
            this.highScore = highScore;
            return this;
        }
    }

    /** 查询是否有广告回调 */
    interface CheckAdCallback {
        /**
         * 查询是否有广告回调
         *
         * @param hasAd 是否有广告
         */
        void onResult(boolean hasAd);
    }


    /** 显示底部的广告回调 */
    interface ShowBannerAdCallback {
        /**
         * 展示成功回调
         *
         */
        void onSuccess();

        /**
         * 失败回调
         * @param message 提示信息
         */
        void onFail(String message);
    }


    /** 玩家最高分排名回调 */
    interface UserScoreRankCallback {
        /**
         * 个人最高分排行
         *
         */
        void returnHighScore(UserScoreRankBean bean);
    }

    /** 打开游戏回调 */
    interface OpenGameCallback{
        /**
         * 打开游戏成功
         * @param gameUrl 游戏地址
         */
        void onSuccess(String gameUrl);
        /**
         * 打开游戏失败
         * @param message 提示信息
         */
        void onFail(String message);
    }

    /** 开始游戏回调 */
    interface StartGameCallback{
        /**
         *  开始游戏回调
         *
         * @param message 提示信息
         */
        void onResult(String message);
    }


    /** 提交游戏分数 */
    class SubmitRankBean{

        /** 游戏id */
        public String openGameId;
        /** 分数 */
        public long score;
        /** 是否在游戏内 */
        public boolean inGame;

        public String getOpenGameId() {
            return openGameId;
        }

        public long getScore() {
            return score;
        }

        public boolean isInGame() {
            return inGame;
        }


        public SubmitRankBean setInGame(boolean inGame) {
            this.inGame = inGame;
            return this;
        }

        public SubmitRankBean setOpenGameId(String openGameId) {
            this.openGameId = openGameId;
            return this;
        }

        public SubmitRankBean setScore(long score) {
            this.score = score;
            return this;
        }
    }



    /** 提交游戏分数回调 如果成功，回调排名的结果 */
    interface SubmitRankingCallback {
        /**
         * 提交成功，回调提交的实体
         * @param bean 返回用户排名
         */
        void onSubmitSuccess(SubmitRankingResultBean bean);

        /**
         * 出现异常
         * @param message 提示信息
         */
        void onSubmitError(String message);

        /**
         * 提交失败
         * @param message 提示信息
         */
        void onSubmitFail(String message);
    }



    /** 排行榜关闭回调 */
    interface ShowRankDialogCallback {
        /**
         * 结束游戏
         *
         */
        void closeGame();
    }


    /**
     * 提交游戏分数返回的结果
     */
    class SubmitRankingResultBean {
        /** 游戏历史最高分数 */
        public long highScore;
        /** 游戏最高的一次排名 */
        public long highRank;

        public long getHighRank() {
            return highRank;
        }

        public long getHighScore() {
            return highScore;
        }

        public SubmitRankingResultBean setHighRank(long highRank) {
            this.highRank = highRank;
            return this;
        }

        public SubmitRankingResultBean setHighScore(long highScore) {
            this.highScore = highScore;
            return this;
        }
    }

}
