/*
 * Bridges a game to its login and payment plugins and to the event statistics pipeline, and sets
 * up the identity and channel data used for reporting. init reads manifest meta-data and asset
 * config first, then waits for the user agreement dialog; only after consent does it send the
 * package-info request, record device info, load plugins and initialise the user plugin. Most
 * public calls post a start event, wrap the caller's listener so success or failure also posts an
 * event, and delegate to GameUProxyUser or GameUProxyPay. All state lives in one lazily created
 * singleton that the channel and id getters read after init has run.
 */
package com.game.usdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.game.usdk.interfaces.IData;
import com.game.usdk.interfaces.IGamePayPluginApi;
import com.game.usdk.interfaces.IGameUserPluginApi;
import com.game.usdk.listener.GameUExitListener;
import com.game.usdk.listener.GameUGoPageListener;
import com.game.usdk.listener.GameUInitListener;
import com.game.usdk.listener.GameULoginListener;
import com.game.usdk.listener.GameULogoutListener;
import com.game.usdk.listener.GameUPayListener;
import com.game.usdk.listener.GameURealNameListener;
import com.game.usdk.listener.GameUSwitchAccountListener;
import com.game.usdk.manager.AntiAddictionManager;
import com.game.usdk.manager.DataReportManager;
import com.game.usdk.manager.EventManager;
import com.game.usdk.manager.PushManager;
import com.game.usdk.model.GameUChannel;
import com.game.usdk.model.GameUGameData;
import com.game.usdk.model.GameUInitParams;
import com.game.usdk.model.GameUOrder;
import com.game.usdk.model.GameUParams;
import com.game.usdk.model.GameURespOfInit;
import com.game.usdk.model.GameUser;
import com.game.usdk.plugin.GameUProxyPay;
import com.game.usdk.plugin.GameUProxyUser;
import com.game.usdk.weidget.GameUSDKAgreementDialog;
import com.game.usdk.weidget.GameUSDKNoticeDialog;
import com.game.usdk.weidget.GameUSDKSplashView;
import com.game.usdk.weidget.GameUSDKUpdateDialog;
import com.game.usdk.xutils.SDKTools;
import com.game.usdk.xutils.http.net.SDKNetworkApi;
import com.game.usdk.xutils.http.net.SDKNetworkCallback;
import com.game.usdk.xutils.tools.log.LoggerU;
import com.game.usdk.xutils.tools.utils.DBUtil;
import com.game.usdk.xutils.tools.utils.DeviceUUIDFactory;
import com.games37.gamessdk.modules.third.OAIDManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Singleton facade implementing the user, pay and data interfaces; lifecycle callbacks from the
 * host Activity must be forwarded here so the user plugin receives them.
 */
public class GameUSDK implements IGamePayPluginApi, IGameUserPluginApi,IData {


    /**
     * Created on first getInstance call with no locking, so the first call is expected on one
     * thread.
     */
    private static GameUSDK instance = null;
    /**
     * Set from the SDK.GAMEID meta-data in initParamsFromMetaData; stays empty if that key is
     * absent.
     */
    private String appId="";
    private GameUSDKAdPlugin mGameUSDKAdPlugin;
    /**
     * Filled from the SQH5SDK.appid meta-data and later used to build the default c_game_id, so
     * meta-data must be read before the asset config.
     */
    private String sqGameId="";
    private String appKey="";
    private Context mContext;

    /**
     * Device UUID assigned during initConfigFromAssets; empty until then.
     */
    private String clientId="";
    /**
     * Exposed child game id, usually the channel c_game_id but replaced by a digits-only
     * VERSION_ALIAS_ID when one is configured.
     */
    private String outChildGameID = "";
    private GameUSwitchAccountListener switchAccountListener;
    private GameUser gameUser = new GameUser();
    private boolean isFromH5 = false;
    private boolean isShowAgreement=false;
    private String pid = PID_DEFAULT;//联运渠道号
    private String interceptorPid =PID_DEFAULT;//包拦截渠道号

    /**
     * Guards initPlugs so the plugin loaders run once even though both init and onCreate call it.
     */
    private boolean isPluginLoaded = false;

