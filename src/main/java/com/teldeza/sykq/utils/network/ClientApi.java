/*
 * Retrofit service contract for the app's backend, used with an RxJava 1 call adapter. Each method
 * issues a POST to a relative path, resolved against the base URL of whichever Retrofit instance
 * creates it. The method's Map is serialized as the request body by that instance's converter, and
 * the response is parsed into the model type named in the returned Observable. Observables from
 * this adapter are cold, so no request is sent until something subscribes. That subscriber is
 * typically a BaseDataSubscriber, which separates successful results from failures and shows
 * progress. Several paths are shared across methods, so changing one endpoint can affect callers
 * that use another method name.
 */
package com.teldeza.sykq.utils.network;

import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.AdPlayCheckResult;
import com.teldeza.sykq.model.BackAdTypeResult;
import com.teldeza.sykq.model.BindPhoneResult;
import com.teldeza.sykq.model.BoxDetailsResult;
import com.teldeza.sykq.model.BoxFastGetResult;
import com.teldeza.sykq.model.BoxShowAwardResult;
import com.teldeza.sykq.model.CheckSaveAccountMsgResult;
import com.teldeza.sykq.model.CheckUpgradeResult;
import com.teldeza.sykq.model.ClickCancelAdResult;
import com.teldeza.sykq.model.ClickSpeedResult;
import com.teldeza.sykq.model.CompoundSpResult;
import com.teldeza.sykq.model.GameClassifyResult;
import com.teldeza.sykq.model.GameClassifyTabResult;
import com.teldeza.sykq.model.GetBoxAwardResult;
import com.teldeza.sykq.model.GetDoubleWinResult;
import com.teldeza.sykq.model.GetGameDataResult;
import com.teldeza.sykq.model.GetGameMakeMoneyDtlResult;
import com.teldeza.sykq.model.GetGuideStepDataResult;
import com.teldeza.sykq.model.GetLauchCoinAwardResult;
import com.teldeza.sykq.model.GetNewUserLoginAwardResult;
import com.teldeza.sykq.model.GetRbDialogResult;
import com.teldeza.sykq.model.GetRbResult;
import com.teldeza.sykq.model.GetTaskPiggyWinMsgResult;
import com.teldeza.sykq.model.GoodFriendListResult;
import com.teldeza.sykq.model.GoodFriendTabDtlResult;
import com.teldeza.sykq.model.HomePageResult;
import com.teldeza.sykq.model.HomePigDetailResult;
import com.teldeza.sykq.model.HotGameResult;
import com.teldeza.sykq.model.MemberActivityDtlResult;
import com.teldeza.sykq.model.MyGoldFragmentDtlResult;
import com.teldeza.sykq.model.MyGoldWithdrawCheckResult;
import com.teldeza.sykq.model.MyGoldWithdrawResult;
import com.teldeza.sykq.model.MyInviterPersonDtlResult;
import com.teldeza.sykq.model.MyWalletDtlResult;
import com.teldeza.sykq.model.NewUserPacketDetailResult;
import com.teldeza.sykq.model.PersonInfoResult;
import com.teldeza.sykq.model.RandomBmdGiftShowResult;
import com.teldeza.sykq.model.RandomGoldResult;
import com.teldeza.sykq.model.RegisterResult;
import com.teldeza.sykq.model.ReturnQRMsgResult;
import com.teldeza.sykq.model.SaveGameBmdDataResult;
import com.teldeza.sykq.model.ShareToWeChatResult;
import com.teldeza.sykq.model.ShowGetStealGoldWinResult;
import com.teldeza.sykq.model.SignInMoneyConvertRecordsResult;
import com.teldeza.sykq.model.SignInRbInfoResult;
import com.teldeza.sykq.model.StartMakeToolsResult;
import com.teldeza.sykq.model.StealGoldRoomDetailResult;
import com.teldeza.sykq.model.StealGoldRoomResult;
import com.teldeza.sykq.model.TodaySignInRbDtlResult;
import com.teldeza.sykq.model.UserBalanceDetailResult;
import com.teldeza.sykq.model.UserBalanceResult;
import com.teldeza.sykq.model.UserGameWinShowResult;
import com.teldeza.sykq.model.UserPayResult;
import com.teldeza.sykq.model.VerifyNetGameResult;
import com.teldeza.sykq.model.WalletBmdDtlResult;
import com.teldeza.sykq.model.WalletDtlResult;
import com.teldeza.sykq.model.WalletMoneyDtlResult;
import com.teldeza.sykq.model.WatchAdFinishTaskResult;
import com.teldeza.sykq.model.WatchAdReduceTimeResult;
import com.teldeza.sykq.model.WatchCoinAdResult;
import com.teldeza.sykq.model.WatchPriceAdResult;
import com.teldeza.sykq.model.WithdrawAppointResult;
import com.teldeza.sykq.model.WithdrawSpeedDtlResult;
import com.teldeza.sykq.model.WithdrawVerfiyResult;
import com.teldeza.sykq.model.WxLoginResult;
import com.teldeza.sykq.model.signInMoneyConvertDtlResult;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit generates the implementation at runtime from these annotations, and the interface holds
 * no state of its own. Every parameter is a String-to-String map, so numbers, flags and
 * identifiers must be converted to strings by callers. No method declares headers or query
 * parameters, so any per-call field has to be placed in the map or added outside this interface.
 * "user/walletDetail" is declared twice, for walletDtlList and walletMoneyDtlList, and the same
 * response body is parsed into WalletDtlResult or WalletMoneyDtlResult depending on the method
 * called. "friend/myFriends" and "friend/inactive" both parse into GoodFriendListResult. The
 * various adLoad and adCheck paths all return BackAdTypeResult, so one model change affects every
 * one of them. The two "showRandomCoin" paths live under different prefixes, "piggy" and "game",
 * and return different types, so the prefix matters when editing them. Methods typed with
 * BaseResult only expose the common result fields to subscribers.
 */
