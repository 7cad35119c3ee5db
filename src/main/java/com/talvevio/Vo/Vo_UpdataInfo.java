/*
 * Mutable holder for a code, a URL, a server IP, a resource service string and a share URL, filled
 * through the five-argument constructor or the setters.
 */
package com.talvevio.Vo;

public class Vo_UpdataInfo {
    /**
     * With the no-argument constructor, code stays 0 and every string stays null; url has no
     * initializer but also defaults to null.
     */
    private int code = 0;
    private String serverIp = null;
    private String resSerivce = null;
    private String shareUrl = null;

    private String url;


    public Vo_UpdataInfo() {
    }

    /**
     * Arguments come in the order code, url, serverIp, resSerivce, shareUrl, which differs from
     * the field order, so callers must follow this parameter list.
     */
    public Vo_UpdataInfo(int code, String url, String serverIp, String resSerivce, String shareUrl) {
        this.code = code;
        this.url = url;
        this.serverIp = serverIp;
        this.resSerivce = resSerivce;
        this.shareUrl = shareUrl;
    }
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResSerivce() {
        return resSerivce;
    }

    public void setResSerivce(String resSerivce) {
        this.resSerivce = resSerivce;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