    public static final String PID_DEFAULT="37h5";
    /**
     * Holds the last parsed package-info response; replaced on each successful request.
     */
    private GameURespOfInit initResp;
    /**
     * Parsed config_sdk.properties; getParams returns null until initConfigFromAssets has run.
     */
    private GameUParams gameUParams;
    public static final String HUAWEI_AD_CHANNEL = "AppGallery_AD";
    /**
     * Debug logging follows GameUSDKCheckList.isDebug at construction time only.
     */
    private GameUSDK() {
        LoggerU.setDebug(GameUSDKCheckList.isDebug);
    }

    public static GameUSDK getInstance() {
        if (instance == null) {
            instance = new GameUSDK();
        }
        return instance;
    }

    @Override
    public void init(final Context context, final GameUInitListener listener) {
        mContext = context;
        EventManager.postEvent(6010, null);
        final GameUInitListener initListener = new GameUInitListener() {
            @Override
            public void initSuccess() {
                listener.initSuccess();
                EventManager.postEvent(6011, null);
            }

            @Override
            public void initFail(int code, String msg) {
                listener.initFail(code, msg);
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("code","" + code);
                params.put("msg",msg);
                EventManager.postEvent(6012,params);
            }
        };
        // A missing SDK.GAMEID calls initFail here but execution continues into the config read
        // and the agreement dialog.
        initParamsFromMetaData(context, initListener);
        initConfigFromAssets(context, initListener);

        //合规性检查，用户协议
        AntiAddictionManager.getInstance().showAgreementDialog(context,new GameUSDKAgreementDialog.AgreementDialogCallback() {
            public void onConfirm() {
                //开始通用初始化操作
                EventManager.postEvent(6090, null);
                // The request result only drives update and notice dialogs; init success or
                // failure is reported solely by GameUProxyUser.init below.
                initRequest(context);
                initDeviceInfo();
                initPlugs();
                // Events are enabled only after the consent-gated setup steps have been started.
                EventManager.enableEvent();
                // The wrapped initListener is passed so the plugin's outcome also produces the
                // statistics event.
                GameUProxyUser.getInstance().init(context, initListener);
                PushManager.getInstance().init(GameUSDKApplicationProxy.getInstance().getApplication(),"com.game.usdk.plugin.getui.GTPush");
            }
        });
    }

    /**
     * Loads the user and pay plugins once; later calls from onCreate or a repeated init do
     * nothing.
     */
    private void initPlugs(){
        if (!isPluginLoaded) {
            GameUProxyUser.getInstance().initPlugin();
            GameUProxyPay.getInstance().initPlugin();
            isPluginLoaded = true;
        }
    }


    /**
     * 《设备标识获取与使用》流程要求，调用该接口需要在用户同意的情况下 调用。
     */
    private void initDeviceInfo() {

        //保存首次启动时间
        if (DBUtil.getBoolean(getContext(),"db_usdk_game","key_is_first",true)){
            DBUtil.setBoolean(getContext(), "db_usdk_game", "key_is_first",false);
            // Stored in whole seconds as a string, for example 12345678 ms becomes "12345".
            DBUtil.setString(getContext(), "db_usdk_game", "key_first_launch_time", (System.currentTimeMillis()/1000)+"");
        }

        //OAID获取
        OAIDManager.getInstance(getContext()).getDeviceIds(new OAIDManager.AppIdsUpdater(){
            @Override
            public void onReturnOAID(String oaid) {
                LoggerU.i("聚合SDK获取到OAID："+oaid);
                DataReportManager.getInstance().setOAID(oaid);
            }

            @Override
            public void onError(String error) {
                LoggerU.e("get OAID error:"+error);
            }

        });
    }

