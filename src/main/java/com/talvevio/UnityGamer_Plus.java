/*
 * Android-side bridge that carries Unity requests for social login, sharing and authorization
 * checks to the ISnsor helpers, and reports results back to Unity through UnitySender messages on
 * the CallBack_R keys. Platform names arrive as strings and are mapped to SHARE_MEDIA values by
 * Social.getSocialType_c2e, and most SDK work is posted to the activity's UI thread. Sns_Share
 * checks authorization first and falls back to Sns_Bind. Sns_Bind either logs the user in or, for
 * SMS, records the binding at once, then uploads through sendSns2Ser and sends loginDone.
 * Subclasses supply initPay, which onCreate calls with getUnitySender() when the superclass
 * onCreate returns false.
 */
package com.talvevio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import cn.elromex.common.Net_Util;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.UMFriend;
import com.umeng.socialize.controller.UMSsoHandler;
import com.talvevio.Vo.CallBack_R;
import com.talvevio.social.ISnsor;
import com.talvevio.social.Snsor_Weibo;
import com.talvevio.social.umeng.FetchFriendsAdapter;
import com.talvevio.social.umeng.SocializeClientAdapter;
import com.talvevio.social.umeng.Social;
import com.talvevio.ycmsdk.sns.R;

import java.util.List;

public abstract class UnityGamer_Plus extends IUnityGamer_Plus {


    public UnityGamer_Plus(Activity activity){
        super(activity);
    }

    @Override
    public String getTalkingGameId() {
        return null;
    }

    @Override
    public String getTalkingChannleId() {
        return null;
    }

    @Override
    public boolean onCreate(Bundle savedInstanceState) {
        // initPay runs only when the superclass reports false. Any exception it throws is printed,
        // and onCreate still returns that status.
        boolean theStatu = super.onCreate(savedInstanceState);
        if(!theStatu){
                try {
                    initPay(getUnitySender());
                }catch (Exception e){e.printStackTrace();}
        }
        return theStatu;
    }

    @Override
    public void initPay_R(){};

    @Override
    public abstract void initPay(UnitySender UnitySender);


    @Override
    public UnitySender getUnitySender(){
        // Every message path below calls UnitySendMessage on this result. With null that call
        // throws, and the surrounding catch only prints it.
        return null;
    }