public interface ClientApi {

    //注册
    @POST("login/register")
    Observable<RegisterResult> register(@Body Map<String, String> map);

    //微信登录
    @POST("login/wxLogin")
    Observable<WxLoginResult> wxLogin(@Body Map<String, String> map);

    //微信历史登录
    @POST("login/enableEqpt")
    Observable<BaseResult> enableEqpt(@Body Map<String, String> map);

    //新用户登录奖励
    @POST("login/loginAward")
    Observable<GetNewUserLoginAwardResult> getNewUserLoginAward(@Body Map<String, String> map);

    //获取验证码
    @POST("user/getVerifyCode")
    Observable<BaseResult> getVerifyCode(@Body Map<String, String> map);

    //手机号绑定
    @POST("user/phoneAuth")
    Observable<BindPhoneResult> bindPhone(@Body Map<String, String> map);

    //历史游客信息重定向
    @POST("login/visitor")
    Observable<RegisterResult> visitorLogin(@Body Map<String, String> map);

    //首页信息
    @POST("home/homePage")
    Observable<HomePageResult> getHomePageInfo(@Body Map<String, String> map);

    //finish new user guide
    @POST("guide/finishGuide")
    Observable<BaseResult> finishNewUserGuideTask(@Body Map<String, String> map);


    //获取幸运转盘弹窗
    @POST("withdraw/sub")
    Observable<GetRbDialogResult> getRbDialog(@Body Map<String, String> map);

    //获取奖励包子dialog
    @POST("signInAward/getRedPacket")
    Observable<GetRbResult> getRb(@Body Map<String, String> map);

    //开屏广告设置
    @POST("home/openAdCheck")
    Observable<BackAdTypeResult> openScreenAdSet(@Body Map<String, String> map);