    /**
     * Posts the device and app description to the package-info endpoint and, on success, may show
     * an update dialog and a notice dialog; errors are only logged.
     */
    private void initRequest(final Context context) {
        GameUInitParams gameUInitParams = new GameUInitParams(context);
        // Round-trips the params bean through JSON to turn its properties into a flat string map
        // for the POST body.
        HashMap<String, String> map = JSONObject.parseObject(JSON.toJSONString(gameUInitParams), new TypeReference<HashMap<String, String>>() {
        });

        new SDKNetworkApi(context, false)
                .postRequest("https://api.example/index.php?c=app-pakageinfo", map, new SDKNetworkCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        LoggerU.i("[init] resp Success, data:" + data + ",msg:" + msg);
                        try {
                            initResp = JSONObject.parseObject(data, GameURespOfInit.class);
                            LoggerU.d("initResp:" + JSONObject.toJSON(initResp));
                            // A null parse result is logged and no dialog is shown.
                            if (initResp == null) {
                                LoggerU.e("GameUSDK [init] failed, initResp is NULL");
                            } else {
                                LoggerU.i("initResp:"+initResp.toString());

                                // The update block has its own try so a bad update config does not
                                // stop the notice dialog from being shown.
                                try {
                                    //更新逻辑
                                    if (initResp.getUpdateConfig() != null && !TextUtils.isEmpty(initResp.getUpdateConfig().updateUrl)) {
                                        String updateMsg = initResp.getUpdateConfig().updateMsg;
                                        String updateUrl = initResp.getUpdateConfig().updateUrl;
                                        GameUSDKUpdateDialog gameUSDKUpdateDialog = new GameUSDKUpdateDialog(getContext());
                                        gameUSDKUpdateDialog.show();
                                        gameUSDKUpdateDialog.setUpdateUrl(""+updateUrl);
                                        gameUSDKUpdateDialog.setUpdateMsg(""+updateMsg);
                                    }
                                }catch (Exception e){
                                    LoggerU.e("聚合SDK解析更新配置异常！");
                                    e.printStackTrace();
                                }

                                //公告逻辑
                                if (initResp.getNoticeConfig() != null && !TextUtils.isEmpty(initResp.getNoticeConfig().msg)) {
                                    // An empty title falls back to the literal "公告"; a notice with
                                    // an empty message is skipped entirely.
                                    String title = TextUtils.isEmpty(initResp.getNoticeConfig().title) ? "公告" : initResp.getNoticeConfig().title;
                                    GameUSDKNoticeDialog noticeDialog = new GameUSDKNoticeDialog(getContext());
                                    noticeDialog.show();
                                    noticeDialog.setTitle(title);
                                    noticeDialog.setNoticeMsg(""+initResp.getNoticeConfig().msg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        LoggerU.e("GameUSDK [init] failed,msg:" + msg);
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        LoggerU.e("GameUSDK [init] failed,code:" + code + ",msg:" + msg);
                    }
                });

    }

    @Override
    public void exit(Context context,final GameUExitListener listener) {
        //打点 统计
        EventManager.postEvent(6050,null);
        GameUExitListener gameUExitListener = new GameUExitListener() {
            @Override
            public void exitSuccess() {
                EventManager.postEvent(6051,null);
                listener.exitSuccess();
            }
        };
        GameUProxyUser.getInstance().exit(context,gameUExitListener);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Returns false for every method name.
        return false;
    }



    @Override
    public void login(Context context,final GameULoginListener listener) {
        //打点 统计
        EventManager.postEvent(6020, null);
        GameULoginListener gameULoginListener = new GameULoginListener() {
            @Override
            public void loginFail(int code, String msg) {
                listener.loginFail(code, msg);
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("code","" + code);
                params.put("errMsg",msg);
                EventManager.postEvent(6022,params);
            }

            @Override
            public void loginSuccess(final GameUser gameUser) {
                listener.loginSuccess(gameUser);
                PushManager.getInstance().notifyUserLoginSuccess();
                //打点 统计
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("uid",gameUser.getUid());
                params.put("uname",gameUser.getUname());
                params.put("token",gameUser.getToken());
                params.put("puid",gameUser.getPuid());
                EventManager.postEvent(6021,params);
            }
        };
        GameUProxyUser.getInstance().login(context,gameULoginListener);
    }

    @Override
    public void logout(Context context,final GameULogoutListener listener) {
        //打点 统计
        EventManager.postEvent(6060, null);
        GameULogoutListener gameULogoutListener = new GameULogoutListener() {
            @Override
            public void logoutFail(int code, String msg) {
                listener.logoutFail(code, msg);
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("code","" + code);
                params.put("errMsg",msg);
                EventManager.postEvent(6062,params);
            }

            @Override
            public void logoutSuccess() {
                listener.logoutSuccess();
                //打点 统计
                EventManager.postEvent(6061, null);
            }
        };
        GameUProxyUser.getInstance().logout(context,gameULogoutListener);
    }


    /**
     * Posts a statistics event and passes the activity result to the user plugin.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        EventManager.postEvent(2008, null);
        GameUProxyUser.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Deprecated
    public void onCreate(Bundle savedInstanceState) {
        // Forwards with no Activity; the two-argument version passes that Activity to the plugin
        // and the splash view.
        onCreate(null,savedInstanceState);
    }

    /**
     * Loads plugins here too so an Activity created before init's consent callback still has them;
     * the splash view is added after the plugin's onCreate.
     */
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        EventManager.postEvent(2001, null);
        initPlugs();
        GameUProxyUser.getInstance().onCreate(activity,savedInstanceState);
        addSplashView(activity);
    }

    /**
     * Each lifecycle forwarder below posts its own event code and then calls the same-named method
     * on the user plugin.
     */
    public void onDestroy() {
        EventManager.postEvent(2007, null);
        GameUProxyUser.getInstance().onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        EventManager.postEvent(2009, null);
        GameUProxyUser.getInstance().onNewIntent(intent);
    }

    public void onPause() {
        EventManager.postEvent(2005, null);
        GameUProxyUser.getInstance().onPause();
    }


    /**
     * For request code 190 an extra event carries the permissions and results as text, for example
     * ["a"] and [0] become "[a]" and "[0]"; every request is still forwarded to the plugin.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EventManager.postEvent(2010, null);
        if(requestCode == 190){
            HashMap<String,String> params = new HashMap<>();
            params.put("permissions",Arrays.toString(permissions));
            params.put("grantResults",Arrays.toString(grantResults));
            EventManager.postEvent(6001,params);
        }
        GameUProxyUser.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Deprecated
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    public void onRestart() {
        EventManager.postEvent(2002, null);
        GameUProxyUser.getInstance().onRestart();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        EventManager.postEvent(2011, null);
        GameUProxyUser.getInstance().onConfigurationChanged(newConfig);
    }


    public void onResume() {
        EventManager.postEvent(2004, null);
        GameUProxyUser.getInstance().onResume();
    }

    public void onStart() {
        EventManager.postEvent(2003, null);
        GameUProxyUser.getInstance().onStart();
    }

    public void onStop() {
        EventManager.postEvent(2006, null);
        GameUProxyUser.getInstance().onStop();
    }

    public void openWebView(String url) {
        // Opens the page with no callback listener.
        openWebView(url, null);
    }


    @Override
    public void openWebView(String url, GameUGoPageListener listener) {
        GameUProxyUser.getInstance().openWebView(url,listener);
    }

    @Override
    public void pay(Context context,GameUOrder gameOrder,final GameUPayListener listener) {
        EventManager.postEvent(6040, null);
        GameUPayListener gameUPayListener = new GameUPayListener() {
            @Override
            public void paySuccess() {
                listener.paySuccess();
                EventManager.postEvent(6042, null);
            }

            @Override
            public void payFail(int code, String msg) {
                listener.payFail(code, msg);
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("code","" + code);
                params.put("msg",msg);
                EventManager.postEvent(6043,params);
            }
        };
        GameUProxyPay.getInstance().pay(context,gameOrder,gameUPayListener);
    }


    public void performFeature(int featureCode) {
        // Runs the feature with no callback listener.
        performFeature(featureCode, null);
    }


    @Override
    public void performFeature(int featureCode, GameUGoPageListener listener) {
        GameUProxyUser.getInstance().performFeature(featureCode, listener);
    }

    /**
     * 提交礼包兑换码
     * @param code 兑换码
     */
    @Override
    public void postGiftCode(String code){
        GameUProxyUser.getInstance().postGiftCode(code);
    }

    @Override
    public void queryAntiAddiction(Context context, GameURealNameListener listener) {
        GameUProxyUser.getInstance().queryAntiAddiction(context,listener);
    }

    @Override
    public void realNameRegister() {
        GameUProxyUser.getInstance().realNameRegister();
    }

    @Override
    public void reportData(GameUGameData gameUGameData) {
        GameUProxyUser.getInstance().reportData(gameUGameData);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("zoneId",gameUGameData.getZoneId());
        params.put("zoneName",gameUGameData.getZoneName());
        switch (gameUGameData.getDataType()){
            case 1001:{
                EventManager.postEvent(6101,params);
                break;
            }
            case 1002:{
                params.put("roleId",gameUGameData.getRoleId());
                params.put("roleName",gameUGameData.getRoleName());
                params.put("RoleCreateTime",gameUGameData.getRoleCTime());
                params.put("roleLevel",""+gameUGameData.getRoleLevel());
                EventManager.postEvent(6102,params);
                break;
            }
            case 1003:{
                params.put("roleId",gameUGameData.getRoleId());
                params.put("roleName",gameUGameData.getRoleName());
                params.put("RoleCreateTime",gameUGameData.getRoleCTime());
                params.put("roleLevel",""+gameUGameData.getRoleLevel());
                EventManager.postEvent(6103,params);
                break;
            }
            case 1004:{
                params.put("roleId",gameUGameData.getRoleId());
                params.put("roleName",gameUGameData.getRoleName());
                params.put("RoleCreateTime",gameUGameData.getRoleCTime());
                params.put("roleLevel",""+gameUGameData.getRoleLevel());
                EventManager.postEvent(6104,params);
                break;
            }
            default:
                break;
        }
    }

    /**
     * @param eventType 主事件编号
     * @param eventID 子事件编号
     * @param eventName 事件名称
     * @param params 其他参数
     */
    public void reportEvent(int eventType,int eventID,String eventName,HashMap<String, String> params){
        if(!TextUtils.isEmpty(eventName)){
            if(params == null){
                params = new HashMap<>();
            }
            params.put("event_name",eventName);
        }
        // Event type and id are sent as decimal strings under the "data_statistics" category.
        EventManager.postCustomEvent(new EventManager.CustomEvent("data_statistics",""+eventType,""+eventID,params));
    }

    /**
     * Set in init; null if init and setContext were never called.
     */
    public Context getContext() {
        return this.mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getClientId() {
        return clientId;
    }


    public boolean isFromH5() {
        return isFromH5;
    }

    public void setFromH5(boolean fromH5) {
        isFromH5 = fromH5;
    }

    public GameUser getGameUser() {
        return gameUser;
    }

    public void setGameUser(GameUser gameUser) {
        this.gameUser = gameUser;
    }

    public GameUSwitchAccountListener getSwitchAccountListener() {
        return switchAccountListener;
    }

    public void setSwitchAccountListener(GameUSwitchAccountListener switchAccountListener) {
        this.switchAccountListener = switchAccountListener;
    }

    /**
     * 从 meta-data 读取聚合SDK参数
     */
    public void initParamsFromMetaData(Context context, GameUInitListener listener) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The game id is stored as an int, so a value of 1001 becomes "1001"; an absent key
            // leaves appId empty.
            appId = appInfo.metaData.containsKey("SDK.GAMEID") ? ""+appInfo.metaData.getInt("SDK.GAMEID") : "";
            appKey = appInfo.metaData.getString("SDK.APPKEY");
            // Bundle.getInt returns 0 for a missing key, so an absent SQH5SDK.appid yields "0"
            // rather than an empty string.
            sqGameId = ""+appInfo.metaData.getInt("SQH5SDK.appid");
            if(TextUtils.isEmpty(appId)){
                listener.initFail(-1,"SDK.GAMEID must define in metaData");
            }
        } catch (Exception e) {
            //读取失败，提示游戏必须配置 SDK.GAMEID
            throw new IllegalArgumentException("SDK.GAMEID must define in metaData");
        }
        LoggerU.d("initParamsFromMetaData -> id:"+appId);
    }

