/*
 * Shares a WeChat request's thumbnail bytes as an image file through component sharing instead of
 * sendReq. send decides whether the image is used, writes it to a temp file in the cache directory
 * and builds a Uri for it. On API 24 and up this happens inside a permission callback, which tries
 * a content Uri first and a raw file Uri after disabling StrictMode's exposure check. doShare then
 * routes to optimized or regular component sharing. send sets context and the static cachePath,
 * which the later steps read, so send must run first.
 */
package wxshare;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.StrictMode;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

import app.share.sdk.social.base.api.callback.ResultCallback;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import lib.social.share.sdk.core.api.model.ShareContent;
import app.share.sdk.social.base.api.model.ShareMode;
import app.share.sdk.social.base.internal.action.component.ComponentShare;
import app.share.sdk.social.base.internal.action.component.OptimizedComponentShare;
import app.share.sdk.social.base.internal.util.FileUtils;
import app.share.sdk.social.base.internal.util.ShareHelper;

/** 
* @ClassName: WxImageSender 
* @Description: 微信图片分享
*/
public class WxImageSender implements ShareSender
{
	public Context context;
	/**
	 * Static, so it is shared by every instance, and each send call overwrites it.
	 */
	public static String cachePath;
	@Override
	public void send(Context ctx, IWXAPI wxApi, ShareContent shareContent, SendMessageToWX.Req lastReq)
	{
		// A null content or a null context makes send do nothing at all.
		if (shareContent != null && ctx != null)
		{
			context = ctx;
			cachePath = FileUtils.getCachePath();
			if (TextUtils.isEmpty(cachePath))
			{// 无缓存目录
				return;
			}
			// A picture counts only when thumbData is non-null and non-empty, so an empty array
			// means no picture.
			boolean hasPic = (lastReq.message != null && lastReq.message.thumbData != null && lastReq.message.thumbData.length > 0);
			boolean wxMoment = (lastReq.scene == SendMessageToWX.Req.WXSceneTimeline);
			Uri imageUri = null;
			// A timeline share with a picture always uses the image, while other scenes use it
			// only when both title and text are empty. Otherwise imageUri stays null and doShare
			// shares without an image.
			if ((wxMoment && hasPic) || (!wxMoment && hasPic && !hasShareText(shareContent)))// 朋友圈且有图片；其它场景有图片且无文字
			{
				final ByteArrayInputStream imageInputStram = new ByteArrayInputStream(lastReq.message.thumbData, 0, lastReq.message.thumbData.length);
				// On API 24 and up the method returns early, so sharing happens only inside the
				// callback, and nothing is shared if saving the file fails.
				if (android.os.Build.VERSION.SDK_INT >= 24)
				{ // Android 7.0+ 通过回调异步保存并分享图片
					final boolean finalWxMoment = wxMoment;
					final ShareContent finalShareContent = shareContent;
					ShareHelper.requestPermission(context, shareContent, new ResultCallback()
					{
						@Override
						public void onSuccess()
						{
							if (FileUtils.saveToFile(imageInputStram, cachePath, "wx_share_temp.jpg"))
							{
								File file = new File(cachePath, "wx_share_temp.jpg");
								WxImageSender.this.shareFile(file, finalWxMoment, finalShareContent);
							}
						}

						@Override
						public void onFailure(String message)
						{
							// The exposure check is disabled before saving so that the file Uri
							// built later is permitted; shareFileByUri repeats this attempt.
							if (canDisableFileUriExposure() && FileUtils.saveToFile(imageInputStram, cachePath, "wx_share_temp.jpg"))
							{
								File file = new File(cachePath, "wx_share_temp.jpg");
								WxImageSender.this.shareFileByUri(file, finalWxMoment, finalShareContent);
							}
						}
					});
					return;
				}
				else
				{
					// Below API 24 a plain file Uri is used, and if saving fails imageUri stays
					// null and sharing still proceeds without an image.
					if (FileUtils.saveToFile(imageInputStram, cachePath, "wx_share_temp.jpg"))
					{
						File file = new File(cachePath, "wx_share_temp.jpg");
						imageUri = Uri.fromFile(file);
					}
				}
			}
			doShare(wxMoment, shareContent, imageUri);
		}
	}
 
 
	/**
	* @Description: 可禁用文件Uri检查时，以文件Uri分享到微信
	* @param file 要分享的图片文件
	 */
	public void shareFileByUri(File file, boolean wxMoment, ShareContent shareContent)
	{
		// Shares nothing unless the disable call succeeds.
		if (canDisableFileUriExposure())
		{
			Uri uri = Uri.fromFile(file);
			doShare(wxMoment, shareContent, uri);
		}
	}
	