    //看金币广告
    @POST("guide/watchCoinAd")
    Observable<WatchCoinAdResult> watchCoinAd(@Body Map<String, String> map);

    //我的钱包详情
    @POST("user/myWallet")
    Observable<MyWalletDtlResult> myWalletDtl(@Body Map<String, String> map);

    //my wallet adLoad
    @POST("user/walletAdLoad")
    Observable<BackAdTypeResult> myWalletInsertAdType(@Body Map<String, String> map);

    //获取抹零提现状态
    @POST("withdraw/createSignInOrder")
    Observable<WithdrawAppointResult> withdrawAppoint(@Body Map<String, String> map);

    //获取抹零提现详情信息
    @POST("withdraw/speedUpDetail")
    Observable<WithdrawSpeedDtlResult> withdrawSpeedDtl(@Body Map<String, String> map);

    //获取用户个人信息
    @POST("user/userInfo")
    Observable<PersonInfoResult> getPersonInfo(@Body Map<String, String> map);

    //账号提现验证
    @POST("withdraw/withdrawVerfiy")
    Observable<WithdrawVerfiyResult> withdrawVerfiy(@Body Map<String, String> map);

    //主界面倒计时
    @POST("home/countDown")
    Observable<BaseResult> mainHomeCountDown(@Body Map<String, String> map);

    //上报新用户提现信息
    @POST("withdraw/greenyWithdrawSub")
    Observable<BaseResult> newUserAppointWithdraw(@Body Map<String, String> map);

    //获取零钱兑换信息
    @POST("withdraw/coinWithdrawVerfiy")
    Observable<MyGoldWithdrawCheckResult> myGoldWithdrawCheck(@Body Map<String, String> map);

    //金币提现
    @POST("withdraw/coinWithdraw")
    Observable<MyGoldWithdrawResult> myGoldWithdraw(@Body Map<String, String> map);

    //退出当前账号
    @POST("login/logout")
    Observable<BaseResult> quitLogin(@Body Map<String, String> map);

    //绑定社交账号
    @POST("user/saveAccount")
    Observable<BaseResult> saveSocietyAccount(@Body Map<String, String> map);

    //检查账号是否设置社交账号
    @POST("user/checkAccount")
    Observable<CheckSaveAccountMsgResult> checkSaveAccountMsg(@Body Map<String, String> map);

    //获取首页悬浮一分钱是否可领状态
    @POST("guide/showPriceDetail")
    Observable<GetGuideStepDataResult> getGuideStepData(@Body Map<String, String> map);

    //获取首页悬浮一分钱中奖
    @POST("guide/watchPriceAd")
    Observable<WatchPriceAdResult> watchPriceAd(@Body Map<String, String> map);

    //用户的收益详情
    @POST("friend/earningsInfo")
    Observable<GoodFriendTabDtlResult> goodFriendTabDtl(@Body Map<String, String> map);

    //好友
    @POST("friend/myFriends")
    Observable<GoodFriendListResult> goodFriendList(@Body Map<String, String> map);

    //待激活好友
    @POST("friend/inactive")
    Observable<GoodFriendListResult> waiteActivityList(@Body Map<String, String> map);

    //获取首页气泡中奖信息
    @POST("piggy/getRandomCoin")
    Observable<RandomGoldResult> getRandomGoldShowMsg(@Body Map<String, String> map);

    //tab加速
    @POST("piggy/speedUp")
    Observable<ClickSpeedResult> clickSpeed(@Body Map<String, String> map);

    //开启开宝箱间接性广告
    @POST("box/adLoad")
    Observable<BackAdTypeResult> openBoxIntoInsertAdType(@Body Map<String, String> map);

    //我的金币详情
    @POST("user/myCoin")
    Observable<MyGoldFragmentDtlResult> myGoldFragmentDtl(@Body Map<String, String> map);

    //home adLoad
    @POST("piggy/adLoad")
    Observable<BackAdTypeResult> homeBackInsertAdType(@Body Map<String, String> map);