    @Override
    public void initSns(){
        // ISnsor.init gets getAppID_WeiXin() and getShareURL_WeiXin() before the connectivity
        // check, so this setup runs even when offline.
        ISnsor.init(activity,getAppID_WeiXin(),getShareURL_WeiXin());
        if(Net_Util.isConnected(activity)){
            TelephonyManager phoneMgr = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
            String number = phoneMgr.getLine1Number();
            if(number != null && number.length() > 0){

            }
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Looks up the SSO handler registered for this request code. A null result means the
        // activity result does not belong to an SSO login, and it is ignored.
        UMSsoHandler ssoHandler = ISnsor.controller_Login.getConfig().getSsoHandler(requestCode);

        if(ssoHandler != null) {

            ssoHandler.authorizeCallBack(requestCode, resultCode, data);

        }

    }

    @Override
    public void sendSns2Ser(){
        // The upload is posted to the UI thread and builds a new Snsor_Weibo each time. Failures
        // are only printed.
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                try{

                    ISnsor ss = new Snsor_Weibo();
                    ss.upload(activity);

                }catch (Exception ex){ex.printStackTrace();}
            }
        });
    }

    @Override
    public void Sns_Bind(final String SnsType,final String txt4Weixin){
        try{
            final SHARE_MEDIA sm = Social.getSocialType_c2e(SnsType);
            Runnable runWeiXin = new Runnable(){
                @Override
                public void run() {
                    try{
                        shareWeiXin(txt4Weixin);
                    }catch (Exception ex){ex.printStackTrace();}

                }
            };
            Runnable runUserLogin = new Runnable(){
                @Override
                public void run() {
                    try{
                        // The login result arrives later in onComplete. Only status 200 counts as
                        // success; any other code sends nothing to Unity.
                        ISnsor.login.userLogin(sm, new SocializeClientAdapter(){
                            @Override
                            public void onComplete(int statusCode, SocializeEntity entity) {
                                try{

                                    super.onComplete(statusCode, entity);
                                    if (statusCode == 200) {

                                        // On success the profile is uploaded, Unity gets loginDone
                                        // with the original SnsType string, and a short toast
                                        // confirms the binding.
                                        sendSns2Ser();
                                        getUnitySender().UnitySendMessage(
                                                CallBack_R.UNITYKEY_CALLBACKOBJ
                                                , CallBack_R.UNITYKEY_LOGINDONE
                                                , SnsType);

                                        Toast.makeText(activity.getApplicationContext()
                                                , activity.getString(R.string.bingedSucc)
                                                , Toast.LENGTH_SHORT).show();

                                    }}catch (Exception ex){ex.printStackTrace();}
                            }
                            @Override
                            public void onStart() {
                                super.onStart();
                            }
                        });

                    }catch (Exception ex){ex.printStackTrace();}

                }
            };

            // Only WEIXIN_CIRCLE takes the direct WeChat share path. Plain WEIXIN falls through to
            // the login branch below.
            if(sm == SHARE_MEDIA.WEIXIN_CIRCLE){//微信单独弄
                activity.runOnUiThread(runWeiXin);
            }else if(sm == SHARE_MEDIA.SMS){
                // SMS needs no login. The binding is stored at once as the boolean SOCIALTYPE_Tel
                // in the preferences file named Config.gameId, and Unity gets "SOCIALTYPE_Tel"
                // instead of SnsType. Unlike the other branches, this one runs on the calling
                // thread.
                sendSns2Ser();
                SharedPreferences.Editor editor = activity.getSharedPreferences(Config.gameId, Context.MODE_PRIVATE).edit();
                editor.putBoolean("SOCIALTYPE_Tel", true);
                editor.commit();
                getUnitySender().UnitySendMessage(
                        CallBack_R.UNITYKEY_CALLBACKOBJ
                        , CallBack_R.UNITYKEY_LOGINDONE
                        ,"SOCIALTYPE_Tel");

                Toast.makeText(activity.getApplicationContext()
                        , activity.getString(R.string.bingedSucc)
                        , Toast.LENGTH_SHORT).show();
            }else{
                activity.runOnUiThread(runUserLogin);
            }

        }catch (Exception ex){ex.printStackTrace();}

    }

    /**
     * Maps SnsType, then posts the logout to the UI thread. If the mapping throws, the exception
     * is printed and nothing is posted.
     */
    public void Sns_loginOut(String SnsType){
        try{
            final SHARE_MEDIA sm = Social.getSocialType_c2e(SnsType);
            activity.runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    try{
                        ISnsor.login.userLoginOut(sm);
                    }catch (Exception ex){ex.printStackTrace();}
                }
            });
        }catch (Exception ex){ex.printStackTrace();}
    }

    public String Sns_PlatformInfo(){

        // Returns the platform info directly on the calling thread. Unlike the other Sns_ methods,
        // it has no exception handling.
        return ISnsor.login.getPlatformInfo();
    }

    @Override
    public void Sns_getTopFriend(String SnsType){

        try {
            final SHARE_MEDIA sm = Social.getSocialType_c2e(SnsType);

            // The overrides only call super or are empty, so this method sends no friend data to
            // Unity.
            ISnsor.login.getFriendList(sm, new FetchFriendsAdapter(){

                @Override
                protected void onComplete_200(List<UMFriend> data) {

                    super.onComplete_200(data);
                }

                @Override
                protected void onComplete_Error(int status) {

                }

                @Override
                public void onStart() {

                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void Sns_Share(final String SnsType,String shareURL,final String share_txt,final String game_url){

        try {

            // The share image is set before authorization is checked, so it is in place for
            // whichever branch runs.
            ISnsor.share.setShareInfo_Bitmap(shareURL);

            final SHARE_MEDIA sm = Social.getSocialType_c2e(SnsType);
            // Unauthorized platforms go to Sns_Bind. Its login callback reports loginDone rather
            // than sending this share.
            if(ISnsor.login.isOauthed(sm)){

                Runnable runnable = new Runnable(){
                    @Override
                    public void run() {
                        try{
                            if(sm == SHARE_MEDIA.SMS)
                            {
                                ISnsor.share.share(sm, getUnitySender());
                            }else if(sm == SHARE_MEDIA.WEIXIN || sm == SHARE_MEDIA.WEIXIN_CIRCLE)
                            {
                                // For WeChat the share text goes to Sns_Bind. WEIXIN_CIRCLE shares
                                // it through shareWeiXin, while WEIXIN takes Sns_Bind's login
                                // branch.
                                Sns_Bind(SnsType,share_txt);
                            }else{
                                // 搜集好友，然后传给友盟的
                                ISnsor.login.getFriendList(sm, new FetchFriendsAdapter(){
                                    @Override
                                    protected void onComplete_200(List<UMFriend> data) {
                                        super.onComplete_200(data);
                                        // The content is built from the fetched friends before
                                        // share is called. A failed fetch leaves nothing shared.
                                        shareToSome(share_txt, game_url, data);
                                        ISnsor.share.share(sm, getUnitySender());
                                    }
                                    @Override
                                    protected void onComplete_Error(int status) {
                                    }
                                    @Override
                                    public void onStart() {
                                    }
                                });
                            }
                        }catch (Exception ex){ex.printStackTrace();}
                    }
                };
                activity.runOnUiThread(runnable);
            }else{
                Sns_Bind(SnsType,share_txt);
            }
        }catch (Exception ex){ex.printStackTrace();}

    }

    /**
     * Picks a random start index and mentions up to three friends in a row, each formatted with
     * toOne, then fills shareTo with the text, the three names and game_url. Math.random() * num
     * gives n from 0 to num - 1. With 5 friends, num is 4 and n is 0 to 3, so name2 is always set
     * and name3 only when n is at most 2. With one friend, num and n are both 0. Missing names
     * stay empty strings.
     */
    protected void shareToSome(String share_txt,String game_url,List<UMFriend> list){
        int num = list.size() - 1;
        // 0 和 length - 1 之间取整
        int n = (int)(Math.random() * num);

        String name1 = String.format(toOne, list.get(n).getName());
        String name2 = "";
        if(n + 1 <= num) name2 = String.format(toOne, list.get(n + 1).getName());
        String name3 = "";
        if(n + 2 <= num) name3 = String.format(toOne, list.get(n + 2).getName());

        String shareInfo_Content = String.format(shareTo, share_txt,name1,name2,name3,game_url);
        ISnsor.share.setShareInfo_Content(shareInfo_Content);
    }

    @Override
    public void Sns_isOauth(String SnsType){
        try{
            SHARE_MEDIA sm = Social.getSocialType_c2e(SnsType);

            // The reply is sent synchronously under isOauthed, as the string "1" or "0".
            if(ISnsor.login.isOauthed(sm)){
                getUnitySender().UnitySendMessage(
                        CallBack_R.UNITYKEY_CALLBACKOBJ
                        , CallBack_R.UNITYKEY_ISOAUTHED
                        , "1");
            }else{
                getUnitySender().UnitySendMessage(
                        CallBack_R.UNITYKEY_CALLBACKOBJ
                        , CallBack_R.UNITYKEY_ISOAUTHED
                        , "0");
            }
        }catch (Exception ex){ex.printStackTrace();}
    }


    @Override
    public void openLogin(){
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run(){

            }
        });
    }

};