    /**
     *获取配置文件中聚合SDK配置信息
     */
    public GameUParams initConfigFromAssets(Context context,GameUInitListener listener) {
        Map<String, String> assetPropConfig = SDKTools.getAssetPropConfig(context, "config_sdk.properties");
        gameUParams = new GameUParams(assetPropConfig);

        // pid must be settled before the channel is filled below, where it is the default referer.
        this.pid = gameUParams.getString("UNION_PID");
        this.interceptorPid = gameUParams.getString("UNION_PID_INTERCEPTOR");
        // An unset pid falls back to PID_DEFAULT, and an unset interceptor pid then copies the
        // resolved pid, so both are non-empty afterwards.
        if(TextUtils.isEmpty(this.pid)){
            this.pid = PID_DEFAULT;
            LoggerU.e("pid not config, DEFAULT value be set ! => "+this.pid);
        }

        if(TextUtils.isEmpty(this.interceptorPid)){
            this.interceptorPid = this.pid;
            LoggerU.w("interceptorPid not config, set pid  ! => "+this.interceptorPid);
        }
        LoggerU.i("pid  => "+this.pid+",interceptorPid:"+this.interceptorPid);


        //混服SDK 获取当前渠道信息
        GameUChannel gameUChannel = DataReportManager.getInstance().getGameChannel();
        if(gameUChannel == null){
            gameUChannel = new GameUChannel();
        }
        //渠道配置信息
        Properties properties = SDKTools.readPropertites(context, "channel.cfg");
        gameUChannel.third_platform = properties.getProperty("THIRD_PLATFORM","");
        gameUChannel.pt_code = properties.getProperty("PT_CODE","h5yx");
        gameUChannel.browser = properties.getProperty("BROWSER","");
        gameUChannel.plat_form = properties.getProperty("PLAT_FORM","h5sdk");
        gameUChannel.referer_type = properties.getProperty("REFERER_TYPE","h503");
        gameUChannel.referer = properties.getProperty("REFERER",getInstance().getPlatformId());
        gameUChannel.referer_param = properties.getProperty("REFERER_PARAM","jhsdk");
        gameUChannel.ad_param = properties.getProperty("AD_PARAM","jhsdk");
        gameUChannel.ad_type = properties.getProperty("AD_TYPE","");
        gameUChannel.bid = properties.getProperty("BID","");
        gameUChannel.lid = properties.getProperty("LID","");

        //游戏方渠道号配置
        String ptType = gameUParams.getString("PT_TYPE");
        LoggerU.i(" get PT_TYPE from config:"+ptType);
        // The config PT_TYPE is used only when the channel has none and the value is non-empty and
        // not the text "null" in any letter case; otherwise the default "2" applies.
        if(TextUtils.isEmpty(gameUChannel.pt_type) && !TextUtils.isEmpty(ptType) && !ptType.toLowerCase().equals("null")){
            LoggerU.i(" set PT_TYPE from config:"+ptType);
            gameUChannel.pt_type = ptType;
        }
        if(TextUtils.isEmpty(gameUChannel.pt_type)){
            LoggerU.i("\n get PT_TYPE is null, set PT_TYPE default!\n");
            gameUChannel.pt_type = "2";
        }

        // VERSION_ALIAS shapes c_game_id, and VERSION_ALIAS_ID can replace the exposed child game
        // id further down.
        String game_alias = properties.getProperty("VERSION_ALIAS","");
        String game_alias_id = properties.getProperty("VERSION_ALIAS_ID","");
        // c_game_id is built only when the channel lacks one, so an id already held by
        // DataReportManager survives a second init.
        if(TextUtils.isEmpty(gameUChannel.c_game_id)){
            if(TextUtils.isEmpty(game_alias)){
                // With no alias the id is "android.game." plus sqGameId, for example
                // "android.game.0" when SQH5SDK.appid was missing.
                gameUChannel.c_game_id = "android.game."+getInstance().getSQGameId();
            }else{
                // An alias containing a dot is used as is; otherwise it is prefixed, so "abc"
                // becomes "android.game.abc".
                gameUChannel.c_game_id = game_alias.contains(".")?game_alias:"android.game."+game_alias;
                //华为包，判断广告包，加后缀_ad
                if("huawei".equals(pid)){
                    String ad_channel = SDKTools.getMetaData(getContext()).getString("install_channel","");
                    LoggerU.i("华为包，installChannel："+ad_channel);
                    if(HUAWEI_AD_CHANNEL.equals(ad_channel)){
                        gameUChannel.c_game_id = "android.game."+game_alias+"_ad";
                        LoggerU.i("华为广告包，c_game_id："+gameUChannel.c_game_id);
                    }
                }
            }
            // When the device platform is "yyb" the package name overrides whatever id was built
            // above.
            if(DataReportManager.getInstance().getDevicePlatform().equals("yyb")){
                gameUChannel.c_game_id = context.getPackageName();
            }
        }
        outChildGameID =  gameUChannel.c_game_id;
        clientId = DeviceUUIDFactory.getInstance(context).getDeviceUUID();


        // Only a digits-only alias id replaces outChildGameID, for example "123"; the channel's
        // c_game_id keeps the value built above and fx_c_game_id gets the replacement.
        if(!TextUtils.isEmpty(game_alias_id) && TextUtils.isDigitsOnly(game_alias_id)){
            outChildGameID = game_alias_id;
        }
        gameUChannel.fx_c_game_id = this.outChildGameID;
        LoggerU.i("gameusdk gameid: " + getAppId() + " ,innerChildGameID: " + gameUChannel.c_game_id+ ",outChildGameID: " + outChildGameID+",pt_type: "+gameUChannel.pt_type);

        // The channel is written back to DataReportManager, which getGameChannel reads later.
        DataReportManager.getInstance().setGameChannel(gameUChannel);
        return gameUParams;
    }