    //mine adLoad
    @POST("user/adLoad")
    Observable<BackAdTypeResult> mineBackInsertAdType(@Body Map<String, String> map);

    //sign in adLoad
    @POST("signInAward/adLoad")
    Observable<BackAdTypeResult> signInBackInsertAdType(@Body Map<String, String> map);

    //steal gold adLoad
    @POST("piggy/stealAdLoad")
    Observable<BackAdTypeResult> stealGoldIntoInsertAdType(@Body Map<String, String> map);

    //click cancel of ad
    @POST("piggy/adAbortInfo")
    Observable<ClickCancelAdResult> clickCancelAd(@Body Map<String, String> map);

    //piggy check
    @POST("piggy/piggyCheck")
    Observable<BaseResult> piggyCheck(@Body Map<String, String> map);

    //high earn button
    @POST("piggy/highEarnBtn")
    Observable<BaseResult> highEarnBtn(@Body Map<String, String> map);

    //click lock coin of home page
    @POST("piggy/lockCoin")
    Observable<BaseResult> lockCoin(@Body Map<String, String> map);

    //click lock gift of random gift
    @POST("piggy/lockRandomCoin")
    Observable<BaseResult> lockRandomCoin(@Body Map<String, String> map);

    //lock steal coin
    @POST("piggy/lockStealCoin")
    Observable<BaseResult> lockStealGold(@Body Map<String, String> map);

    //lock bubble coin
    @POST("piggy/lockFloatCoin")
    Observable<BaseResult> lockBubbleCoin(@Body Map<String, String> map);

    //choose the room of home page
    @POST("piggy/coinHall")
    Observable<StealGoldRoomDetailResult> stealGoldRoomDetail(@Body Map<String, String> map);

    //take piggy coin
    @POST("piggy/takePiggyCoin")
    Observable<GetTaskPiggyWinMsgResult> getTaskPiggyWinMsg(@Body Map<String, String> map);

    //take stolen coin
    @POST("piggy/takeCoin")
    Observable<ShowGetStealGoldWinResult> showGetStealGoldWin(@Body Map<String, String> map);

    //steal coin of room
    @POST("piggy/steal")
    Observable<StealGoldRoomResult> stealRoomGold(@Body Map<String, String> map);

    //get bubble coin
    @POST("piggy/getFloatCoin")
    Observable<RandomGoldResult> getBubbleGoldShowMsg(@Body Map<String, String> map);

    //check upgrade
    @POST("home/getVision")
    Observable<CheckUpgradeResult> checkUpgrade(@Body Map<String, String> map);

    //get the packet detail of new user guide
    @POST("guide/packetDetail")
    Observable<NewUserPacketDetailResult> getNewUserPacketDetail(@Body Map<String, String> map);

    //order a tomorrow of open box
    @POST("box/subWithdraw")
    Observable<BaseResult> appointTomorrowBox(@Body Map<String, String> map);

    //hot games
    @POST("game/hot")
    Observable<HotGameResult> getHotGameList(@Body Map<String, String> map);

    //complete tasks
    @POST("signInAward/doTasks")
    Observable<WatchAdFinishTaskResult> watchAdFinishTask(@Body Map<String, String> map);

    //watch ad to reduce time
    @POST("withdraw/watchAds")
    Observable<WatchAdReduceTimeResult> watchAdReduceTime(@Body Map<String, String> map);

    //member activity detail
    @POST("activity/detail")
    Observable<MemberActivityDtlResult> memberActivityDtl(@Body Map<String, String> map);

    //become member
    @POST("activity/becomeMember")
    Observable<BaseResult> becomeMember(@Body Map<String, String> map);

    //check ad play
    @POST("home/adPlayCheck")
    Observable<AdPlayCheckResult> adPlayCheck(@Body Map<String, String> map);

    //Get wallet detail
    @POST("user/walletDetail")
    Observable<WalletDtlResult> walletDtlList(@Body Map<String, String> map);

