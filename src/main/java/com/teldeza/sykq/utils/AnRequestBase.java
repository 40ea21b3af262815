/*
 * Serializable base holding protected URL, action, JSON and loopj RequestParams fields for
 * subclasses; only the URL and params have public getters.
 */
package com.teldeza.sykq.utils;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

import org.json.JSONObject;

public class AnRequestBase implements Serializable{

	private static final long serialVersionUID = 1L;
	protected String mUrl, mAction;
    protected JSONObject mJson;
    protected RequestParams mRequestParams;
    /**
     * Type codes are offsets from TYPE_NORMAL computed once at class load, giving 0 and then 3
     * through 7.
     */
    protected static int TYPE_NORMAL = 0;
    protected static int TYPE_BENDIIP = TYPE_NORMAL + 3;
    protected static int TYPE_TING = TYPE_NORMAL + 4;
    protected static int TYPE_QINGYA = TYPE_NORMAL + 5;
    protected static int TYPE_XIAOTING = TYPE_NORMAL + 6;
    protected static int TYPE_ZHANGYUE = TYPE_NORMAL + 7;



    public String getUrl(){
        return mUrl;
    }
    
    public RequestParams getRequestParams(){
        return mRequestParams;
    }
}
