/*
 * Maps a share mode to a new ShareSender. Both component modes get WxImageSender, while null,
 * NORMAL and any other mode get DirectShareSender.
 */
package wxshare;

import app.share.sdk.social.base.api.model.ShareMode;

/** 
* @ClassName: ShareSenderFactory 
* @Description: 按分享模式创建微信分享发送者
*  
*/
public class ShareSenderFactory
{
	public static ShareSender forMode(ShareMode shareMode)
	{
		if (shareMode == null)
		{
			shareMode = ShareMode.NORMAL;
		}
		switch (shareMode)
		{
		case SHARE_WITH_COMPONENT:
		case SHARE_WITH_COMPONET_OPTIMIZE:
			return new WxImageSender();
		case NORMAL:
		default:
			return new DirectShareSender();
		}
	}
}