    //total the steal coin of home detail
    @POST("piggy/detail")
    Observable<HomePigDetailResult> homePigDetail(@Body Map<String, String> map);

    //Get wallet coin detail
    @POST("user/coinDetail")
    Observable<WalletBmdDtlResult> walletBmdDtlList(@Body Map<String, String> map);

    //Get wallet rmb detail
    @POST("user/walletDetail")
    Observable<WalletMoneyDtlResult> walletMoneyDtlList(@Body Map<String, String> map);

    //Cash exchange rmb
    @POST("user/zebraCoinToCash")
    Observable<BaseResult> bmdConvert(@Body Map<String, String> map);

    //total money to user
    @POST("activity/toUserBalance")
    Observable<UserBalanceResult> activityMoneyToUserBalance(@Body Map<String, String> map);

    //user balance detail
    @POST("home/userBalanceDetail")
    Observable<UserBalanceDetailResult> userBalanceDetail(@Body Map<String, String> map);

    //Get oppo ad toggle
    @POST("home/adCheck_oppo")
    Observable<BackAdTypeResult> getJLAdSetFromOppo(@Body Map<String, String> map);

    //Get gold coin bubble random win msg
    @POST("piggy/showRandomCoin")
    Observable<RandomGoldResult> randomShowWinMsg(@Body Map<String, String> map);

    //Get random gold randomly display
    @POST("piggy/showFloatCoin")
    Observable<RandomGoldResult> bubbleShowWinMsg(@Body Map<String, String> map);

    //Order a sign in reminder
    @POST("signInAward/subSignIn")
    Observable<BaseResult> appointSignInRemind(@Body Map<String, String> map);

    //Remove home icon red dot
    @POST("home/cancelSign")
    Observable<BaseResult> removeRedPoint(@Body Map<String, String> map);

    //Get QR code information
    @POST("friend/QRCode")
    Observable<ReturnQRMsgResult> returnQRMsg(@Body Map<String, String> map);

    //Get my inviter detail
    @POST("friend/checkMaster")
    Observable<MyInviterPersonDtlResult> myInviterPersonDtl(@Body Map<String, String> map);

    //Reminder to friends on wechat
    @POST("friend/remind")
    Observable<ShareToWeChatResult> shareToWeChat(@Body Map<String, String> map);

    //Save invite code
    @POST("friend/saveCode")
    Observable<BaseResult> saveInviteCode(@Body Map<String, String> map);

    //Start a prize pool
    @POST("piggy/use")
    Observable<StartMakeToolsResult> startMakeTools(@Body Map<String, String> map);

    //clear todays calendar
    @POST("piggy/calendarSet")
    Observable<BaseResult> closeCalendarRemind(@Body Map<String, String> map);

    //start mm
    @POST("signInAward/startGame")
    Observable<BaseResult> startGameMM(@Body Map<String, String> map);

    //start red packet task
    @POST("signInAward/start")
    Observable<BaseResult> startRbTask(@Body Map<String, String> map);

    //today sign in red packet detail
    @POST("signInAward/packetAwardInfo")
    Observable<TodaySignInRbDtlResult> todaySignInRbDtl(@Body Map<String, String> map);

    //sign in red packet info
    @POST("signInAward/userSignInfo")
    Observable<SignInRbInfoResult> signInRbInfo(@Body Map<String, String> map);

    //sign in money convert detail
    @POST("signInAward/getSignInPriceDetail")
    Observable<signInMoneyConvertDtlResult> signInMoneyConvertDtl(@Body Map<String, String> map);

    //game make money detail
    @POST("signInAward/showRedPacketInfo")
    Observable<GetGameMakeMoneyDtlResult> getGameMakeMoneyDtl(@Body Map<String, String> map);

    //change game
    @POST("signInAward/changeGame")
    Observable<GetGameMakeMoneyDtlResult> changeGame(@Body Map<String, String> map);

