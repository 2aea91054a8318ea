/*
 * Decides whether a mini-program share config is usable. It is valid only when the config is
 * non-null and both its userName and its path are non-null, non-empty strings.
 */
package k.c0.c.m.miniprogram;

import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch$MiniProgramShare;

import org.jetbrains.annotations.Nullable;

public final class MiniProgramShareValidator {
    public static final boolean isValidShareConfig(@Nullable PB_Ehs_ImageSearch$MiniProgramShare share) {
        boolean valid = false;
        if (share != null) {
            String userName = share.userName;
            boolean userNameEmpty;
            if (userName != null && userName.length() != 0) {
                userNameEmpty = false;
            } else {
                userNameEmpty = true;
            }

            // The path is read only after userName passes, so a null config or an empty userName
            // returns false at once.
            if (!userNameEmpty) {
                String path = share.path;
                boolean pathEmpty;
                if (path != null && path.length() != 0) {
                    pathEmpty = false;
                } else {
                    pathEmpty = true;
                }

                valid = !pathEmpty;
            }
        }

        return valid;
    }
}