    public String getPlatformId() {
        return pid;
    }

    public String getInterceptorPid() {
        return interceptorPid;
    }

    public String getSQGameId() {
        return sqGameId;
    }

    public GameUParams getParams(){
        return gameUParams;
    }

    /**
     * Shows the splash view only when splash.cfg has text; the view is shown before its messages
     * are set.
     */
    private void addSplashView(Activity activity){
        String splashText = SDKTools.readConfig2Str(activity,"splash.cfg");
        if (TextUtils.isEmpty(splashText)) {
            LoggerU.w("闪屏未配置");
            return;
        }
        LoggerU.i("闪屏内容：\n"+splashText);
        GameUSDKSplashView splashView = new GameUSDKSplashView(activity);
        splashView.show();
        splashView.setMsgs(splashText);
    }

    public GameUSDKAdPlugin getAdPlugin(){
        // Created on first request and reused afterwards.
        if(mGameUSDKAdPlugin == null){
            mGameUSDKAdPlugin = new GameUSDKAdPlugin();
        }
        return mGameUSDKAdPlugin;
    }

    /**
     * 获取OAID
     */
    public String getOAID(){
        return DataReportManager.getInstance().getOAID();
    }

    /**
     * 获取渠道信息，未初始化时返回空的渠道对象
     */
    public GameUChannel getGameChannel(){
        // Before init stores a channel this returns a new empty object that is not saved, so
        // changes to it are lost.
        GameUChannel channel = DataReportManager.getInstance().getGameChannel();
        if (channel == null){
            LoggerU.e("获取 Game Channel 失败，请检查是否在 init() 后调用");
            channel = new GameUChannel();
        }
        return channel;
    }

    public String getChildGameId(){
        // Returns an empty string with an error log if init has not filled the child game id yet.
        String outChildGameId = "" + outChildGameID;
        if(TextUtils.isEmpty(outChildGameId)){
            LoggerU.e("获取 c_game_id 失败，请检查是否在 init() 后调用");
        }
        return outChildGameId;
    }
}