    //sign in money convert records
    @POST("signInAward/getSignInPriceRecord")
    Observable<SignInMoneyConvertRecordsResult> signInMoneyConvertRecord(@Body Map<String, String> map);

    //保存游戏时长
    @POST("game/savePlayTime")
    Observable<BaseResult> saveGamePlayTime(@Body Map<String, String> map);

    //H5游戏登录校验
    @POST("game/h5Login")
    Observable<VerifyNetGameResult> verifyNetGame(@Body Map<String, String> map);

    //获取游戏页面数据
    @POST("game/uploadGameData")
    Observable<GetGameDataResult> getGameData(@Body Map<String, String> map);

    //获取游戏分类
    @POST("game/getClassifyList")
    Observable<GameClassifyTabResult> getGameClassifyList(@Body Map<String, String> map);

    //拉取对应类型的游戏列表
    @POST("game/getClassifyGameList")
    Observable<GameClassifyResult> getClassifyGameList(@Body Map<String, String> map);

    //保存用户游戏内数据
    @POST("game/saveUserGameData")
    Observable<BaseResult> saveGameData(@Body Map<String, String> map);

    //获取一分钱引导双倍奖励
    @POST("guide/watchExtraAd")
    Observable<GetDoubleWinResult> getDoubleWin(@Body Map<String, String> map);

    //获取首页启动礼包中奖
    @POST("home/getLauchCoinAward")
    Observable<GetLauchCoinAwardResult> getLauchCoinAward(@Body Map<String, String> map);

    //获取任务盒子宝箱中奖
    @POST("box/getDebris")
    Observable<GetBoxAwardResult> getBoxAward(@Body Map<String, String> map);

    //预约明日开宝箱
    @POST("box/subBox")
    Observable<BaseResult> appointTomorrowOpenBox(@Body Map<String, String> map);

    //获取宝箱详情
    @POST("box/detail")
    Observable<BoxDetailsResult> boxDetails(@Body Map<String, String> map);

    //碎片合成
    @POST("box/groupUserDebris")
    Observable<CompoundSpResult> compoundSp(@Body Map<String, String> map);

    //任务完成
    @POST("box/taskFinish")
    Observable<BaseResult> boxTaskFinish(@Body Map<String, String> map);

    //记录玩家人数
    @POST("game/recordPlayerNums")
    Observable<BaseResult> recordPlayerNum(@Body Map<String, String> map);

    //开宝箱执行
    @POST("box/openBox")
    Observable<BaseResult> openBoxRecord(@Body Map<String, String> map);

    //快速解锁时间
    @POST("box/takeSoon")
    Observable<BoxFastGetResult> boxFastGet(@Body Map<String, String> map);

    //宝箱奖励展示
    @POST("box/showAward")
    Observable<BoxShowAwardResult> boxShowAward(@Body Map<String, String> map);

    //游戏内碧么蛋
    @POST("game/saveUserGameZebraCoin")
    Observable<SaveGameBmdDataResult> saveUserGameBmd(@Body Map<String, String> map);

    //随机碧么蛋礼包展示
    @POST("game/showRandomCoin")
    Observable<RandomBmdGiftShowResult> randomBmdGiftShow(@Body Map<String, String> map);

    //领取礼包碧么蛋
    @POST("game/getGameZebraCoinAward")
    Observable<BaseResult> getBmdFromGift(@Body Map<String, String> map);

    //领取游戏中碧么蛋
    @POST("game/getUserZebraCoin")
    Observable<BaseResult> getBmdFromGame(@Body Map<String, String> map);

    //用户支付
    @POST("piggy/pay")
    Observable<UserPayResult> userPay(@Body Map<String, String> map);

    //玩家游戏获奖展示接口
    @POST("game/showGameAward")
    Observable<UserGameWinShowResult> getUserGameWinShow(@Body Map<String, String> map);
}
