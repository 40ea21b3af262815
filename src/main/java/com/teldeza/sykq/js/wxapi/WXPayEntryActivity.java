/*
 * Receives WeChat payment results. The activity shows the pay_result layout, creates a WeChat API
 * handle and passes each launching intent to it, and the SDK then calls onResp with the outcome.
 * Cancel, failure and success each show a short toast and close the activity, while any other code
 * leaves it open.
 */
package com.teldeza.sykq.js.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.teldeza.sykq.js.R;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 *
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	/**
	 * Created in onCreate and reused by onNewIntent, so onNewIntent relies on onCreate having run
	 * first.
	 */
	private IWXAPI api;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

		api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest delivery when the activity is reused.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	/**
	 * Requests are ignored, and only responses are acted on.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// For example, errCode -2 shows the cancel toast and finishes, but errCode 5 falls to
		// default and the screen stays.
		switch (resp.errCode) {
            case -2:
                Toast.makeText(this,"支付取消",Toast.LENGTH_SHORT).show();
                finish();
                break;
            case -1:
                Toast.makeText(this,"付款失败",Toast.LENGTH_SHORT).show();
                finish();
                break;
            case 0:
                ToastUtils.showShort("支付成功",this);
                finish();
                break;
            default:
                break;
		}
	}
}