	/**
	 * @Description: converts file to uri, then starts app to share with weixin app; falls back to a file uri
	 * @param file 要分享的图片文件
	 */
	public void shareFile(File file, boolean wxMoment, ShareContent shareContent)
	{
		// A null content Uri falls back to the file Uri route.
		Uri uri = ShareHelper.getUriForFile(context, file);
		if (uri != null)
		{
			doShare(wxMoment, shareContent, uri);
		}
		else
		{
			shareFileByUri(file, wxMoment, shareContent);
		}
	}

	/**
	 * Chooses WX_TIMELINE for timeline shares and WX otherwise, and passes a list holding the
	 * image Uri, or an empty list when there is none.
	 */
	public final void doShare(boolean wxMoment, ShareContent shareContent, Uri imageUri)
	{
		ArrayList<Uri> list = new ArrayList<>();
		ShareChannel shareChannel = ShareChannel.WX;
		if (wxMoment)
		{
			shareChannel = ShareChannel.WX_TIMELINE;
		}
		if (imageUri != null)
		{
			list.add(imageUri);
		}
		// 朋友圈、优化组件模式且微信版本满足时走优化的组件分享
		if(wxMoment && shareContent.getShareMode() == ShareMode.SHARE_WITH_COMPONET_OPTIMIZE && isWeChatVersionOk(context))
		{
			// Reached only when all three hold: timeline scene, optimize mode and a WeChat version
			// that passes the check. For example, optimize mode sent to a chat goes to
			// ComponentShare.
			OptimizedComponentShare.getInstance().share(shareChannel, shareContent, list);
		}
		else
		{
			ComponentShare.share(context, shareChannel, shareContent, list);
		}

	}

	/**
	 * @Title: canDisableFileUriExposure 
	 * @Description: 通过反射调用StrictMode.disableDeathOnFileUriExposure，忽略文件Uri暴露检查
	 * @return 调用成功返回true
	 */
	public boolean canDisableFileUriExposure()
	{
		boolean result = false;
		try
		{
			// getMethod throws if the method does not exist, and any exception from lookup or from
			// the static invoke with a null target yields false.
			Method disableDeathOnFileUriExposureMethod = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
			disableDeathOnFileUriExposureMethod.invoke(null);
			result = true;
		}
		catch (Exception e)
		{
			result = false;
		}
		return result;
	}

	public final boolean hasShareText(ShareContent shareContent)
	{
		boolean result = false;
		if (shareContent != null)
		{
			// Either a non-empty title or non-empty text counts as text, and null content gives
			// false.
			if (!TextUtils.isEmpty(shareContent.getTitle()) || !TextUtils.isEmpty(shareContent.getText()))
			{
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * 已安装的微信版本号不低于1320时返回true
	 * @param context
	 * @return
	 */
	public final boolean isWeChatVersionOk(Context context)
	{
		boolean result = false;
		PackageManager packageManager = context.getPackageManager();
		if (packageManager == null)
		{
			return false;
		}
		try
		{
			// A missing WeChat package throws NameNotFoundException, which is printed and yields
			// false. For example, versionCode 1319 gives false and 1320 gives true.
			PackageInfo packageInfo = packageManager.getPackageInfo("com.tencent.mm", 0);
			if (packageInfo != null && packageInfo.versionCode >= 1320)
			{
				result = true;
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return result;
	}
	
}
