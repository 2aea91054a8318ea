/*
 * Strategy for delivering an already built WeChat request, given the context, the API handle, the
 * share content and that request.
 */
package wxshare;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import lib.social.share.sdk.core.api.model.ShareContent;

/** 
* @ClassName: ShareSender 
* @Description: 分享到微信发送者
*  
*/
public interface ShareSender
{
	void send(Context ctx, IWXAPI wxApi, ShareContent shareContent, SendMessageToWX.Req lastReq);
}
