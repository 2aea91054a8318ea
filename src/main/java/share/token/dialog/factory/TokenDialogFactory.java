/*
 * Chooses the token dialog class from a token's status, image list and type, through a lazily
 * created single instance.
 */
package share.token.dialog.factory;

import android.app.Activity;

import com.share.sdk.lib.core.api.model.TokenInfo;
import com.share.sdk.lib.core.api.dialog.TokenDialog;
import share.token.dialog.NoPicTokenDialog;
import share.token.dialog.TikTokTokenDialog;
import share.token.dialog.VideoTokenDialog;
import share.token.dialog.WithPicLoginTokenDialog;

public class TokenDialogFactory {

    public static class SingletonHolder {
        public static TokenDialogFactory instance = new TokenDialogFactory();
    }

    public static TokenDialogFactory getInstance() {
        return SingletonHolder.instance;
    }

    public TokenDialogFactory(){

    }

    public TokenDialog createDialog(Activity activity, TokenInfo info) {
        int type = info.getType();
        // A status below 1 or a non-empty check failing on an empty list forces the no-picture
        // dialog; for example type 3 with zero images gives NoPicTokenDialog. A null list falls
        // through to the type switch.
        if(info.getStatus() < 1 || (info.getImages() != null && info.getImages().size() < 1)){
            return new NoPicTokenDialog(activity);
        }
        
        switch (type){
            case 1:
            case 2:
                return new WithPicLoginTokenDialog(activity);
            case 3:
                return new VideoTokenDialog(activity);
            case 0:
            case 5:
                return new NoPicTokenDialog(activity);
            case 4:
                return new TikTokTokenDialog(activity);
            default:
                // Any other type yields null, which callers must handle.
                return null;
        }

    }

}
