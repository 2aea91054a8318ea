/*
 * ShareSender that hands the prepared request straight to IWXAPI.sendReq and ignores the context
 * and share content. The factory picks it for NORMAL, null and any unlisted mode.
 */
package wxshare;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import lib.social.share.sdk.core.api.model.ShareContent;

/** 
* @ClassName: DirectShareSender 
* @Description: 直接通过IWXAPI发送分享请求
*  
*/
public class DirectShareSender implements ShareSender
{
	@Override
	public void send(Context ctx, IWXAPI wxApi, ShareContent shareContent, SendMessageToWX.Req lastReq)
	{
		wxApi.sendReq(lastReq);
	}
}
